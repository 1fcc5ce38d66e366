/*
 * Shows the family group detail screen. onCreate inflates the layout and binds the toolbar and
 * list fields. It fills a header from the member passed in the intent, sets up a white-titled
 * toolbar whose back arrow acts like the system back button, and lists the group members from the
 * base activity's personal data. The steps must run in this order: the layout first, then binding,
 * then any use of the bound fields.
 */
package com.fenbevo.clientes.cuenta.activities;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.cuenta.adapters.MiGrupoFamiliarRecyclerViewAdapter;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

/**
 * Esta clase contiene la funcionalidad para mostrar los detalles de los miembros del grupo familiar
 */
public class MiGrupoFamiliarDetalleActivity extends BaseActivity {

    /**
     * Set by ButterKnife.bind in onCreate, together with the toolbar field; both stay null until
     * then.
     */
    public RecyclerView miGrupoFamiliarRecyclerView;

    public Toolbar miGrupoFamiliarToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.mi_grupo_familiar_detalle_activity);
        // Must come after setContentView, because the lookup searches the inflated layout. The
        // toolbar and recycler fields used below are null before this call.
        ButterKnife.bind(this);


        // The member must be put under the key "KEY_INTE". If it is missing, this is null and the
        // header code below throws a NullPointerException.
        MiembroGrupoFamiliar miembro = (MiembroGrupoFamiliar) this.getIntent().getSerializableExtra("KEY_INTE");

        // Cabecera con los datos del titular
        LinearLayout linearLayout = findViewById(R.id.mi_grupo_familiar_include);
        TextView nombre = findViewById(R.id.mi_grupo_familiar_text_view_nombre);
        // Name and surname are joined by one space. String.concat throws on a null surname.
        nombre.setText(miembro.getNombre().concat(" ").concat(miembro.getApellido()));
        TextView relacion = findViewById(R.id.mi_grupo_familiar_text_view_relacion_titulo);
        relacion.setText(R.string.titular);
        TextView edad = findViewById(R.id.mi_grupo_familiar_text_view_edad);
        // Age is rendered with a literal suffix, for example 42 becomes "42 años".
        edad.setText(miembro.getEdad().toString() + " años");
        TextView numero = findViewById(R.id.mi_grupo_familiar_text_view_numero);
        // Shows "#" followed by contra, a space and inte, for example contra 123 and inte 4 give
        // "#123 4".
        numero.setText("#" + miembro.getContra().toString() + " " + miembro.getInte().toString());

        miGrupoFamiliarToolbar.setTitle(getString(R.string.mis_grupo_familiar));

        // The getColor overload that takes a Theme exists only from API 23 (M). Older devices use
        // the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            miGrupoFamiliarToolbar.setTitleTextColor(getResources().getColor(R.color.white, getTheme()));
        } else {
            miGrupoFamiliarToolbar.setTitleTextColor(getResources().getColor(R.color.white));
        }

        setSupportActionBar(miGrupoFamiliarToolbar);
        miGrupoFamiliarToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);

        miGrupoFamiliarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    // The toolbar arrow does the same as the system back
                                                                    // button.
                                                                    MiGrupoFamiliarDetalleActivity.this.onBackPressed();
                                                                }
                                                            }
        );
        miGrupoFamiliarRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list comes from getDatosPersonales().getGrupo() in the base activity, not from the
        // intent member shown in the header.
        miGrupoFamiliarRecyclerView.setAdapter(new MiGrupoFamiliarRecyclerViewAdapter(this, getDatosPersonales().getGrupo()));

    }


}

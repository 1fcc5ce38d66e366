/*
 * Shows the MiembroGrupoFamiliar list passed in the launching intent as a list inside a bottom
 * sheet, sorted by inte, and opens a credential screen for the member that is tapped. onCreate
 * must set the content view and bind views with ButterKnife before it sets up the sheet and the
 * list, because both use the bound fields. Collapsing or hiding the sheet calls goBackAnimated,
 * which leaves the screen with a fade. Members marked as sin red open a different credential
 * activity, and that activity receives no LoginOffline.
 */
package com.fenbevo.clientes.credencialOffLine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.credencial.entities.LoginOffline;
import com.fenbevo.clientes.credencialOffLine.adapters.AfiliadosOffLineAdapter;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

import java.util.ArrayList;
import java.util.Collections;

public class AfiliadosOffLineActivity extends AppCompatActivity {
    public ListView listView_miembros;
    public ArrayList<MiembroGrupoFamiliar> miembros;
    public AfiliadosOffLineAdapter adapter;
    public LinearLayout gestureLayout;
    public LoginOffline loginOffline;
    public CoordinatorLayout coordinatorLayout;
    public BottomSheetBehavior bottomSheetBehavior;


    /**
     * Both the collapsed and the hidden state close the screen, so dragging the sheet down leaves
     * the activity; every other state is ignored.
     */
    public BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {

            switch (newState) {
                case BottomSheetBehavior.STATE_COLLAPSED: {
                    closeSheet(AfiliadosOffLineActivity.this);

                    break;
                }
                case BottomSheetBehavior.STATE_HIDDEN: {

                    closeSheet(AfiliadosOffLineActivity.this);

                    break;
                }
                default:

            }

        }

        @Override
        public void onSlide(final View bottomSheet, final float slideOffset) {
        }
    };

    public static ArrayList getMiembros(AfiliadosOffLineActivity locais) {
        return locais.miembros;
    }

    public static LoginOffline getLoginOffline(AfiliadosOffLineActivity locais) {
        return locais.loginOffline;
    }

    public static void closeSheet(AfiliadosOffLineActivity locais) {
        locais.goBackAnimated();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_afiliados_off_line);
        ButterKnife.bind(this);
        // The list extra must be present, because it is sorted right away. loginOffline is only
        // passed on to the next activity.
        miembros = (ArrayList<MiembroGrupoFamiliar>) getIntent().getSerializableExtra("listaOffLine");
        loginOffline = (LoginOffline) getIntent().getSerializableExtra("LoginOffline");

        // inte values are compared as integers, so 9 sorts before 10, unlike string order where
        // "10" comes first. Each inte must parse as an int, or parseInt throws
        // NumberFormatException.
        Collections.sort(miembros, (m1, m2) -> (Integer.parseInt(m1.getInte()) - Integer.parseInt((m2.getInte()))));
        // The sheet view is found inside the bound coordinatorLayout and starts expanded.
        // setHideable lets a downward drag reach STATE_HIDDEN, and the callback turns that state
        // into leaving the screen.
        bottomSheetBehavior = BottomSheetBehavior.from(coordinatorLayout.findViewById(R.id.bottom_sheet_id));
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBehavior.setHideable(true);
        // Colour value 0 sets the status bar to fully transparent.
        getWindow().setStatusBarColor(0);
        setupList();


    }

    public final AdapterView.OnItemClickListener createItemClickListener() {
        AdapterView.OnItemClickListener clickEventListener = new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                // position indexes miembros, the same sorted list that was handed to the adapter.
                MiembroGrupoFamiliar listaCredenciales = miembros.get(position);
                // A usuarioSinRed of "si", in any letter case, opens
                // ContenedorCredencialSinRedActivity with only the member. Any other value opens
                // ContenedorCredencialActivity with LoginOffline as well. A null value throws
                // NullPointerException.
                if (!listaCredenciales.getUsuarioSinRed().equalsIgnoreCase("si")) {
                    Intent i = new Intent(getBaseContext(), ContenedorCredencialActivity.class);
                    i.putExtra("credencialOffLine", listaCredenciales);
                    i.putExtra("LoginOffline", loginOffline);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
                } else {
                    Intent i = new Intent(getBaseContext(), ContenedorCredencialSinRedActivity.class);
                    i.putExtra("credencialOffLine", listaCredenciales);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
                }

            }
        };
        return clickEventListener;
    }

    public final void setupList() {
        adapter = new AfiliadosOffLineAdapter(getBaseContext(), miembros);
        listView_miembros.setAdapter(adapter);
        listView_miembros.setOnItemClickListener(createItemClickListener());
        // The list is sized to show three rows, or two when there are fewer than three members,
        // plus 20 px. With 100 px rows, five members give 320 px, and one member still gives 220
        // px.
        int CANTIDAD_VISIBLES = 3;
        if (miembros.size() < 3) {
            CANTIDAD_VISIBLES = 2;
        }
        // Only the first row is measured, with unspecified specs so it takes its natural size.
        // Every row is assumed to share that height, and the list must hold at least one member.
        View listItem = adapter.getView(0, null, listView_miembros);
        listItem.measure(0, 0);
        int height = listItem.getMeasuredHeight();
        listView_miembros.getLayoutParams().height = listItem.getMeasuredHeight() * CANTIDAD_VISIBLES + 20;
        // requestLayout makes the height changed through getLayoutParams take effect.
        listView_miembros.requestLayout();
    }

    public final void goBackAnimated() {
        // The fade transitions are set right after the back call so that they replace the default
        // exit animation.
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}

/*
 * Lists the family group members, one row each, showing name, relationship, age and member
 * numbers. The nested enum turns the relationship code into a readable label. The activity serves
 * only to format the age and number strings from resources.
 */
package com.fenbevo.clientes.cuenta.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

import java.util.List;

public class MiGrupoFamiliarRecyclerViewAdapter extends RecyclerView.Adapter<MiGrupoFamiliarRecyclerViewAdapter.ViewHolder> {
    public List<MiembroGrupoFamiliar> familiares;
    public Activity activity;
    public MiGrupoFamiliarRecyclerViewAdapter(Activity activity, List<MiembroGrupoFamiliar> familiares) {
        this.familiares = familiares;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        MiembroGrupoFamiliar miembroGrupoFamiliar = familiares.get(i);

        viewHolder.nombreView.setText(miembroGrupoFamiliar.getNombre().concat(" ").concat(miembroGrupoFamiliar.getApellido()));
        // The relationship code must equal an enum constant name exactly. For example, "E" gives
        // "Cónyuge". Any other string throws IllegalArgumentException, and null throws
        // NullPointerException.
        viewHolder.relacionView.setText(TipoGrupoFamiliar.valueOf(miembroGrupoFamiliar.getParentezco()).getDescripcion());
        // The age goes as the single format argument of the edad_anios string resource.
        viewHolder.edadView.setText(activity.getString(R.string.edad_anios, miembroGrupoFamiliar.getEdad()));
        // contra and inte go to the contra_inte resource in that order, as its first and second
        // arguments.
        viewHolder.numeroView.setText(activity.getString(R.string.contra_inte, miembroGrupoFamiliar.getContra(), miembroGrupoFamiliar.getInte()));
    }

    @Override
    public MiGrupoFamiliarRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mi_grupo_familiar_template, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return familiares.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView nombreView;

        public TextView relacionView;

        public TextView edadView;

        public TextView numeroView;

        public ViewHolder(final View itemView) {

            super(itemView);

            nombreView = itemView.findViewById(R.id.mi_grupo_familiar_text_view_nombre);
            relacionView = itemView.findViewById(R.id.mi_grupo_familiar_text_view_relacion_titulo);
            edadView = itemView.findViewById(R.id.mi_grupo_familiar_text_view_edad);
            numeroView = itemView.findViewById(R.id.mi_grupo_familiar_text_view_numero);


        }
    }

    public enum TipoGrupoFamiliar {

        C("Familiar a cargo"), E("Cónyuge"), H("Hijo"), I("Hijo"), M("Hijo mayor"), T("Titular");
        public String descripcion;

        TipoGrupoFamiliar(String descripcion) {
            this.descripcion = descripcion;
        }

        public String getDescripcion() {
            return descripcion;
        }
    }


}

/*
 * Shows the prescriptions held by a RecetaDigital in a RecyclerView, one row per item. Each row
 * has the prescriber, specialty, formatted date and a status label whose text and background come
 * from EstadoReceta. The holder looks up its four TextViews once, when the row is inflated.
 * Binding fills them and sets a click handler that opens RecetaDigitalDetalleActivity with the
 * item and the current family member. The constructor leaves recetaDigital unset, so
 * setRecetaDigital must run before the RecyclerView asks for a count or a row.
 */
package com.fenbevo.clientes.recetas.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.util.StringUtils;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.recetas.activities.RecetaDigitalDetalleActivity;
import com.fenbevo.clientes.recetas.entities.RecetaDigital;
import com.fenbevo.clientes.recetas.entities.RecetaDigitalItem;

public class RecetaDigitalAdapter extends RecyclerView.Adapter<RecetaDigitalAdapter.RecetaDigitalViewHolder> {

    /**
     * Read on every count and bind. Both the row count and each row's item come from its
     * getRecetas() list.
     */
    public RecetaDigital              recetaDigital;
    /**
     * Read when a row is clicked, not when it is bound. A later setIntegrante therefore also
     * changes what rows bound earlier send to the detail screen.
     */
    public MiembroGrupoFamiliar       integrante;
    /**
     * Serves as the Context of the Intent and as the component that starts the detail activity.
     */
    public BaseActivity               activity;

    public RecetaDigitalAdapter( BaseActivity activity, MiembroGrupoFamiliar integrante ) {

        this.activity  = activity;
        this.integrante = integrante;
    }

    /**
     * The view argument is not read. The detail screen gets the item under "receta_item" and the
     * member under "integrante", so it must read those same keys.
     */
    private void openDetalle( RecetaDigitalItem item, View view ) {
        // Creamos el Intent
        Intent intent =
            new Intent( this.activity, RecetaDigitalDetalleActivity.class );

        // Agregamos la información al Intent
        intent.putExtra( "receta_item", item );
        intent.putExtra( "integrante", integrante );
        intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );

        // Iniciamos la nueva actividad
        this.activity.startActivity( intent );
    }

    @Override
    public void onBindViewHolder( RecetaDigitalAdapter.RecetaDigitalViewHolder recetaDigitalViewHolder, int i ) {

        // Kept final so the click lambda captures this row's item. A recycled view gets a new
        // listener on each bind, which replaces the old one.
        final RecetaDigitalItem item =
            this.recetaDigital.getRecetas().get( i );

        recetaDigitalViewHolder.nombrePrescribe.setText( StringUtils.capitalizeLines( item.getNombreMedico() ) );
        recetaDigitalViewHolder.especialidad.setText( item.getEspecialidad() );
        // Null when the service date is missing or does not parse, which leaves the date field
        // empty.
        recetaDigitalViewHolder.fecha.setText( item.getFechaPrescripcionFormateada() );
        // An item code such as "pa" is upper-cased and mapped to PENDIENTE, which gives both the
        // label text and its background drawable.
        recetaDigitalViewHolder.estado.setText( item.getEstado().getTextoStringId() );
        recetaDigitalViewHolder.estado.setBackgroundResource( item.getEstado().getBordeDrawableId() );

        recetaDigitalViewHolder.itemView.setOnClickListener(
            view -> this.openDetalle( item, view ) );
    }

    @Override
    public RecetaDigitalAdapter.RecetaDigitalViewHolder onCreateViewHolder( ViewGroup parent,
                                                                            int viewType ) {

        LayoutInflater inflater = LayoutInflater.from( parent.getContext() );
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View           view     = inflater.inflate( R.layout.item_receta_digital, parent, false );

        return new RecetaDigitalViewHolder( view );
    }

    public void setRecetaDigital( RecetaDigital recetaDigital ) {
        this.recetaDigital = recetaDigital;
    }

    public void setIntegrante( MiembroGrupoFamiliar integrante ) {
        this.integrante = integrante;
    }

    @Override
    public int getItemCount() {
        // Equals the list size, so an empty list shows no rows.
        return this.recetaDigital.getRecetas().size();
    }

    public class RecetaDigitalViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the same view that the superclass constructor receives.
         */
        public View     itemView;
        public TextView nombrePrescribe;
        public TextView especialidad;
        public TextView fecha;
        public TextView estado;

        private RecetaDigitalViewHolder( View itemView ) {

            super( itemView );
            this.itemView = itemView;

            nombrePrescribe = (TextView) this.itemView.findViewById( R.id.receta_digital_item_nombre_prescribe );
            especialidad = (TextView) this.itemView.findViewById( R.id.receta_digital_item_especialidad );
            fecha = (TextView) this.itemView.findViewById( R.id.receta_digital_item_fecha );
            estado = (TextView) this.itemView.findViewById( R.id.receta_digital_item_estado );
        }
    }
}

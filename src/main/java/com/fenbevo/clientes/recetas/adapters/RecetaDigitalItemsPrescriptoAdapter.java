/*
 * Lists the items of one detailed prescription, one row each, showing quantity and description. A
 * second line with the item's exception text appears only when the adapter was built with
 * conExcepcion true and the item has such text. The items list is null after construction, so
 * setItems must supply a list before the RecyclerView asks for a count. Errors while binding are
 * logged and swallowed. The row then keeps whatever its recycled views last showed. The activity
 * passed to the constructor is not stored.
 */
package com.fenbevo.clientes.recetas.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.recetas.entities.RecetaDigitalItemPrescripto;

import java.util.List;

public class RecetaDigitalItemsPrescriptoAdapter extends RecyclerView.Adapter<RecetaDigitalItemsPrescriptoAdapter.RecetaDigitalItemsPrescriptoViewHolder>  {

    /**
     * Read by index on each bind. Null until setItems supplies a list.
     */
    public List<RecetaDigitalItemPrescripto> items;
    /**
     * Fixed at construction. When false, the exception line never shows, even for items that have
     * one.
     */
    public boolean conExcepcion;

    public RecetaDigitalItemsPrescriptoAdapter( BaseActivity activity, boolean conExcepcion ) {

        this.conExcepcion = conExcepcion;

        // Starts with no list, so getItemCount cannot be answered until setItems runs.
        this.setItems( null );
    }

    @Override
    public void onBindViewHolder( RecetaDigitalItemsPrescriptoAdapter.RecetaDigitalItemsPrescriptoViewHolder itemPedidoViewHolder, int i ) {

        try {

            RecetaDigitalItemPrescripto item =
                this.items.get( i );

            if ( this.conExcepcion ) {

                itemPedidoViewHolder.descripcion.setText( item.getDescripcionCantidad() );

                // Visibility is set in every branch because recycled holders keep their last
                // state. Without this, a line left VISIBLE would reappear for an item without an
                // exception.
                if ( item.getExcepcion() != null ) {

                    itemPedidoViewHolder.excepcion.setText( item.getExcepcion() );
                    itemPedidoViewHolder.excepcion.setVisibility( View.VISIBLE );
                }
                else {
                    itemPedidoViewHolder.excepcion.setVisibility( View.GONE );
                }
            }
            else {

                itemPedidoViewHolder.descripcion.setText( item.getDescripcionCantidad() );
                // Without exception mode the line is hidden in every case, regardless of the
                // item's exception text.
                itemPedidoViewHolder.excepcion.setVisibility( View.GONE );
            }
        }
        catch ( Exception ex ) {
            // Logs under the class name and does not clear the row, so the holder can still show a
            // previous item's text.
            Log.e( RecetaDigitalItemsPrescriptoAdapter.class.toString(), ex.getMessage(), ex );
        }
    }

    @Override
    public RecetaDigitalItemsPrescriptoAdapter.RecetaDigitalItemsPrescriptoViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {

        LayoutInflater inflater = LayoutInflater.from( parent.getContext() );
        View view = inflater.inflate( R.layout.item_receta_digital_item_prescripto, parent, false );

        return new RecetaDigitalItemsPrescriptoAdapter.RecetaDigitalItemsPrescriptoViewHolder( view );
    }

    /**
     * Only replaces the reference. Rows already on screen change only when the RecyclerView is
     * told to redraw.
     */
    public void setItems( List<RecetaDigitalItemPrescripto> items ) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    // Holder
    public class RecetaDigitalItemsPrescriptoViewHolder extends RecyclerView.ViewHolder{

        /**
         * Takes the "cantidad x descripcion" text built by RecetaDigitalItemPrescripto.
         */
        public TextView descripcion;
        public TextView excepcion;

        private RecetaDigitalItemsPrescriptoViewHolder( View itemView ) {

            super( itemView );

            descripcion = itemView.findViewById( R.id.item_prescripto_descripcion );
            excepcion = itemView.findViewById( R.id.item_prescripto_excepcion );
        }
    }
}

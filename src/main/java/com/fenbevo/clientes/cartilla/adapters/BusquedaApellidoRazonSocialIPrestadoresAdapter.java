/*
 * Inner list of providers inside one specialty group. Each row shows a display name. Clicking a
 * row records the provider in the repository's search history unless an entry with the same id is
 * already there. It then opens DetallePrestadorActivity with the clicked item as the "param"
 * extra. The click listener reaches the adapter's repository and activity through the static
 * accessors, and it reads the item that onBindViewHolder last stored on the holder.
 */
package com.fenbevo.clientes.cartilla.adapters;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.cartilla.activities.DetallePrestadorActivity;
import com.fenbevo.clientes.cartilla.entities.CartillaItem;
import com.fenbevo.clientes.cartilla.entities.PrestadorBusquedaHistorico;
import com.fenbevo.clientes.cartilla.repository.CartillaRepository;
import com.fenbevo.clientes.core.activities.BaseActivity;

import java.util.List;

public class BusquedaApellidoRazonSocialIPrestadoresAdapter extends RecyclerView.Adapter<BusquedaApellidoRazonSocialIPrestadoresAdapter.BusquedaApellidoRazonSocialPrestadoresViewHolder>
{
    public List<CartillaItem> items;

    public BaseActivity activity;
    public CartillaRepository repository;

    public class BusquedaApellidoRazonSocialPrestadoresViewHolder extends RecyclerView.ViewHolder
    {
        public TextView nameText;
        /**
         * Set in onBindViewHolder and read by the click listener, so a click always acts on the
         * item most recently bound to this holder.
         */
        public CartillaItem item;

        private BusquedaApellidoRazonSocialPrestadoresViewHolder(View itemView)
        {
            super(itemView);

            nameText = (TextView) itemView.findViewById(R.id.nombrePrestador);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The whole history is scanned and one match is enough; for history ids [A, B]
                    // and a clicked id B, repetido ends true and nothing is saved.
                    boolean repetido = false;

                    List<PrestadorBusquedaHistorico> prestadores = getRepository(BusquedaApellidoRazonSocialIPrestadoresAdapter.this).getPrestadoresHistorico();
                    for (int i = 0; i < prestadores.size(); i++) {
                        // The null checks cover both ids used in the comparison below.
                        if (prestadores.get(i).getId() != null && item.getIdPrestador() != null) {
                            if (prestadores.get(i).getId().
                                    equals(item.getIdPrestador())) {
                                repetido = true;
                            }
                        }
                    }

                    if(!repetido) {
                        // The history entry copies only id, nombre, razonSocial and tipo from the
                        // item.
                        PrestadorBusquedaHistorico ph = new PrestadorBusquedaHistorico();
                        ph.setId(item.getIdPrestador());
                        ph.setNombre(item.getNombre());
                        ph.setRazonSocial(item.getRazonSocial());
                        ph.setTipo(item.getTipoPrestador());
                        getRepository(BusquedaApellidoRazonSocialIPrestadoresAdapter.this).saveHistorico(ph);
                    }

                    // Navigation happens whether or not a history entry was saved.
                    Intent intent = new Intent(itemView.getContext(), DetallePrestadorActivity.class);
                    intent.putExtra("param", item);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getActivity(BusquedaApellidoRazonSocialIPrestadoresAdapter.this).startActivity(intent);
                }
            });
        }
    }

    public BusquedaApellidoRazonSocialIPrestadoresAdapter(List<CartillaItem> items, BaseActivity activity, CartillaRepository repository)
    {
        this.activity = activity;
        this.repository = repository;

        this.setItems(items);
    }

    @Override
    public void onBindViewHolder(BusquedaApellidoRazonSocialPrestadoresViewHolder holder, int position)
    {
        try
        {
            holder.item = items.get(position);
            // Defaults to a single space, so the professional/clinic line always gets trailing
            // spacing even without an aggregated provider.
            String prestador = " ";
            if(holder.item.getPrestadAgregado() != null)
            {
                // Example: "Centro (y otros)" becomes " Centro ( Y otros)", with a leading space
                // added before the replaced text.
                prestador = " " + holder.item.getPrestadAgregado().replace("(y", "( Y");
            }

            if(holder.item.isProfesionalOClinica())
            {
                // Professionals and clinics show nombre, razonSocial and the aggregated provider
                // joined by spaces; because prestador starts with a space, a double space appears
                // before it.
                holder.nameText.setText(holder.item.getNombre() + " " + holder.item.getRazonSocial() + " " + prestador);

            }
            else
            {
                holder.nameText.setText(holder.item.getRazonSocial());
            }
        }
        catch(Exception e)
        {
            // Binding errors are logged and the row keeps whatever text it had before.
            Log.e(BusquedaApellidoRazonSocialIPrestadoresAdapter.class.toString(), e.getMessage(), e);
        }
    }

    @Override
    public BusquedaApellidoRazonSocialPrestadoresViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new BusquedaApellidoRazonSocialPrestadoresViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.apellido_razon_social_item, parent, false));
    }

    public final void setItems(List<CartillaItem> items)
    {
        this.items = items;
        // Unlike the outer adapter's setGroups, this setter notifies, so the constructor call
        // already triggers a refresh; items must be non-null for getItemCount.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    /**
     * Static accessors used by the click listener to reach the enclosing adapter's repository and
     * activity.
     */
    public static CartillaRepository getRepository(BusquedaApellidoRazonSocialIPrestadoresAdapter adapter) {
        return adapter.repository;
    }

    public static BaseActivity getActivity(BusquedaApellidoRazonSocialIPrestadoresAdapter adapter) {
        return adapter.activity;
    }

}

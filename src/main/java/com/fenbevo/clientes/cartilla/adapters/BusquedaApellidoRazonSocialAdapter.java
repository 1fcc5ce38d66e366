/*
 * Outer list for a provider search by surname or company name, with one row per specialty group.
 * Each row shows the capitalised specialty name and a nested RecyclerView. On every bind the row
 * gets a fresh BusquedaApellidoRazonSocialIPrestadoresAdapter over that group's providers, sharing
 * this adapter's activity and repository. Groups start as null and are supplied later through
 * setGroups.
 */
package com.fenbevo.clientes.cartilla.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.cartilla.entities.CartillaEspecialidadConItems;
import com.fenbevo.clientes.cartilla.repository.CartillaRepository;
import com.fenbevo.clientes.cartilla.services.CartillaService;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.service.SwissServiceBuilder;
import com.fenbevo.clientes.core.util.StringUtils;

import java.util.List;

public class BusquedaApellidoRazonSocialAdapter extends RecyclerView.Adapter<BusquedaApellidoRazonSocialAdapter.BusquedaApellidoRazonSocialViewHolder>
{
    public List<CartillaEspecialidadConItems> groups;

    /**
     * Holds only the inner adapter from the most recent bind; each bind overwrites it, so it does
     * not track every visible row.
     */
    public BusquedaApellidoRazonSocialIPrestadoresAdapter prestadoresAdapter;

    public BaseActivity activity;
    public CartillaService service;

    public CartillaRepository repository;

    public class BusquedaApellidoRazonSocialViewHolder extends RecyclerView.ViewHolder
    {
        public TextView title;
        public RecyclerView itemsList;

        private BusquedaApellidoRazonSocialViewHolder(View view)
        {
            super(view);

            title = (TextView) view.findViewById(R.id.nombreEspecialidad);
            itemsList = (RecyclerView) view.findViewById(R.id.cartillaItemsRecyclerBiew);
        }
    }

    public BusquedaApellidoRazonSocialAdapter(BaseActivity activity, CartillaRepository repository)
    {
        this.activity = activity;
        this.repository = repository;
        this.service = SwissServiceBuilder.createService(CartillaService.class);

        // Groups start null; getItemCount calls groups.size(), so a list must be set before the
        // RecyclerView asks for the count.
        this.setGroups(null);
    }

    @Override
    public void onBindViewHolder(BusquedaApellidoRazonSocialViewHolder holder, int position)
    {
        try
        {
            CartillaEspecialidadConItems group = groups.get(position);
            holder.title.setText(StringUtils.capitalizeWords(group.getEspecialidad()));

            // A new layout manager is created per bind because a LinearLayoutManager can be
            // attached to only one RecyclerView at a time.
            LinearLayoutManager layout = new LinearLayoutManager(this.activity.getApplicationContext());

            prestadoresAdapter = new BusquedaApellidoRazonSocialIPrestadoresAdapter(group.getPrestadores(), this.activity, this.repository);

            holder.itemsList.setLayoutManager(layout);
            holder.itemsList.setAdapter(prestadoresAdapter);
        }
        catch(Exception e)
        {
            // A failure while binding is only logged, so the row may be left partly bound with
            // content from a recycled group.
            Log.e(BusquedaApellidoRazonSocialAdapter.class.toString(), e.getMessage(), e);
        }
    }

    @Override
    public BusquedaApellidoRazonSocialViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new BusquedaApellidoRazonSocialViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.especialidades_con_items_item, parent, false));
    }

    /**
     * Only replaces the reference; no notifyDataSetChanged is called here, so the caller must
     * notify the adapter after changing groups.
     */
    public void setGroups(List<CartillaEspecialidadConItems> groups) {
        this.groups = groups;
    }

    @Override
    public int getItemCount()
    {
        return groups.size();
    }
}

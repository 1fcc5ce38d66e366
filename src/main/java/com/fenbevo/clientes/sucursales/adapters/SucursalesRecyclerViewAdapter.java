/*
 * Backs a RecyclerView listing branches next to a map fragment. Each bound row shows photo, name,
 * address and a two-line email, wires map and appointment buttons, and asks the fragment to add
 * that branch's marker; tapping a row asks the fragment to show its detail. When the list is
 * empty, a single placeholder row of a second view type is shown instead. The list can be
 * replaced, and sorted in place by straight-line distance from a given position.
 */
package com.fenbevo.clientes.sucursales.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.location.Location;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.sucursales.entities.Sucursal;
import com.fenbevo.clientes.sucursales.fragments.SucursalesMapsFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SucursalesRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the list passed in, not a copy; the sort methods reorder it in place, so the caller's
     * list changes as well.
     */
    public List<Sucursal> sucursales;
    /**
     * Taken from the fragment's activity at construction, so the fragment must be attached by
     * then; used for strings, colors, Picasso and starting intents.
     */
    public Context context;
    public SucursalesMapsFragment mapsFragment;

    public SucursalesRecyclerViewAdapter(List<Sucursal> prestadores, SucursalesMapsFragment mapsFragment, GoogleMap map) {
        sucursales = prestadores;
        this.mapsFragment = mapsFragment;
        this.context = mapsFragment.getActivity();
    }

    /**
     * Linear search for the first branch whose getCoordenada1Coordinate equals lat and
     * getCoordenada0Coordinate equals lon exactly, with no tolerance; returns null on an empty
     * list or when nothing matches.
     */
    public Sucursal findSucursal(Double lat, Double lon) {
        Sucursal sucursal = null;
        int i = 0;
        boolean notFound = true;
        while (notFound && i<sucursales.size()) {
            sucursal = sucursales.get(i);
            // The loop stops right after a match, so sucursal holds the matching branch; with no
            // match it holds the last one checked, which is why the return tests notFound.
            notFound = !(sucursal.getCoordenada1Coordinate() == lat.doubleValue()
                    && sucursal.getCoordenada0Coordinate() == lon.doubleValue());
            i += 1;
        }
        return notFound ? null : sucursal;
    }

    public void sortByDistance(final LatLng locationUser){
        Collections.sort(sucursales, new Comparator<Sucursal>() {
            @Override
            public int compare(Sucursal sucursal, Sucursal t1) {
                // distanceBetween writes the distance in meters into element 0 of each one-element
                // array, with getCoordenada1Coordinate passed as latitude and
                // getCoordenada0Coordinate as longitude.
                float[] resultsSucursal = {0},  resultsT1 = {0};

                /** Calcula que tan lejos esta el usuario de la sucursal **/
                Location.distanceBetween(locationUser.latitude, locationUser.longitude, sucursal.getCoordenada1Coordinate(),
                        sucursal.getCoordenada0Coordinate(), resultsSucursal);

                /** Calcula que tan lejos esta el usuario de la sucursal 2 **/
                Location.distanceBetween(locationUser.latitude, locationUser.longitude, t1.getCoordenada1Coordinate(),
                        t1.getCoordenada0Coordinate(), resultsT1);

                // Ascending order, so the nearest branch comes first.
                return Float.compare(resultsSucursal[0], resultsT1[0]);
            }
        });
        this.notifyDataSetChanged();
    }

    public void setSucursales(List<Sucursal> data) {
        this.sucursales = data;
        notifyDataSetChanged();
    }

    /**
     * Same ordering as sortByDistance, but replaces the list first and takes the user position as
     * raw latitude and longitude.
     */
    public void setAndSortByDistance(List<Sucursal> data, final double latitude, final double longitude) {
        this.sucursales = data;
        Collections.sort(this.sucursales, new Comparator<Sucursal>() {
            @Override
            public int compare(Sucursal sucursal, Sucursal t1) {
                float[] resultsSucursal = {0},  resultsT1 = {0};

                /** Calcula que tan lejos esta el usuario de la sucursal **/
                Location.distanceBetween(latitude, longitude, sucursal.getCoordenada1Coordinate(),
                        sucursal.getCoordenada0Coordinate(), resultsSucursal);

                /** Calcula que tan lejos esta el usuario de la sucursal 2 **/
                Location.distanceBetween(latitude, longitude, t1.getCoordenada1Coordinate(),
                        t1.getCoordenada0Coordinate(), resultsT1);

                return Float.compare(resultsSucursal[0], resultsT1[0]);
            }
        });
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With no branches the adapter still reports one row, the no-results placeholder.
        return sucursales.size() > 0 ? sucursales.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the placeholder and type 1 a branch row; these values must match the cases in
        // onCreateViewHolder.
        return sucursales.isEmpty() ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The placeholder holder has nothing to bind.
        if (holder instanceof SucursalItemViewHolder) {
            try {
                SucursalItemViewHolder sucursalesItem = (SucursalItemViewHolder) holder;
                final Sucursal sucursal = this.sucursales.get(position);
                // A failure here is logged and leaves the row partly filled.
                RequestCreator   pic = Picasso.with(context).load(sucursal.getFoto() != null ? sucursal.getFoto().toLowerCase() : null);
                // The default image shows while the photo loads.
                pic.placeholder(R.mipmap.ic_sucursal_default);
                pic.into(sucursalesItem.logo);
                sucursalesItem.nameView.setText(sucursal.getNombre());
                sucursalesItem.addressView.setText(sucursal.getDireccion());

                // Split email in two lines
                String email = sucursal.getMail() != null ? sucursal.getMail() : "";
                int email_lenght = email.length();
                List<String> parts = new ArrayList<>();
                parts.add(email.substring(0, email_lenght/2));
                parts.add(email.substring(email_lenght/2,email_lenght));
                email = parts.get(0) + "\n" + parts.get(1);
                sucursalesItem.emailView.setText(email);

                // Add Map Functionality
                sucursalesItem.mapButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same maps query resource and argument order as the detail screen.
                        Uri gmmIntentUri = Uri.parse(context.getString(
                                R.string.maps_goto_query,
                                String.valueOf(sucursal.getCoordenada1Coordinate()),
                                String.valueOf(sucursal.getCoordenada0Coordinate())));
                        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                        context.startActivity(mapIntent);
                    }
                });

                // Add Appointment functionality
                sucursalesItem.appointmentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the appointment URL from resources in whatever app handles it.
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.url_solicitar_turno)));
                        context.startActivity(i);
                    }
                });

                // Runs on every bind, so the fragment receives a marker call each time a row is
                // bound again, not once per branch.
                mapsFragment.addSucursalMarker(sucursal);
            } catch (Exception e) {
                Log.e(SucursalesRecyclerViewAdapter.class.toString(), e.getMessage(), e);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than 0 or 1 falls through to null.
        switch (viewType) {
            case 0:
                return new SucursalFirstItemViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.maps_sin_resultados_item, parent, false));
            case 1:
                return new SucursalItemViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.sucursal_item, parent, false));
        }
        return null;
    }

    /**
     * Holder for the no-results row; it keeps no views, because nothing is bound to it.
     */
    public class SucursalFirstItemViewHolder extends RecyclerView.ViewHolder {
        public SucursalFirstItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class SucursalItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView logo;
        public TextView nameView, addressView, appointmentView, emailView;
        public ImageView mapButton;

        public SucursalItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Reads the position at click time instead of capturing it at bind, so a reused holder
            // opens the branch it currently shows; NO_POSITION is ignored.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Sucursal sucursal = sucursales.get(position);
                    mapsFragment.showSucursalDetail(sucursal);
                }});

            logo = itemView.findViewById(R.id.imagen_sucursal);
            nameView = itemView.findViewById(R.id.nombre_sucursal);
            addressView = itemView.findViewById(R.id.direccion_sucursal);
            appointmentView = itemView.findViewById(R.id.solicitud_turno);
            emailView = itemView.findViewById(R.id.mail_sucursal);

            mapButton = itemView.findViewById(R.id.ir_mapa);
            // SRC_IN tints the map icon's pixels with colorDisable while keeping its shape.
            mapButton.setColorFilter(ContextCompat.getColor(context, R.color.colorDisable), PorterDuff.Mode.SRC_IN);
        }
    }
}

/*
 * Shows one card for the nearest branch: its photo loaded with Picasso, its name, its address with
 * locality, and its email split over two lines. The Sucursal must be given through setSucursal
 * before binding. Tapping the card opens the branches section. The appointment view opens a URL
 * from string resources with an ACTION_VIEW intent.
 */
package com.fenbevo.clientes.home.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.sucursales.entities.Sucursal;

import java.util.ArrayList;
import java.util.List;

public class SucursalCercanaRecyclerViewAdapter extends RecyclerView.Adapter<SucursalCercanaRecyclerViewAdapter.ViewHolder> {
    public Sucursal sucursal;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Picasso loads the photo asynchronously into the image view once the request is completed
        // below.
        RequestCreator foto = Picasso.with(holder.context).load(sucursal.getFoto());
        // Sets the default branch image Picasso shows when the photo fails.
        foto.error(R.mipmap.ic_sucursal_default);
        foto.into(holder.imageView);
        // Address and locality are joined with a comma and space, using String.concat, so neither
        // value may be null.
        holder.addressView.setText(sucursal.getDireccion().concat(", ").concat(sucursal.getLocalidad()));

        holder.titleView.setText(sucursal.getNombre());

        // parte el mail en dos lineas por la mitad
        String mailsucu = sucursal.getMail();
        // The split uses integer division; e.g. a 15-character email puts 7 characters on the
        // first line and 8 on the second.
        int mailSucursalSize = mailsucu.length();
        int contador = 0;
        List<String> mailList = new ArrayList<>();

        mailList.add(mailsucu.substring(0, mailSucursalSize / 2));

        mailList.add(mailsucu.substring(mailSucursalSize / 2, mailSucursalSize));

        // contador is always 0 here, so this joins element 0, a newline and element 1.
        mailsucu = mailList.get(contador);
        mailsucu += "\n";
        mailsucu += mailList.get(contador + 1);

        holder.mailView.setText(mailsucu);
        // The listener is reassigned on every bind and reads the URL resource only when tapped.
        holder.appointmentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(holder.context.getString(R.string.url_solicitar_turno)));
                holder.context.startActivity(intent);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_card_sucursal_fragment, parent, false);
        ViewHolder vh = new ViewHolder(v);

        // Set once at creation, since every branch card leads to the same section.
        v.setOnClickListener(v1 -> {
            ((SwissSideMenuActivity) v1.getContext())
                    .navigateToItem(R.id.nav_sucursales);
        });
        return vh;
    }

    public void setSucursal(Sucursal sucursal) {
        this.sucursal = sucursal;
    }

    @Override
    public int getItemCount() {
        // Always exactly one card.
        return 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleView, appointmentView, mailView, addressView;
        public Context context;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.context = itemView.getContext();
            this.imageView = itemView.findViewById(R.id.image_view_sucursal);
            this.titleView = itemView.findViewById(R.id.text_view_sucursal_titulo);
            this.addressView = itemView.findViewById(R.id.text_view_sucursal_direccion);
            this.appointmentView = itemView.findViewById(R.id.solicitud_turno);
            this.mailView = itemView.findViewById(R.id.mail_sucursal);
        }
    }
}

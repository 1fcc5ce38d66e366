/*
 * Feeds a list widget with family group members. Each row shows the member's name and surname on
 * two lines, plus the selfie from their digital credential, which Picasso loads asynchronously.
 * The adapter reads the list it was given directly, so positions map one-to-one to list indices
 * and item ids equal positions.
 */
package com.fenbevo.clientes.credencialOffLine.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

import java.util.ArrayList;

public class AfiliadosOffLineAdapter extends BaseAdapter {

    public ArrayList<MiembroGrupoFamiliar> familiares;
    public Context context;

    public AfiliadosOffLineAdapter(Context context, ArrayList<MiembroGrupoFamiliar> familiares) {
        this.context = context;
        this.familiares = familiares;
    }

    @Override
    public int getCount() {
        return this.familiares.size();
    }

    @Override
    public Object getItem(int position) {
        return this.familiares.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused. Passing null as
        // parent means the item layout's root layout params are not resolved against the list.
        View currentView = LayoutInflater.from(context).inflate(R.layout.afiliado_offline_item, null);
        currentView.setMinimumHeight(3);
        final MiembroGrupoFamiliar grupoFamiliar = this.familiares.get(position);

        TextView name = currentView.findViewById(R.id.name_member_offline);

        ImageView photo = currentView.findViewById(R.id.photo_credencial_image);
        // This chain requires each member to have a digital credential with a selfie object; a
        // null link throws NullPointerException.
        loadPhoto(photo, grupoFamiliar.getCredencialDigital().getSelfie().getUrlPublicacion());
        name.setText(grupoFamiliar.getNombre() + "\n" + grupoFamiliar.getApellido());
        return currentView;
    }

    /**
     * Picasso shows the no-selfie placeholder while the URL loads, then swaps the image into the
     * same ImageView.
     */
    public final void loadPhoto(ImageView imageView, String photo) {
        RequestCreator rc = Picasso.with(context).load(photo);
        rc.placeholder(R.drawable.no_selfie_icon);
        rc.into(imageView);
    }

}

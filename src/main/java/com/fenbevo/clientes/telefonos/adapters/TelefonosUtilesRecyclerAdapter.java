/*
 * Recycler adapter that renders the useful-phone list for TelefonosUtilesFragment and sends taps
 * back to it. Each row shows a name, a number and an icon styled by the entry type. WhatsApp rows
 * call the fragment's selectPhone and all other rows call its showCallDialog, both with the
 * entry's default value. The fragment owns the adapter and replaces its list through setItems once
 * data arrives.
 */
package com.fenbevo.clientes.telefonos.adapters;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.preferences.PreferencesUtil;
import com.fenbevo.clientes.telefonos.entities.TelefonoUtil;
import com.fenbevo.clientes.telefonos.fragments.TelefonosUtilesFragment;

import java.util.ArrayList;
import java.util.List;

public class TelefonosUtilesRecyclerAdapter extends RecyclerView.Adapter<TelefonosUtilesRecyclerAdapter.TelefonoUtilViewHolder> {

    /**
     * Rows in display order. The constructor never leaves this null, so getItemCount starts at
     * zero.
     */
    public List<TelefonoUtil> items;

    /**
     * Receives the click actions and also supplies the Context used to read the stored user.
     */
    public TelefonosUtilesFragment fragment;

    public class TelefonoUtilViewHolder extends RecyclerView.ViewHolder {

        public View rootView;

        public ImageView icon;

        public TextView nameText;

        public TextView numberText;

        private Drawable defaultIconBackground;

        private ColorStateList defaultNameColors;

        /**
         * Looks up the three child views once per holder so that each bind can reuse them.
         */
        public TelefonoUtilViewHolder(View view) {
            super(view);
            rootView = view;
            icon = (ImageView) view.findViewById(R.id.imagen_utiles);
            nameText = (TextView) view.findViewById(R.id.nombre_telefono);
            numberText = (TextView) view.findViewById(R.id.numero_telefono_util);
            defaultIconBackground = icon.getBackground();
            defaultNameColors = nameText.getTextColors();
        }
    }

    /**
     * A null list becomes an empty ArrayList, which is how the fragment builds the adapter before
     * any phones have loaded.
     */
    public TelefonosUtilesRecyclerAdapter(List<TelefonoUtil> items, TelefonosUtilesFragment fragment) {
        if (items != null) {
            this.items = items;
        } else {
            this.items = new ArrayList<>();
        }

        this.fragment = fragment;
    }

    private void onWhatsappClick(TelefonoUtil telefono, View view) {
        fragment.selectPhone(telefono.getValorPorDefault());
    }

    private void onPhoneClick(TelefonoUtil telefono, View view) {
        fragment.showCallDialog(telefono.getValorPorDefault());
    }

    @Override
    public void onBindViewHolder(TelefonoUtilViewHolder viewHolder, int i) {
        // Any exception during binding is logged and the row is left as far as binding got. One
        // example is an entry with a null name, which isEmergencias dereferences.
        try {
            viewHolder.rootView.setVisibility(View.VISIBLE);
            viewHolder.icon.setBackground(viewHolder.defaultIconBackground);
            viewHolder.nameText.setTextColor(viewHolder.defaultNameColors);
            viewHolder.icon.setColorFilter(Color.WHITE);

            final TelefonoUtil telefonoUtil = this.items.get(i);
            // Emergency rows are checked first, so an entry is never styled both ways.
            if (telefonoUtil.isEmergencias()) {
                viewHolder.icon.setBackground(ContextCompat.getDrawable(viewHolder.icon.getContext(), R.drawable.circle_primary));
                viewHolder.nameText.setTextColor(Color.RED);
            } else {
                if (telefonoUtil.isWhatsapp()) {
                    viewHolder.icon.setBackground(ContextCompat.getDrawable(viewHolder.icon.getContext(), R.drawable.ic_whatsapp));
                }
            }

            viewHolder.numberText.setText(telefonoUtil.getValorPorDefault());
            viewHolder.nameText.setText(telefonoUtil.getNombre());
            // WhatsApp rows never get the call dialog: they either start the WhatsApp flow or are
            // hidden.
            if (telefonoUtil.isWhatsapp()) {
                // The WhatsApp entry is only shown when the stored enabled modules allow it
                if (PreferencesUtil.getEnabledModules(this.fragment.getContext()).getWhatsapp()) {
                    viewHolder.rootView.setOnClickListener((view) -> onWhatsappClick(telefonoUtil, view));
                } else {
                    viewHolder.rootView.setVisibility(View.GONE);
                }
            } else {
                viewHolder.rootView.setOnClickListener((view) -> onPhoneClick(telefonoUtil, view));
            }

        } catch (Exception e) {
            viewHolder.nameText.setText(null);
            viewHolder.numberText.setText(null);
            viewHolder.rootView.setOnClickListener(null);
            Log.e(TelefonosUtilesRecyclerAdapter.class.toString(), e.getMessage(), e);
        }
    }

    @Override
    public TelefonoUtilViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.telefono_util_item, viewGroup, false);

        return new TelefonoUtilViewHolder(view);
    }

    /**
     * Replaces the list reference as a whole and redraws every row. The list is kept as given, not
     * copied.
     */
    public void setItems(List<TelefonoUtil> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}

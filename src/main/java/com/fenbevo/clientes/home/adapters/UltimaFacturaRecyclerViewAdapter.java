/*
 * Shows one card for the latest invoice: the due month's name, capitalized, and the amount, both
 * from a FacturaItem given through setFactura. Tapping the card opens the PDF viewer with the
 * invoice URL and the month name as the document name.
 */
package com.fenbevo.clientes.home.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.facturas.activities.FacturasViewPdfActivity;
import com.fenbevo.clientes.facturas.entities.FacturaItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class UltimaFacturaRecyclerViewAdapter extends RecyclerView.Adapter<UltimaFacturaRecyclerViewAdapter.ViewHolder> {
    public FacturaItem factura;
    /**
     * Due dates arrive as yyyyMMdd and become the full month name in the device locale.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    public static final SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM", Locale.getDefault());

    private void openPdf(String nombreFactura, View v){
        Intent intent = new Intent(v.getContext(), FacturasViewPdfActivity.class);
        // The URL is read from the field at tap time rather than captured at bind.
        intent.putExtra("url_pdf", this.factura.getUrl());
        intent.putExtra("name_factura", nombreFactura);
        v.getContext().startActivity(intent);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String cardMes = "";
        try {
            // The first letter is upper-cased; e.g. a formatted "marzo" becomes "Marzo".
            cardMes = monthFormat.format(dateFormat.parse(this.factura.getFechaVenc()));
            cardMes = cardMes.substring(0, 1).toUpperCase() + cardMes.substring(1);
        }catch (ParseException e) {
            e.printStackTrace();
        }
        holder.monthView.setText(cardMes);
        holder.amountView.setText(this.factura.getImporte());
        // cardMes is reassigned above, so it is copied into a local the click lambda can capture.
        String nombreFactura = cardMes;
        holder.rootView.setOnClickListener(view -> this.openPdf(nombreFactura, view));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_card_factura_fragment, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    public void setFactura(FacturaItem factura) {
        this.factura = factura;
    }

    @Override
    public int getItemCount() {
        // Always exactly one card.
        return 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView monthView;
        public TextView amountView;

        public ViewHolder(@NonNull View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.monthView = rootView.findViewById(R.id.text_view_factura_mes);
            this.amountView = rootView.findViewById(R.id.text_view_factura_monto);
        }
    }
}

/*
 * Shows a list of invoices in a RecyclerView. Each row gets the month name of the due date, the
 * issue date, the amount and the due date. A tap on a row opens FacturasViewPdfActivity, but only
 * if a PDF URL was bound to that row. setFacturas replaces the whole list and redraws every row.
 * getFacturas returns the same list instance the adapter draws from, so a caller can reorder it in
 * place and then call notifyDataSetChanged.
 */
package com.fenbevo.clientes.facturas.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.util.AndroidUtils;
import com.fenbevo.clientes.facturas.activities.FacturasViewPdfActivity;
import com.fenbevo.clientes.facturas.entities.FacturaItem;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FacturasRecyclerViewAdapter extends RecyclerView.Adapter<FacturasRecyclerViewAdapter.FacturaViewHolder> {
    public Context context;
    /**
     * Starts empty, so getItemCount is 0 until setFacturas is called.
     */
    public List<FacturaItem> facturas = new ArrayList<>();

    public static class FacturaViewHolder extends RecyclerView.ViewHolder {
        public TextView descripcion;
        public TextView fecha;
        public TextView importe;
        public TextView vencimiento;
        /**
         * Set by onBindViewHolder. While it is null, for example on a row whose binding threw, the
         * click listener does nothing.
         */
        public String pdfUrl;

        public FacturaViewHolder(View itemView) {
            super(itemView);
            descripcion = itemView.findViewById(R.id.descripcion_factura);
            fecha = itemView.findViewById(R.id.fecha_factura);
            importe = itemView.findViewById(R.id.importe_factura);
            vencimiento = itemView.findViewById(R.id.vto_factura);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pdfUrl != null) {
                        Context context = v.getContext();
                        Intent intent = new Intent(context, FacturasViewPdfActivity.class);
                        // The file name is rebuilt from the text already shown in the row, so it
                        // depends on the strings set in onBindViewHolder rather than on the
                        // FacturaItem.
                        String nombreFactura = ((TextView) v.findViewById(R.id.descripcion_factura)).getText().toString();
                        String periodoFactura = ((TextView) v.findViewById(R.id.fecha_factura)).getText().toString();
                        String vencimientoFactura = ((TextView) v.findViewById(R.id.vto_factura)).getText().toString();
                        // Keeps the third piece after splitting on "/" and prefixes "20". For text
                        // ending in "05/03/24" the pieces are "…05", "03" and "24", giving "2024".
                        // Text with fewer than two slashes makes separa[2] throw, and nothing in
                        // this listener catches it.
                        String separa[] = periodoFactura.split("/");
                        periodoFactura = "20" + separa[2];
                        separa = vencimientoFactura.split("/");
                        vencimientoFactura = "20" + separa[2];
                        // Both branches append a value equal to the due-date year, because the
                        // issue-date year is used only when the two are the same.
                        if (periodoFactura.equals(vencimientoFactura)) {
                            nombreFactura += "_" + periodoFactura;
                        } else {
                            nombreFactura += "_" + vencimientoFactura;
                        }
                        nombreFactura += "_Factura_FenbeVo";
                        // The intent carries three extras: the built file name, the PDF URL, and
                        // the description text, which is the month name.
                        intent.putExtra("Factura_FenbeVo", nombreFactura);
                        intent.putExtra("url_pdf", pdfUrl);
                        intent.putExtra("name_factura", descripcion.getText());
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    public FacturasRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public List<FacturaItem> getFacturas() {
        return facturas;
    }

    @Override
    public void onBindViewHolder(FacturaViewHolder holder, int position) {
        // Holders are recycled, so every field is cleared first. Without this, a row whose binding
        // throws part way would keep the previous row's text and URL.
        holder.pdfUrl = null;
        holder.descripcion.setText("");
        holder.fecha.setText("");
        holder.importe.setText("");
        holder.vencimiento.setText("");
        try {
            // Every step below can throw, for example on a malformed date or a null field; the
            // catch only logs, so a failing row shows only what was set before the exception.
            String vtoText = context.getResources().getString(R.string.vencimiento) + " " + AndroidUtils.formatDate(facturas.get(position).getFechaVenc());
            holder.vencimiento.setText(vtoText);
            // Parses the due date with the pattern yyyyMMdd and prints it as a full month name.
            // The month names come from AndroidUtils.MONTH_NAMES rather than the locale. For
            // "20240315" the month index is 2, so the row shows MONTH_NAMES[2].
            SimpleDateFormat formatDate = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
            SimpleDateFormat format = new SimpleDateFormat("MMMM", Locale.getDefault());
            DateFormatSymbols dfs = new DateFormatSymbols();
            dfs.setMonths(AndroidUtils.MONTH_NAMES);
            format.setDateFormatSymbols(dfs);
            Date fecha = formatDate.parse(facturas.get(position).getFechaVenc());
            String nombreMes = format.format(fecha);
            holder.descripcion.setText(nombreMes);
            holder.fecha.setText(context.getString(R.string.facturas_emision) + " " + AndroidUtils.formatDate(facturas.get(position).getFechaEmision()));
            // The amount string is shown exactly as it arrives, with no formatting.
            holder.importe.setText(facturas.get(position).getImporte());
            // Set last, so an exception above leaves pdfUrl null and the row ignores taps.
            holder.pdfUrl = facturas.get(position).getUrl();
        } catch (Exception e) {
            Log.e(FacturasRecyclerViewAdapter.class.toString(), e.getMessage(), e);
        }
    }

    @Override
    public FacturaViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.factura_item, viewGroup, false);
        return new FacturaViewHolder(view);
    }

    public void setFacturas(List<FacturaItem> facturas) {
        // Stores the caller's list reference without copying it and redraws all rows; later
        // in-place changes to that list become visible after the next notify.
        this.facturas = facturas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return facturas.size();
    }
}

/*
 * Lists the user's procedures. Each row shows the date, the number, the type with its specialty
 * when present, the member name shared by all rows, and a state badge. Tapping a row copies the
 * adapter's afiliado into that procedure and opens DetalleTramiteActivity with it under the
 * "tramite" extra. setTramites replaces the whole list and redraws every row.
 */
package com.fenbevo.clientes.tramites.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.util.AndroidUtils;
import com.fenbevo.clientes.tramites.activities.DetalleTramiteActivity;
import com.fenbevo.clientes.tramites.entities.Tramite;

import java.util.List;

public class ListaTramitesAdapter extends RecyclerView.Adapter<ListaTramitesAdapter.TramiteUtilViewHolder> {

    public class TramiteUtilViewHolder extends RecyclerView.ViewHolder {

        /**
         * Taken from the row's view. It is used for resources and to start the detail activity.
         */
        public Context context;
        public TextView estadoText;
        public TextView afiliadoText;
        public TextView tipoText;
        public TextView numeroText;
        public TextView fechaText;

        public TramiteUtilViewHolder(View v) {
            super(v);
            context = v.getContext();
            estadoText = (TextView)v.findViewById(R.id.estado_tramite);
            afiliadoText = (TextView)v.findViewById(R.id.afiliado_tramite);
            tipoText = (TextView)v.findViewById(R.id.tipo_tramite_text_view);
            numeroText = (TextView)v.findViewById(R.id.numero_tramite);
            fechaText = (TextView)v.findViewById(R.id.fecha_tramite_text_view);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, DetalleTramiteActivity.class);
                    // The position is read at tap time. It is NO_POSITION while the row is being
                    // removed or changed, and that tap is ignored.
                    int posicion = getAdapterPosition();
                    if (posicion == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Tramite tramite = tramites.get(posicion);
                    // Changes the object in the list itself, so it keeps this afiliado after the
                    // detail screen opens.
                    tramite.setAfiliado(afiliado);
                    intent.putExtra("tramite", tramite);
                    context.startActivity(intent);
                }
            });
        }
    }

    public List<Tramite> tramites;
    public String afiliado;

    public ListaTramitesAdapter(List<Tramite> tramites, String afiliado) {
        // With a null argument the field stays unset until setTramites assigns a list.
        if (tramites != null) {
            this.tramites = tramites;
        }
        this.afiliado = afiliado;
    }

    @Override
    public void onBindViewHolder(TramiteUtilViewHolder holder, int position) {


            holder.tipoText.setTextColor(ContextCompat.getColor(holder.context, R.color.stable_dark));
            holder.fechaText.setText(tramites.get(position).getFechaTramite());
            holder.numeroText.setText(holder.context.getString(R.string.numeral_identificador, tramites.get(position).getNumero()));

            // The specialty is appended only when it is non-null and non-empty. For example, tipo
            // "Consulta" and especialidad "Cardiología" give "Consulta - Cardiología".
            if (tramites.get(position).getEspecialidad() != null  && !tramites.get(position).getEspecialidad().equals("")) {
                String texto = tramites.get(position).getTipo() + " - " +  tramites.get(position).getEspecialidad();
                holder.tipoText.setText(texto);
            } else {
                holder.tipoText.setText(tramites.get(position).getTipo());
            }



            holder.afiliadoText.setText(afiliado);

            // Rows are recycled, so size, text, background and padding are reset before the state
            // is applied.
            holder.estadoText.setTextSize(12);
            String estado = tramites.get(position).getEstado();
            holder.estadoText.setText(null);
            holder.estadoText.setBackground(null);
            holder.estadoText.setPadding((int)AndroidUtils.dimensionToPx(50, holder.context), 0, (int) AndroidUtils.dimensionToPx(50, holder.context), 0);
            if (estado != null) {
                // Capitalizes the first letter and lowercases the rest, so "PENDIENTE" becomes
                // "Pendiente". An empty estado throws at charAt(0).
                estado = Character.toUpperCase(estado.charAt(0)) + estado.substring(1).toLowerCase();
                holder.estadoText.setText(Character.toUpperCase(estado.charAt(0)) + estado.substring(1).toLowerCase());

                holder.estadoText.setPadding((int)AndroidUtils.dimensionToPx(50, holder.context), 0, (int) AndroidUtils.dimensionToPx(50, holder.context), 0);

                // The comparisons ignore case. "Pendiente" gets its badge background with no
                // padding and 14sp text.
                if (estado.equalsIgnoreCase("Pendiente")) {
                    holder.estadoText.setBackground(ContextCompat.getDrawable(holder.context, R.drawable.border_item_tramite_pendiente));
                    holder.estadoText.setPadding(0, 0, 0, 0);
                    holder.estadoText.setTextSize(14);
                } else if (estado.equalsIgnoreCase("Observado")){
                    holder.estadoText.setCompoundDrawablesWithIntrinsicBounds(null,null,null, null);
                    holder.estadoText.setBackground(ContextCompat.getDrawable(holder.context, R.drawable.border_item_tramite_observado));
                } else if (estado.equalsIgnoreCase("Aprobado")) {
                    holder.estadoText.setCompoundDrawablesWithIntrinsicBounds(null,null,null, null);
                    holder.estadoText.setBackground(ContextCompat.getDrawable(holder.context, R.drawable.border_item_tramite_aprobado));
                    // "Aprobado" keeps its own background but is displayed as "Finalizado".
                    holder.estadoText.setText("Finalizado");
                } else if (estado.equalsIgnoreCase("Finalizado")) {
                    holder.estadoText.setCompoundDrawablesWithIntrinsicBounds(null,null,null, null);
                    holder.estadoText.setBackground(ContextCompat.getDrawable(holder.context, R.drawable.border_item_tramite_finalizado));
                } else if (estado.equalsIgnoreCase("No requiere autorizaci\u00f3n")) {
                    holder.estadoText.setCompoundDrawablesWithIntrinsicBounds(null,null,null, null);
                    holder.estadoText.setBackground(ContextCompat.getDrawable(holder.context, R.drawable.border_item_tramite_finalizado));
                }
            }



    }

    @Override
    public TramiteUtilViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tramite_item, parent, false);
        return new TramiteUtilViewHolder(v);
    }

    /**
     * Replaces the list reference and redraws every row, not just the changed ones.
     */
    public void setTramites(List<Tramite> tramites) {
        this.tramites = tramites;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tramites.size();
    }
}

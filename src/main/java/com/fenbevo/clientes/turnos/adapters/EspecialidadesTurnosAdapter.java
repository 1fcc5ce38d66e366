/*
 * Lists appointment specialties in a RecyclerView and narrows them by a typed query. It keeps two
 * lists: visibleEspecialidades is what is drawn and what clicks read, while allEspecialidades is a
 * copy of the given specialties that the filter searches. Filtering rewrites the visible list in
 * place and then redraws. A tap passes the tapped specialty to the owning fragment, either as a
 * phone-only one or as a regular selection, and logs an analytics event.
 */
package com.fenbevo.clientes.turnos.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.turnos.entities.EspecialidadTurnos;
import com.fenbevo.clientes.turnos.fragments.ElegirEspecialidadFragment;
import com.fenbevo.clientes.util.GoogleAnalytics;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EspecialidadesTurnosAdapter extends RecyclerView.Adapter<EspecialidadesTurnosAdapter.EspecialidadTurnoViewHolder>{

    public List<EspecialidadTurnos> visibleEspecialidades;
    public List<EspecialidadTurnos> allEspecialidades;
    public ElegirEspecialidadFragment fragment;

    public EspecialidadesTurnosAdapter(ElegirEspecialidadFragment fragment, List<EspecialidadTurnos> especialidades) {
        this.visibleEspecialidades = especialidades;
        // The visible list is the caller's own list object, so filtering clears and refills it;
        // the copy is the fixed source every query searches.
        this.allEspecialidades = new ArrayList<>(visibleEspecialidades);
        this.fragment = fragment;
    }

    @Override
    public EspecialidadTurnoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.turnos_especialidad_item, parent, false);
        return new EspecialidadTurnoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final EspecialidadTurnoViewHolder holder, int position) {
        try {

            holder.especialidadText.setText(visibleEspecialidades.get(position).getAbre());

            // A visualiza value of "V", in any case, makes the row show its message and sends the
            // tap to mostrarTelefonico instead of seleccionarEspecialidad.
            if (visibleEspecialidades.get(position).getVisualiza().equalsIgnoreCase("V")) {
                holder.telefonicaText.setVisibility(View.VISIBLE);
                holder.telefonicaText.setText(visibleEspecialidades.get(position).getMensaje());


                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read when the click happens, not when the row was bound,
                        // so a row bound before a refilter still resolves to the item it now
                        // shows.
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                            return;
                        }
                        fragment.mostrarTelefonico(visibleEspecialidades.get(holder.getAdapterPosition()));
                        GoogleAnalytics.logEvent2(fragment.getContext(), "AND_TURNOS_ELEGIRPRAC");
                    }
                });
            }
            else {
                holder.telefonicaText.setVisibility(View.GONE);

                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                            return;
                        }
                        fragment.seleccionarEspecialidad(visibleEspecialidades.get(holder.getAdapterPosition()));
                        GoogleAnalytics.logEvent2(fragment.getContext(), "AND_TURNOS_ELEGIRPRAC");
                    }
                });
            }
        } catch (Exception ex){
            // Any failure while binding is logged, and the row keeps whatever its recycled views
            // held.
            Log.e(EspecialidadesTurnosAdapter.class.toString(), ex.getMessage(), ex);
        }

    }

    public Filter filter = new Filter() {
        @Override
        public FilterResults performFiltering(CharSequence charSequence) {

            // Results are gathered in a new list; publishResults copies them into the visible
            // list on the UI thread and asks for a redraw.
            List<EspecialidadTurnos> filtradas = new ArrayList<>();

            if (charSequence != null && charSequence.length() > 0 ) {
                for (EspecialidadTurnos item : allEspecialidades) {
                    // Matching is a substring test that ignores case and accents: the name
                    // "Cardiología" becomes "CARDIOLOGIA", which contains the query "cardio"
                    // reduced to "CARDIO", so it is kept.
                    String nombreSpec = removeAccents(item.getAbre().toUpperCase(Locale.getDefault()));
                    if (nombreSpec.contains(removeAccents(charSequence.toString().toUpperCase(Locale.getDefault()))))
                        filtradas.add(item);
                }
            } else {
                // An empty or null query restores every specialty.
                filtradas.addAll(allEspecialidades);
            }

            FilterResults results = new FilterResults();
            results.values = filtradas;
            results.count = filtradas.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            if (filterResults != null && filterResults.values != null) {
                visibleEspecialidades.clear();
                visibleEspecialidades.addAll((List<EspecialidadTurnos>) filterResults.values);
            }
            notifyDataSetChanged();
        }
    };

    public static String removeAccents(String input) {
        // NFD splits an accented letter into its base letter plus a combining mark, and the regex
        // drops the marks, so "Á" becomes "A"; null passes through as null.
        return input == null ? null : Normalizer.normalize(input, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
    }

    public void clear2() {
        allEspecialidades.clear();
        visibleEspecialidades.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return visibleEspecialidades.size();
    }


    public Filter getFilter() {
        return filter;
    }

    public void setEspecialidades(List<EspecialidadTurnos> especialidades) {
        // The drawn list is replaced and the filter's source is copied from it.
        this.visibleEspecialidades = especialidades;
        this.allEspecialidades = new ArrayList<>(especialidades);
        notifyDataSetChanged();
    }

    public class EspecialidadTurnoViewHolder extends RecyclerView.ViewHolder {

        public TextView especialidadText;
        public TextView telefonicaText;

        public View rootView;


        public EspecialidadTurnoViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            especialidadText = itemView.findViewById(R.id.especialidad);
            telefonicaText = itemView.findViewById(R.id.especialidad_es_telefonica);

        }
    }

}

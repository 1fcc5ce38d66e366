/*
 * Shows up to four appointments, earliest first, plus a footer row that opens the appointments
 * section. setTurnos sorts the given list by start timestamp and keeps the first four, and
 * removeTurno drops one by consultation id. Each card shows day, time and specialty, a video-call
 * icon for qualifying virtual visits, and the member's name when the appointment belongs to a
 * minor family member. onCreateViewHolder stores the parent's context, which onBindViewHolder then
 * uses to reach the application object. Tapping a card starts the detail screen for a result
 * through the HomeFragment given to the constructor.
 */
package com.fenbevo.clientes.home.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.home.fragments.HomeFragment;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.turnos.activities.DetalleTurnoActivity;
import com.fenbevo.clientes.turnos.entities.Turno;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TurnoRecyclerViewAdapter extends RecyclerView.Adapter<TurnoRecyclerViewAdapter.ViewHolder> {
    /**
     * Null until setTurnos runs; getItemCount, getItemViewType and isEmpty read it without a
     * check.
     */
    public List<Turno> turnos;
    /**
     * Start times are parsed with the twelve-digit pattern yyyyMMddHHmm and reformatted as day
     * plus short month and as 24-hour time; all three formats use the device locale and are shared
     * by every instance.
     */
    public static final SimpleDateFormat dateTimeFormat;
    public static final SimpleDateFormat dayMonthFormat;
    public static final SimpleDateFormat timeFormat;
    /**
     * Assigned in onCreateViewHolder, so it holds a context before any bind runs.
     */
    public Context context;
    public HomeFragment fragment;

    static {
        dateTimeFormat = new SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault());
        dayMonthFormat = new SimpleDateFormat("dd MMM", Locale.getDefault());
        timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    }

    public TurnoRecyclerViewAdapter(HomeFragment fragment) {
        this.fragment = fragment;
    }

    private void openTurnoDetail(Turno turno, View v){
        Intent intent = new Intent(v.getContext(), DetalleTurnoActivity.class);
        intent.putExtra("detalle", turno);
        // Started from the fragment with DETALLE_TURNO_REQUEST so the result is delivered to
        // HomeFragment.
        this.fragment.startActivityForResult(intent, HomeFragment.DETALLE_TURNO_REQUEST);
    }

    /**
     * Matches getIdConsulta ignoring case, removes only the first match, and refreshes even when
     * nothing matched.
     */
    public void removeTurno(Turno turno){
        for(int i = 0; i < turnos.size(); i++) {
            if (turnos.get(i).getIdConsulta().equalsIgnoreCase(turno.getIdConsulta())) {
                turnos.remove(i);
                break;
            }
        }
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return this.turnos.isEmpty();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The footer position fails the size check and gets no binding here.
        if(this.turnos != null && position < this.turnos.size()) {
            Turno turno = this.turnos.get(position);
            String date = "";
            String time = "";
            // When the start time cannot be parsed, date and time are shown blank instead of
            // failing the bind.
            try {
                Date dateTime = dateTimeFormat.parse(turno.getFechaDesde());
                date = dayMonthFormat.format(dateTime);
                time = timeFormat.format(dateTime);
            } catch (ParseException ignored) {
            }
            holder.dateView.setText(date);
            holder.timeView.setText(time);
            holder.categoryView.setText(turno.getEspeDeno());

            // The video-call icon is shown only for virtual appointments with a call URL and is
            // hidden otherwise, so a recycled holder never keeps a stale icon.
            if(turno.getConsultorio().equalsIgnoreCase("Swiss Medical Center Virtual")
                    && !"".equals(turno.getUrlVideollamada())){
                holder.videoCallIcon.setVisibility(View.VISIBLE);
            } else {
                holder.videoCallIcon.setVisibility(View.GONE);
            }

            // The name starts blank on each bind and is set only when the appointment's inte
            // equals a member's numerically parsed inte from the application's minor-member list;
            // if several match, the last one wins.
            SwissApplication app = ((SwissApplication) context.getApplicationContext());
            List<MiembroGrupoFamiliar> integrantes = app.getMinorMembers();
            holder.nameView.setText("");
            for(MiembroGrupoFamiliar mgf : integrantes){
                if(Integer.parseInt(mgf.getInte()) == turno.getInte()){
                    holder.nameView.setText(mgf.getNombre());
                }
            }

            holder.cardView.setOnClickListener(view -> {
                this.openTurnoDetail(turno, view);
            });
        }
    }

    @Override
    public int getItemCount() {
        // turnos mas el footer
        return this.turnos.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below the list size are appointment cards (type 1); the one extra position is
        // the footer (type 2).
        if(position < this.turnos.size()){
            return 1;
        }
        return 2;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        context = parent.getContext();
        if(viewType == 1){
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.home_card_turno_fragment, parent, false);
        }else{
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.home_card_turno_footer, parent, false);
            // Only the footer gets a listener at creation; card listeners are set per bind because
            // they depend on the appointment.
            v.setOnClickListener(v1 ->{
                ((SwissSideMenuActivity) v1.getContext())
                        .navigateToItem(R.id.nav_turnos);
            });
        }
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    public void setTurnos(List<Turno> turnos) {
        // Keeps the smaller of the list size and four; e.g. 6 appointments keep 4, and 3 keep 3.
        Integer turnosALaVista = 4;
        if(turnos.size() <= 4){
            turnosALaVista = turnos.size();
        }
        // Sorts the caller's list in place by comparing start strings lexically, which for
        // fixed-width yyyyMMddHHmm values matches chronological order.
        Collections.sort(turnos, (t1, t2) -> t1.getFechaDesde().compareTo(t2.getFechaDesde()));
        // subList returns a view backed by the caller's list, so removeTurno's removals also
        // change that list.
        this.turnos = turnos.subList(0, turnosALaVista);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View cardView;
        public TextView dateView;
        public TextView timeView;
        public TextView categoryView;
        public TextView nameView;
        public ImageView videoCallIcon;

        public ViewHolder(@NonNull View cardView) {
            super(cardView);
            this.cardView = cardView;
            this.dateView = this.cardView.findViewById(R.id.text_view_turno_fecha);
            this.timeView = this.cardView.findViewById(R.id.text_view_turno_hora);
            this.categoryView = this.cardView.findViewById(R.id.text_view_turno_rubro);
            this.nameView = this.cardView.findViewById(R.id.text_view_turno_nombre);
            this.videoCallIcon = this.cardView.findViewById(R.id.videollamada_imageView);
            CardView cardViewIrATurnos = this.cardView.findViewById(R.id.cardViewIrATurnos);
        }
    }
}

/*
 * Shows the user's turnos sorted by start time, merging turnos from Dr. App with the regular ones.
 * updateTurnos turns each Dr. App response into a Turno, filling fields the response lacks with
 * fixed values, adds every turno to both the shown list and allTurnos, then sorts and refreshes.
 * filterTurnos rebuilds the shown list from allTurnos and tells MisTurnosFragment whether to show
 * its empty state. Binding reads Dr. App start times as epoch milliseconds and the rest as
 * yyyyMMddHHmm text, and mode decides whether rows are highlighted and open DetalleTurnoActivity
 * on tap.
 */
package com.fenbevo.clientes.turnos.adapters;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.turnoDrApp.entities.ResponseTurnosDrAppPorAfiliado;
import com.fenbevo.clientes.turnos.activities.DetalleTurnoActivity;
import com.fenbevo.clientes.turnos.entities.FilterTurnos;
import com.fenbevo.clientes.turnos.entities.Turno;
import com.fenbevo.clientes.turnos.fragments.MisTurnosFragment;
import com.fenbevo.clientes.util.GoogleAnalytics;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TurnosRecyclerViewAdapter extends RecyclerView.Adapter<TurnosRecyclerViewAdapter.TurnosViewHolder> {

    /**
     * Parses non-Dr. App start times: 12 digits for year, month, day, hour and minute.
     */
    public SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault());
    public SimpleDateFormat monthFormat;
    public SimpleDateFormat timeFormat;
    /**
     * Replaces the locale's short month names, so month index 0 prints as "Ene" and 11 as "Dic"
     * whatever the device language.
     */
    public String[] shortMonths = {"Ene", "Feb", "Mar", "Abr", "May", "Jun", "Jul", "Ago", "Sep", "Oct", "Nov", "Dic"};
    /**
     * turnos is what the list shows; allTurnos keeps every turno added and is the source
     * filterTurnos rebuilds from.
     */
    public List<Turno> turnos;
    public List<Turno> allTurnos;
    // 0: turnos seleccionables, 1: turnos mostrados deshabilitados
    public int mode;
    public MisTurnosFragment fragment;
    public boolean drAppList;
    /**
     * Compares start times in milliseconds, reading Dr. App fechaDesde as epoch milliseconds and
     * the rest as yyyyMMddHHmm text; if either cannot be read, fechaDesde is compared as strings.
     */
    public Comparator<Turno> turnoComparator = new Comparator<Turno>() {
        @Override
        public int compare(Turno o1, Turno o2) {
            Long t1 = turnoMillis(o1);
            Long t2 = turnoMillis(o2);
            if (t1 != null && t2 != null) {
                return t1.compareTo(t2);
            }
            return o1.getFechaDesde().compareTo(o2.getFechaDesde());
        }
    };

    private Long turnoMillis(Turno turno) {
        try {
            if ("DrApp".equals(turno.getTipoTurno())) {
                return Long.parseLong(turno.getFechaDesde());
            }
            return apiDateFormat.parse(turno.getFechaDesde()).getTime();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The fragment must be a MisTurnosFragment or the cast throws ClassCastException. turnos is
     * kept as given, so the caller and this adapter share that list, while allTurnos starts as a
     * separate copy.
     */
    public TurnosRecyclerViewAdapter(List<Turno> turnos, Fragment fragment, boolean drAppList){
        this.fragment = (MisTurnosFragment) fragment;
        this.turnos = turnos;
        this.mode = 0;
        this.allTurnos = new ArrayList<>(turnos);
        this.drAppList = drAppList;

        monthFormat = new SimpleDateFormat("MMM", Locale.getDefault());
        timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // Map short months
        DateFormatSymbols dfs = DateFormatSymbols.getInstance();
        // DateFormatSymbols.getInstance returns a new instance, so changing its months affects
        // only monthFormat.
        dfs.setShortMonths(shortMonths);
        monthFormat.setDateFormatSymbols(dfs);
    }

    /**
     * Only the shown list is cleared; allTurnos is appended to and keeps what the constructor and
     * earlier calls put there.
     */
    public void updateTurnos(
            List<Turno> turnos,
            List<ResponseTurnosDrAppPorAfiliado> responseTurnos,
            List<MiembroGrupoFamiliar> miembrosGrupoFamiliar
    ){
        // Se limpia la lista
        this.turnos.clear();

        // Se agregan los turnos desde Dr. App
        if (!responseTurnos.isEmpty()) {
            for (ResponseTurnosDrAppPorAfiliado responseTurno: responseTurnos) {
                Turno drAppTurno = new Turno();
                drAppTurno.setFechaDesde(responseTurno.fecha);
                drAppTurno.setTitularDocumento(responseTurno.prestador.razonSocial);
                drAppTurno.setEsVideollamada("false");
                drAppTurno.setFechaDesdeDia(responseTurno.fecha);
                drAppTurno.setIdConsulta("5279045");
                drAppTurno.setTitularNombre(responseTurno.prestador.nombreAbreviado);
                drAppTurno.setEspe(String.valueOf(responseTurno.prestador.codigo));
                // The patient's name comes from the family member whose inte equals the response's
                // integrante, both parsed as integers, so "01" matches "1". Non-numeric text
                // throws NumberFormatException, with no match the name stays unset, and if several
                // match the last one wins.
                for (MiembroGrupoFamiliar miembroGrupoFamiliar : miembrosGrupoFamiliar) {
                    if (Integer.parseInt(miembroGrupoFamiliar.getInte()) == Integer.parseInt(responseTurno.afiliado.integrante)) {
                        drAppTurno.setNombre(miembroGrupoFamiliar.getNombre());
                    }
                }
                drAppTurno.setUrlVideollamada("");
                drAppTurno.setFechaHasta(responseTurno.fecha);
                drAppTurno.setDomicilio(responseTurno.prestador.lugarAtencion.domicilio);
                drAppTurno.setConsulId(String.valueOf(responseTurno.prestador.lugarAtencion.id));
                drAppTurno.setGeneradoPorPortal("0");
                drAppTurno.setApe(responseTurno.prestador.nombreAbreviado);
                drAppTurno.setMostrarMedicoTicket("false");
                drAppTurno.setEspeDeno(responseTurno.especialidad);
                drAppTurno.setObservacion("Turno tomado desde drapp");
                // contrato is trimmed first because Long.parseLong rejects surrounding spaces.
                drAppTurno.setContra(Long.parseLong(responseTurno.afiliado.contrato.trim()));
                drAppTurno.setIdCentro(responseTurno.prestador.lugarAtencion.id);
                // filterTurnos and onBindViewHolder test this "DrApp" tag to tell Dr. App turnos
                // apart.
                drAppTurno.setTipoTurno("DrApp");
                drAppTurno.setWorkflow(1);
                drAppTurno.setNombreAbreReemplazado("");
                drAppTurno.setProtocoloId("");
                // Every Dr. App turno gets inte 0, so in filterTurnos it passes only when the
                // filter's family-group list contains 0.
                drAppTurno.setInte(0);
                drAppTurno.setPrepaga(responseTurno.afiliado.prepaga);
                drAppTurno.setConsultorio("");
                drAppTurno.setIdConsulCentro(String.valueOf(responseTurno.prestador.lugarAtencion.id));
                drAppTurno.setDetalle("Pendiente");
                drAppTurno.setFechaHastaDia(responseTurno.fecha);
                drAppTurno.setTitularApellido(String.valueOf(responseTurno.prestador.codigo));
                drAppTurno.setSectorId(null);
                drAppTurno.setRequiereAutorizPrev("");
                drAppTurno.setConsulDescripcion("turno desde modulo dr app");
                drAppTurno.setApeRazonReemplazado("");
                drAppTurno.setTelefonoCentro("0000-000-0000");
                drAppTurno.setEstadoTurno("0");
                drAppTurno.setDrApp(responseTurno.drapp);

                this.turnos.add(drAppTurno);
                this.allTurnos.add(drAppTurno);
            }
        }

        // Se agregan el resto de los turnos
        for (Turno turno: turnos) {
            this.turnos.add(turno);
            this.allTurnos.add(turno);
        }

        // Only the shown list is sorted; allTurnos keeps insertion order, and filterTurnos sorts
        // its own result.
        Collections.sort(this.turnos, turnoComparator);

        notifyDataSetChanged();
    }

    public void clearTurnos(){
        this.turnos.clear();
        this.allTurnos.clear();
        notifyDataSetChanged();
    }

    public void filterTurnos(FilterTurnos filtro){
        turnos.clear();

        for (Turno turno: allTurnos) {
            // A turno is kept when its inte is in the filter list, in either mode. With a list of
            // [0, 2], every Dr. App turno (inte 0) and member 2's turnos stay.
            if (filtro.getFiltroGrupoFamiliar().contains(turno.getInte()))
                turnos.add(turno);
        }

        Collections.sort(this.turnos, turnoComparator);
        notifyDataSetChanged();
        // The empty-state check runs after the refresh so the fragment matches the rebuilt list.
        if (this.turnos.isEmpty()) {
            this.fragment.showEmptyState(true);
        } else {
            this.fragment.hideEmptyState();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull TurnosViewHolder holder, int position) {
        // Any exception while binding, such as a parse failure or a null consultorio, stops at
        // that step and is logged; fields not yet set keep whatever the recycled holder last
        // showed.
        try{
            Turno turno = turnos.get(position);
            String tipoTurno = (turnos.get(position).getTipoTurno());
            /**
             * Flag para saber si el turno es o no de DrApp
             */
            Boolean isDrApp = tipoTurno != null && tipoTurno.equals("DrApp");
            Calendar calendar = Calendar.getInstance();

            if (isDrApp) {
                // Dr. App fechaDesde holds epoch milliseconds as text, and Calendar reads it in
                // the device's default time zone.
                long miliseconds = Long.parseLong(turno.getFechaDesde());
                Date d = new Date(miliseconds);
                calendar.setTime(d);

                holder.diaText.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
                holder.horaText.setText(timeFormat.format(calendar.getTime()));
                holder.mesText.setText(monthFormat.format(calendar.getTime()));

            }else {
                calendar.setTime(apiDateFormat.parse(turnos.get(position).getFechaDesde()));
                holder.diaText.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
                holder.horaText.setText(timeFormat.format(calendar.getTime()));
                holder.mesText.setText(monthFormat.format(calendar.getTime()));
            }

            // The icon is hidden only when the video URL is exactly empty and the consultorio is
            // not the virtual center; Dr. App turnos set both to empty text, so theirs is hidden.
            if("".equals(turno.getUrlVideollamada()) && !turno.getConsultorio().equalsIgnoreCase("Swiss Medical Center Virtual")){
                holder.videollamadaIcon.setVisibility(View.GONE);
            }else{
                holder.videollamadaIcon.setVisibility(View.VISIBLE);
            }
            if(drAppList && !isDrApp){
                holder.personaText.setText(turnos.get(position).getNombre());
            }else{
                holder.personaText.setText(turnos.get(position).getNombre());
            }

            // Fills a format string with titularNombre and titularApellido; for Dr. App turnos
            // these hold the prestador's short name and code.
            holder.doctorText.setText(fragment.getString(R.string.turnos_listado_nombre, turnos.get(position).getTitularNombre(), turnos.get(position).getTitularApellido()));
            holder.especialidadText.setText(turnos.get(position).getEspeDeno());
            holder.centroText.setText(turnos.get(position).getConsultorio());
            holder.direccionText.setText(turnos.get(position).getDomicilio());

            // Mode 0 colors the date with the primary color and keeps the row clickable, mode 1
            // grays it and turns clicks off, and any other value leaves the holder's previous
            // look.
            if (mode == 0) {
                holder.diaText.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.colorPrimary));
                holder.mesText.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.colorPrimary));
                holder.itemView.setClickable(true);
            } else if (mode == 1) {
                holder.diaText.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.gray_36));
                holder.mesText.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.gray_36));
                holder.itemView.setClickable(false);
            }


        }catch (Exception e){
            Log.e(TurnosRecyclerViewAdapter.class.toString(),e.getMessage(),e);
        }

    }

    @NonNull
    @Override
    public TurnosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TurnosViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.turnos_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return turnos.size();
    }

    public class TurnosViewHolder extends RecyclerView.ViewHolder{
        public TextView diaText;
        public TextView mesText;
        public TextView horaText;
        public TextView especialidadText;
        public TextView personaText;
        public TextView centroText;
        public TextView direccionText;
        public TextView doctorText;
        public ImageView videollamadaIcon;

        private TurnosViewHolder(View itemView) {
            super(itemView);
            diaText = itemView.findViewById(R.id.dia_turno);
            mesText = itemView.findViewById(R.id.mes_turno);
            horaText = itemView.findViewById(R.id.hora_turno);
            especialidadText = itemView.findViewById(R.id.especialidad_turno);
            personaText = itemView.findViewById(R.id.persona_turno);
            centroText = itemView.findViewById(R.id.centro_turno);
            direccionText = itemView.findViewById(R.id.direccion_turno);
            doctorText = itemView.findViewById(R.id.doctor_turno);
            videollamadaIcon = itemView.findViewById(R.id.videollamada_imageView);


            // Set once per holder and checks mode at click time, so a change of mode applies to
            // existing rows without new listeners.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (mode == 0 && position != RecyclerView.NO_POSITION) {
                        Intent intent = new Intent(itemView.getContext(), DetalleTurnoActivity.class);
                        // The Turno goes in as an extra for DetalleTurnoActivity, and request code
                        // 23 comes back through the fragment's onActivityResult.
                        intent.putExtra("detalle", turnos.get(position));
                        fragment.startActivityForResult(intent, MisTurnosFragment.DETALLE_TURNO_REQUEST);
                        GoogleAnalytics.logEvent2(fragment.getContext(),"AND_TURNOS_VERTURNO");
                    }

                }
            });

        }
    }
}

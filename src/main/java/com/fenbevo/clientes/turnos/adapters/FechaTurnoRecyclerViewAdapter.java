/*
 * Shows available appointment slots for ConfeccionTurnoActivity, one row per slot with center,
 * doctor and time. The rows come from setTurnos or from filterByRange, which narrows a given list
 * to an hour window. A tap hands the doctor's shown name and the slot back to the activity and
 * logs an analytics event.
 */
package com.fenbevo.clientes.turnos.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.turnos.activities.ConfeccionTurnoActivity;
import com.fenbevo.clientes.turnos.entities.TurnoDisponibles;
import com.fenbevo.clientes.util.GoogleAnalytics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FechaTurnoRecyclerViewAdapter extends RecyclerView.Adapter<FechaTurnoRecyclerViewAdapter.FechaTurnoViewHolder>{

    public List<TurnoDisponibles> turnos;
    public ConfeccionTurnoActivity activity;

    /**
     * Parses a slot's fecha followed by its hora, so fecha must be yyyyMMdd and hora HHmm;
     * timeFormat then renders only the time.
     */
    public SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault());
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public FechaTurnoRecyclerViewAdapter(ConfeccionTurnoActivity activity) {
        this.activity = activity;
        this.turnos = new ArrayList<>();
    }

    @Override
    public FechaTurnoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.turnos_fecha_turno_item, parent, false);

        return new FechaTurnoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FechaTurnoViewHolder holder, int position) {
        try {
            holder.centroText.setText(turnos.get(position).getCentroDesc());
            // The doctor is shown as surname, a space, then first name.
            holder.medicoText.setText(turnos.get(position).getTitular().getApeRazon().concat(" ").concat(turnos.get(position).getTitular().getNombreAbre()));
            // For example, hora "0930" appended to the fecha parses to that day at 09:30 and is
            // displayed as "09:30". If parsing fails the error is logged, and the hour text and
            // fecha keep whatever the recycled holder had.
            holder.fecha = dateTimeFormat.parse(turnos.get(position).getFecha().concat(turnos.get(position).getHora()));
            holder.horaText.setText(timeFormat.format(holder.fecha));
        } catch (ParseException ex){
            Log.e(FechaTurnoRecyclerViewAdapter.class.toString(), ex.getMessage(), ex);
        }
    }

    @Override
    public int getItemCount() {
        return turnos.size();
    }

    public void setTurnos(List<TurnoDisponibles> turnos) {
        // Keeps the caller's list itself, so a later clear() empties that same list.
        this.turnos = turnos;
        notifyDataSetChanged();
    }

    public void clear() {
        turnos.clear();
        notifyDataSetChanged();
    }


    public class FechaTurnoViewHolder extends RecyclerView.ViewHolder {

        public TextView medicoText;
        public TextView horaText;
        public TextView centroText;
        public Date fecha;

        public FechaTurnoViewHolder(View itemView) {
            super(itemView);

            medicoText = itemView.findViewById(R.id.nombre_medico_turno);
            horaText = itemView.findViewById(R.id.hora_turno);
            centroText = itemView.findViewById(R.id.nombre_center_turno);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The code passed to the activity is the doctor name as shown in the tapped
                    // row, set before the slot itself is selected.
                    activity.setSelectedCode(((TextView)view.findViewById(R.id.nombre_medico_turno)).getText().toString());
                    activity.selectTurno(turnos.get(position));
                    GoogleAnalytics.logEvent2(activity, "AND_TURNOS_CONFIRMARTURN");
                }
            });
        }
    }

    public void filterByRange(List<TurnoDisponibles> turnos, String desde, String hasta ){
        this.turnos = new ArrayList<>(turnos);
        // Slots are filtered unless desde is "2359" while hasta is not; in that case every slot is
        // kept. Bounds are inclusive and compared as numbers: with desde "0800" and hasta "1200",
        // hora "0930" becomes 930 and is kept, while "1230" is dropped. Hora values must be
        // numeric or Long.valueOf throws.
        if (!desde.equalsIgnoreCase("2359") || hasta.equalsIgnoreCase("2359")){
            this.turnos.clear();
            for (TurnoDisponibles t : turnos)
                if (Long.valueOf(t.getHora()) >= Long.valueOf(desde)  &&   Long.valueOf(t.getHora()) <= Long.valueOf(hasta)  )
                    this.turnos.add(t);
        }
        notifyDataSetChanged();
    }

}

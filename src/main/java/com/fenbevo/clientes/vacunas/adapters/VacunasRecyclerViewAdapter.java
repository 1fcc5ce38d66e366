/*
 * Shows vaccination records as list rows: the date is split into day, month and year, followed by
 * the name, synonym and center. The adapter keeps the caller's list by reference as the displayed
 * data, plus a separate copy that addVacunas and clearVacunas update in step. addVacunas merges
 * new records without duplicates and re-sorts newest first before notifying the RecyclerView.
 * onCreateViewHolder inflates vacunas_item, and onBindViewHolder fills it from the record at that
 * position.
 */
package com.fenbevo.clientes.vacunas.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.vacunas.entities.MisVacunas;
import com.fenbevo.clientes.vacunas.fragments.VacunasFragment;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class VacunasRecyclerViewAdapter extends RecyclerView.Adapter<VacunasRecyclerViewAdapter.VacunasViewHolder> {

    public List<MisVacunas> vacunas;
    public List<MisVacunas> vacunasCopy;

    /**
     * These Spanish short month names replace the locale's in monthFormat, so "MMM" always prints
     * them; month index 2, for example, gives "Mar".
     */
    public String[] monthNames = {"Ene", "Feb", "Mar", "Abr", "May", "Jun", "Jul", "Ago", "Sep", "Oct", "Nov", "Dic" };
    public SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.getDefault());
    public SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", Locale.getDefault());
    public SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.getDefault());

    /**
     * Sorts by fecha in descending order: with fechas 100 and 200, comparing o2 to o1 puts 200
     * first.
     */
    public Comparator<MisVacunas> byDateDesc = (o1, o2) -> o2.getFecha().compareTo(o1.getFecha());

    public VacunasRecyclerViewAdapter(List<MisVacunas> vacunas, Fragment fragment) {
        super();

        VacunasFragment vacunasFragment = (VacunasFragment)fragment;

        // Kept by reference, so add and clear change the caller's own list; the copy is a separate
        // ArrayList.
        this.vacunas = vacunas;
        vacunasCopy = new ArrayList<>(vacunas);

        DateFormatSymbols dfs = DateFormatSymbols.getInstance();
        dfs.setShortMonths(monthNames);
        monthFormat.setDateFormatSymbols(dfs);
    }

    public void addVacunas(List<MisVacunas> nuevasVacunas) {

        for(MisVacunas vacuna : nuevasVacunas) {
            // Duplicates are detected with contains, that is MisVacunas.equals, and are skipped in
            // both lists.
            if(!vacunas.contains(vacuna)) {
                vacunas.add(vacuna);
                vacunasCopy.add(vacuna);
            }
        }

        // Only vacunas is sorted; vacunasCopy stays in insertion order.
        Collections.sort(vacunas, byDateDesc);
        notifyDataSetChanged();
    }

    public void clearVacunas() {

        vacunas.clear();
        vacunasCopy.clear();

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(VacunasViewHolder vacunaViewHolder, int i) {
        try {
            Calendar cal = Calendar.getInstance();
            // fecha is in epoch milliseconds; each of the three formatters prints one part of the
            // same instant.
            cal.setTimeInMillis(vacunas.get(i).getFecha());
            vacunaViewHolder.dayText.setText(dayFormat.format(cal.getTime()));
            vacunaViewHolder.monthText.setText(monthFormat.format(cal.getTime()));
            vacunaViewHolder.yearText.setText(yearFormat.format(cal.getTime()));
            vacunaViewHolder.nameText.setText(com.fenbevo.clientes.core.util.StringUtils.toTitleCase(vacunas.get(i).getPrestacion()));
            // The synonym is blanked explicitly so a recycled row never keeps the previous
            // record's text.
            if(vacunas.get(i).getSinonimo() != null) {
                vacunaViewHolder.synonymText.setText(com.fenbevo.clientes.core.util.StringUtils.toTitleCase(vacunas.get(i).getSinonimo()));
            } else {
                vacunaViewHolder.synonymText.setText("");
            }
            vacunaViewHolder.centerText.setText(com.fenbevo.clientes.core.util.StringUtils.toTitleCase(vacunas.get(i).getPrestador()));
        } catch (Exception e) {
            // A failure is only logged: fields set before it show the new text, and later fields
            // keep what the recycled view showed.
            Log.e(VacunasRecyclerViewAdapter.class.toString(), e.getMessage(), e);
        }
    }

    @Override
    public VacunasViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.vacunas_item, viewGroup, false);

        return new VacunasViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return vacunas.size();
    }

    public class VacunasViewHolder extends RecyclerView.ViewHolder {

        public TextView dayText;
        public TextView monthText;
        public TextView yearText;
        public TextView nameText;
        public TextView synonymText;
        public TextView centerText;

        private VacunasViewHolder(View itemView) {
            super(itemView);

            dayText =  itemView.findViewById(R.id.dia_vacuna);
            monthText = itemView.findViewById(R.id.mes_vacuna);
            yearText = itemView.findViewById(R.id.ano_vacuna);
            nameText = itemView.findViewById(R.id.nombre_vacuna);
            synonymText = itemView.findViewById(R.id.sinonimo_vacuna);
            centerText = itemView.findViewById(R.id.centro_vacuna);
        }
    }
}

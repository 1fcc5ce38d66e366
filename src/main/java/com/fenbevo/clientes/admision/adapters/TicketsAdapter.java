/*
 * Shows tickets in a RecyclerView, one row per ticket with its number, estimated wait, people
 * ahead, center, service and family member's name. The list is held in a final field and read as
 * given, and rows are bound from it on demand. Taps emit the row's ticket through clickSubject,
 * which callers observe via getItemClicks.
 */
package com.fenbevo.clientes.admision.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.admision.entities.Ticket;
import com.fenbevo.clientes.core.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class TicketsAdapter extends RecyclerView.Adapter<TicketsAdapter.ViewHolder> {

    /**
     * A PublishSubject delivers only the clicks that happen after a subscriber attaches, so
     * earlier taps are not replayed.
     */
    public final PublishSubject<Ticket> clickSubject = PublishSubject.create();
    public final List<Ticket> tickets;

    public TicketsAdapter(List<Ticket> tickets) {
        this.tickets = tickets;
    }

    public Observable<Ticket> getItemClicks() {
        return clickSubject;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nroTicket;
        public TextView espera;
        public TextView fila;
        public TextView centro;
        public TextView guardia;
        public TextView nombre;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                               .inflate(R.layout.admision_ticket_item, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Ticket ticket = tickets.get(position);

        holder.nroTicket.setText(ticket.getTaskNum());
        // The wait is formatted by StringUtils.formatMinutes and then placed into the
        // approximate-minutes string.
        holder.espera.setText(holder.espera.getContext().getString(R.string.admision_min_aprox, StringUtils.formatMinutes(ticket.getEstimatedWaitTime())));
        // Negative counts are clamped to zero, e.g. -1 shows "0" and 3 shows "3".
        holder.fila.setText(String.valueOf(ticket.getPeopleAhead() >= 0 ? ticket.getPeopleAhead() : 0));
        holder.centro.setText(ticket.getOrganizationDescription());
        holder.guardia.setText(ticket.getServiceDescription());
        // A ticket without a member gets a blank name, which also clears text left over from a
        // recycled row.
        if (ticket.getIntegrante() != null) {
            holder.nombre.setText(ticket.getIntegrante().getNombre());
        } else {
            holder.nombre.setText("");
        }
        
        // The listener is replaced on every bind, so a recycled row reports the ticket now at its
        // position.
        holder.itemView.setOnClickListener(v -> onItemClick(ticket, v));
    }

    private void onItemClick(Ticket ticket, View view) {
        clickSubject.onNext(ticket);
    }
}

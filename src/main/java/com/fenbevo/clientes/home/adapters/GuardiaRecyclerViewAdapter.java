/*
 * Lists the user's queue tickets as cards, optionally followed by a footer card that opens the
 * admission section. layoutMode controls both: a value above zero adds the footer position, and
 * zero stretches each ticket card to the parent's width. setTickets must supply a list before
 * counts are requested. Tapping a ticket opens either its turn screen or its queue screen,
 * depending on how many people are ahead.
 */
package com.fenbevo.clientes.home.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.admision.activities.EsTuTurnoActivity;
import com.fenbevo.clientes.admision.activities.FilaActivity;
import com.fenbevo.clientes.admision.entities.Ticket;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;

import java.util.List;

public class GuardiaRecyclerViewAdapter extends RecyclerView.Adapter<GuardiaRecyclerViewAdapter.ViewHolder> {

    /**
     * Zero gives full-width ticket cards and no footer. A value above zero adds the footer, and a
     * negative value gives neither.
     */
    public int layoutMode;
    public List<Ticket> tickets;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Footer positions bind nothing, because their click listener is set when the view is
        // created.
        if (position < tickets.size()){
            Ticket ticket = tickets.get(position);
            holder.ticketNumberText.setText(ticket.getTaskNum());
            holder.queueText.setText(String.valueOf(ticket.getPeopleAhead()));
            holder.centerText.setText(ticket.getOrganizationDescription());
            holder.nameText.setText(ticket.getIntegrante().getNombre());
            holder.rootView.setOnClickListener(view -> {
                // Both screens receive the same ticket extra. The split is at zero, so a count of
                // 0 or below opens EsTuTurnoActivity.
                if (ticket.getPeopleAhead() <= 0){
                    // Se debe avisar al afiliado su turno
                    Intent esTuTurnoIntent = new Intent(view.getContext(), EsTuTurnoActivity.class);
                    esTuTurnoIntent.putExtra("ticket", ticket);
                    view.getContext().startActivity(esTuTurnoIntent);
                } else {
                    // Se debe mostrar la fila
                    Intent filaIntent = new Intent(view.getContext(), FilaActivity.class);
                    filaIntent.putExtra("ticket", ticket);
                    view.getContext().startActivity(filaIntent);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        View view;

        if (viewType == 1){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_card_guardia_fragment, parent, false);
            if (layoutMode == 0) {
                // Inflating against the parent gives the view layout params, so they exist here
                // and can be widened before the holder is returned.
                view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_card_guardia_footer, parent, false);
            // The cast needs the context to be a SwissSideMenuActivity.
            View.OnClickListener listener = v -> {
                SwissSideMenuActivity baseActivity = (SwissSideMenuActivity) v.getContext();
                baseActivity.navigateToItem(R.id.nav_admision);
            };
            view.setOnClickListener(listener);
        }
        return new ViewHolder(view);
    }

    public void setLayoutMode(int type){
        this.layoutMode = type;
    }

    public void setTickets(List<Ticket> tickets){
        this.tickets = tickets;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, three tickets give four positions when a footer mode is set: positions 0 to
        // 2 are tickets and position 3 is the footer.
        if (layoutMode > 0){
            return tickets.size() + 1;
        } else {
            return tickets.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is a ticket, and type 2 occurs only at the footer position.
        if (position < tickets.size()){
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Shared by ticket and footer cards. Its text fields are read only for ticket positions.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        public View rootView;
        public TextView ticketNumberText;
        public TextView queueText;
        public TextView centerText;
        public TextView nameText;

        public ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.ticketNumberText = itemView.findViewById(R.id.home_guardia_ticket_nroticket);
            this.queueText = itemView.findViewById(R.id.home_guardia_ticket_fila);
            this.centerText = itemView.findViewById(R.id.home_guardia_ticket_centro);
            this.nameText = itemView.findViewById(R.id.home_guardia_ticket_nombre);

        }
    }
}

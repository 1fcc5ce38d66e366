/*
 * Holds the home screen's section cards in display order and binds each one to a row with a title,
 * an optional image and a nested horizontal list whose adapter the card supplies. Cards arrive one
 * at a time through addCard, which skips repeats and re-sorts by getOrder. They leave through
 * removeCardById. Both calls refresh the whole list. Tapping a row's title or image hands the host
 * activity, cast to the side-menu activity, to the card's navigate method.
 */
package com.fenbevo.clientes.home.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.home.entities.HomeCarrouselCard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HomeListRecyclerViewAdapter extends RecyclerView.Adapter<HomeListRecyclerViewAdapter.ViewHolder> {
    /**
     * Kept sorted ascending by getOrder after every addCard; because the field is public, a direct
     * edit gets neither the sort nor the refresh.
     */
    public List<HomeCarrouselCard> cards = new ArrayList<>();
    public Activity activity;

    public HomeListRecyclerViewAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Title and image taps behave the same: both pass the host activity to the card's navigate.
     */
    private void onCardTitleClick(HomeCarrouselCard card, View view) {
        card.navigate((SwissSideMenuActivity) activity);
    }

    private void onCardImageClick(HomeCarrouselCard card, View view) {
        card.navigate((SwissSideMenuActivity) activity);
    }


    public void addCard(HomeCarrouselCard card) {
        //evitar repetidos
        if(!this.cards.contains(card)) {
            this.cards.add(card);
            // The whole list is re-sorted after each insert; e.g. existing orders 3 and 1 plus a
            // new card of order 2 end up as 1, 2, 3, and since Collections.sort is stable, equal
            // orders keep their insertion order.
            Collections.sort(cards, new Comparator<HomeCarrouselCard>() {
                @Override
                public int compare(HomeCarrouselCard o1, HomeCarrouselCard o2) {
                    return o1.getOrder().compareTo(o2.getOrder());
                }
            });
            notifyDataSetChanged();
        }
    }

    /**
     * Removes at most one card, the first whose getOrder equals cardId; the break is needed
     * because removal shifts later items while the loop bound listSize stays fixed, and the
     * refresh runs even when nothing matched.
     */
    public void removeCardById(int cardId){
        int listSize = cards.size();
        for(int i = 0; i < listSize; i++){
            if(cards.get(i).getOrder() == cardId){
                cards.remove(i);
                break;
            }
        }
        notifyDataSetChanged();
    }



    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeCarrouselCard card = this.cards.get(position);
        holder.title.setText(card.getTitle());
        // getVisibilidadBoton goes straight to setVisibility, so it must return a View visibility
        // constant.
        holder.image.setVisibility(card.getVisibilidadBoton());
        holder.title.setOnClickListener(view -> onCardTitleClick(card, view));
        holder.image.setOnClickListener(view -> onCardImageClick(card, view));
        // A new horizontal layout manager is set on every bind, so a recycled row's nested list is
        // reset before it gets this card's adapter.
        holder.recycler.setLayoutManager(new LinearLayoutManager(this.activity, RecyclerView.HORIZONTAL, false));
        holder.recycler.setAdapter(card.getAdapter());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_recyclerview_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return this.cards.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public RecyclerView recycler;
        public ImageView image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.titulo_home_recycler);
            this.recycler = itemView.findViewById(R.id.view_pager_recycler_list);
            this.image = itemView.findViewById(R.id.image_view_home_recycler_list_item);
         }
    }
}

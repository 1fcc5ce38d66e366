/*
 * Base class for the home carousel cards. Each subclass sets its order, its title string resource
 * and its target navigation id in its constructor, and supplies its own RecyclerView adapter.
 * navigate passes the stored id to the side-menu activity unless a subclass overrides it.
 */
package com.fenbevo.clientes.home.entities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;

public abstract class HomeCarrouselCard {

    private Integer order;
    private Integer fragmentID;
    /**
     * Defaults to View.VISIBLE, so a card that never calls setVisibilidadBoton shows its button.
     */
    private Integer visibilidadBoton = View.VISIBLE;
    /**
     * A string resource id that stays 0 until setTitle2 runs.
     */
    private int title;

    public HomeCarrouselCard() {

    }

    public Integer getFragmentID() {
        return fragmentID;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle2(int title) {
        this.title = title;
    }

    public int getVisibilidadBoton() {
        return visibilidadBoton;
    }

    public void setVisibilidadBoton(Integer visibilidadBoton) {
        this.visibilidadBoton = visibilidadBoton;
    }

    public abstract RecyclerView.Adapter getAdapter();

    public void navigate(SwissSideMenuActivity activity) {
        // Relies on setFragmentID having run. A card without an id must override this method, as
        // the favoritos card does.
        activity.navigateToItem(getFragmentID());
    }

    public void setFragmentID(Integer fragmentID) {
        this.fragmentID = fragmentID;
    }
}

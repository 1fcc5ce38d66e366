/*
 * Declares an empty abstract RecyclerView adapter over plain view holders.
 */
package com.fenbevo.clientes.home.adapters;

import androidx.recyclerview.widget.RecyclerView;

public abstract class UltimosTramitesRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}

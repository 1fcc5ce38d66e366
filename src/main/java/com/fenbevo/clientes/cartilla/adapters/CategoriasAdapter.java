/*
 * Lists the categories below a header row. Position 0 uses the header layout and position n shows
 * categorias[n - 1], so the count is the array length plus one. A click on a category row emits
 * that category through a PublishSubject, which is exposed as an Observable.
 */
package com.fenbevo.clientes.cartilla.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.cartilla.entities.CategoriaCartilla;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class CategoriasAdapter extends RecyclerView.Adapter<CategoriasAdapter.ViewHolder> {

    public final CategoriaCartilla[] categorias;
    public final PublishSubject<CategoriaCartilla> clicks = PublishSubject.create();

    public CategoriasAdapter(CategoriaCartilla[] categorias, Context context) {
        this.categorias = categorias;
    }

    private void onCategoriaClicked(int position, View v) {
        // position - 1 undoes the header offset. The header never gets a listener, so position 0
        // never reaches this method.
        clicks.onNext(categorias[position - 1]);
    }

    public Observable<CategoriaCartilla> getItemClicks() {
        return clicks;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The header row at position 0 shows only its layout and is left unbound.
        if (position > 0) {
            holder.icono.setImageResource(categorias[position - 1].icono);
            holder.texto.setText(categorias[position - 1].texto);
            // The lambda captures the position at bind time, so the emitted category matches the
            // one this bind displayed.
            holder.itemView.setOnClickListener(v ->
                    onCategoriaClicked(position, v)
            );
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == 0) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cartilla_categoria_header, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cartilla_categoria_item, parent, false);
        }
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return categorias.length + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView icono;
        public TextView texto;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills icono and texto through the view binder, for both the header layout and the
            // item layout.
            ButterKnife.bind(this, itemView);
        }
    }
}

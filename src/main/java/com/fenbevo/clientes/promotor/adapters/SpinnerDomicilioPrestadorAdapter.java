/*
 * Feeds a spinner with DomicilioPromotorItem descriptions, shifting the list down one row so
 * position 0 shows the combo_seleccionar placeholder. getView draws the closed spinner with
 * row_spinner, and getDropDownView draws the open list with the platform simple_list_item_1
 * layout. Both reuse the passed view when it is not null. setItems swaps the list and asks the
 * spinner to redraw.
 */
package com.fenbevo.clientes.promotor.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.promotor.entities.DomicilioPromotorItem;

import java.util.List;

public class SpinnerDomicilioPrestadorAdapter extends BaseAdapter{
    public List<DomicilioPromotorItem> items;
    public TextView label;
    public LayoutInflater inflater;

    public SpinnerDomicilioPrestadorAdapter(LayoutInflater inflater, List<DomicilioPromotorItem> items){
        this.inflater = inflater;
        this.items = items;
    }

    // One extra row for the "select" placeholder at position 0
    @Override
    public int getCount() {
        // A null list gives 0 rows, so not even the placeholder appears; an empty list gives 1
        // row, the placeholder alone.
        return items == null ? 0 : items.size() + 1;
    }

    @Override
    public View getDropDownView(final int position, View view,
                                ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(android.R.layout.simple_list_item_1, null);
        }
        // label is a field overwritten on every call, so it only refers to the row drawn last.
        label = (TextView) view.findViewById(android.R.id.text1);
        label.setTextSize(16);
        if (position == 0) {
            label.setText(R.string.combo_seleccionar);
        } else {
            // Position 3 shows items.get(2); the offset makes the last item appear at position
            // items.size().
            label.setText(items.get(position -1).getDescripcion());
        }

        return view;
    }

    @Override
    public Object getItem(final int position) {
        // The placeholder has no item, so callers must read a null selection as nothing chosen.
        if(position==0){
            return null;
        }
        return items.get(position - 1);
    }

    @Override
    public long getItemId(final int i) {
        // The id is the adapter position, placeholder included, not an identifier taken from the
        // item.
        return i;
    }

    @Override
    public View getView(final int position, View view,
                        final ViewGroup viewgroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.row_spinner, null);
        }
        label = (TextView) view.findViewById(R.id.spinnerTarget);
        label.setTextSize(16);
        if (position == 0) {
            label.setText(R.string.combo_seleccionar);
        } else {
            label.setText(items.get(position -1).getDescripcion());
        }

        return view;
    }

    public void setItems(List<DomicilioPromotorItem> items)  {
        this.items = items;
        this.notifyDataSetChanged();
    }
}

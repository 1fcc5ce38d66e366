/*
 * Shows the account's invoices in a list, with pull-to-refresh and a menu action that changes the
 * order by issue date. onCreate injects the repository. This must happen before onCreateView,
 * which starts the first load straight away. Loads subscribe to the repository's stream on the
 * schedulers from RxUtils. A successful load clears the sort flag and either fills the adapter or
 * shows the empty layout. An error only logs and stops the progress indicators.
 */
package com.fenbevo.clientes.facturas.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.fragments.BaseFragment;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.core.util.adapters.ListItemDecorator;
import com.fenbevo.clientes.facturas.adapters.FacturasRecyclerViewAdapter;
import com.fenbevo.clientes.facturas.entities.FacturaItem;
import com.fenbevo.clientes.facturas.repository.FacturasRepository;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FacturasFragment extends BaseFragment {

    /**
     * True once toggleOrder has sorted the current list; while true, each toggle only reverses the
     * list.
     */
    public boolean ordenado = false;

    public RecyclerView mRecyclerView;
    public SwipeRefreshLayout mRefreshLayout;
    public LinearLayout sinFacturasLayout;

    public FacturasRecyclerViewAdapter adapter;
    /**
     * Set by FacturasFragment_MembersInjector during the inject call in onCreate.
     */
    public FacturasRepository repository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSwissApplication()
                .getAppComponent()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.facturas_fragment, container, false);
        // Must come before the setup below, because it assigns mRecyclerView, mRefreshLayout and
        // sinFacturasLayout.
        ButterKnife.bind(this, view);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        adapter = new FacturasRecyclerViewAdapter(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new ListItemDecorator(getActivity()));
        mRecyclerView.setAdapter(adapter);
        // A swipe reloads with fromCache true; the first load in onCreateView passes false.
        mRefreshLayout.setOnRefreshListener(this::refresh);
        sinFacturasLayout.setVisibility(View.GONE);
        resetToolbar();
        loadFacturas(false);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.facturas_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.action_order) {
            toggleOrder();
        }
        return super.onOptionsItemSelected(item);
    }

    private void refresh() {
        loadFacturas(true);
    }

    private void onFacturasLoaded(List<FacturaItem> items) throws Exception {
        // A fresh list comes in the repository's order, so the next toggleOrder must sort again
        // rather than reverse.
        ordenado = false;
        showFacturas(items);
    }

    private void onLoadError(Throwable error) throws Exception {
        // Logs only a fixed message. The Throwable is not logged, and the list keeps whatever it
        // showed before.
        Log.e("", "Error en el request de facturas");
        hideProgress();
        mRefreshLayout.setRefreshing(false);
        setProgressVisible(false);
    }

    public final void showFacturas(List<FacturaItem> items) {
        hideProgress();
        mRefreshLayout.setRefreshing(false);
        // On an empty result the adapter is not updated and keeps its previous rows, which are
        // just hidden along with the list.
        if (!items.isEmpty()) {
            ((FacturasRecyclerViewAdapter)mRecyclerView.getAdapter()).setFacturas(items);
            sinFacturasLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            //No hay facturas de la cuenta
            sinFacturasLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    public final void loadFacturas(boolean fromCache) {
        // The fromCache argument is passed through to the repository.
        repository.getFacturas(fromCache)
                .compose(RxUtils.applySchedulers())
                .subscribe(this::onFacturasLoaded, this::onLoadError);
    }

    /**
     * The first call sorts ascending by issue date; later calls reverse in place. Data reloaded by
     * loadFacturas resets ordenado, so the next call sorts again.
     */
    public final void toggleOrder() {
        final SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        // Sorts the adapter's own list in place. The calls below only tell the adapter to redraw.
        List<FacturaItem> facturas = adapter.getFacturas();
        if (ordenado) {
            // After an ascending sort this gives newest first, and the next toggle brings back
            // oldest first.
            Collections.reverse(facturas);
            adapter.notifyDataSetChanged();
        } else {
            Collections.sort(facturas, new Comparator<FacturaItem>() {
                @Override
                public int compare(FacturaItem lhs, FacturaItem rhs) {
                    try {
                        // For "20240105" against "20240310", the first is earlier and the
                        // comparison returns a negative value. A date that is null or not yyyyMMdd
                        // goes to the catch and compares as equal.
                        Date d1 = format.parse(lhs.getFechaEmision());
                        Date d2 = format.parse(rhs.getFechaEmision());
                        return Long.valueOf(d1.getTime()).compareTo(d2.getTime());
                    } catch (Exception e) {
                        return 0;
                    }
                }
            });
            // Passes back the same list instance, so the only effect is the full redraw.
            adapter.setFacturas(facturas);
            ordenado = true;
        }
    }
}

/*
 * Chooses whether invoices come from the local table or from the server. The cache is consulted
 * only when no refresh is forced and the user chose to remember the login, and an empty cache
 * falls back to the network. Every server result passes through saveIfAllowed, so the cache is
 * refilled only under the same remember-login setting.
 */
package com.fenbevo.clientes.facturas.repository;

import android.util.Log;

import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.facturas.entities.FacturaItem;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public class FacturasRepositoryImpl implements FacturasRepository {

    public final SwissApplication app;
    public final FacturasDbHelper dbHelper;
    public final FacturasServiceHelper serviceHelper;

    public FacturasRepositoryImpl(SwissApplication app,
                                  FacturasDbHelper dbHelper,
                                  FacturasServiceHelper serviceHelper) {
        this.app = app;
        this.dbHelper = dbHelper;
        this.serviceHelper = serviceHelper;
    }

    @Override
    public Observable<ResponseBody> downloadFactura(String url) {
        return serviceHelper.downloadFactura(url);
    }

    @Override
    public Observable<List<FacturaItem>> getFacturas(boolean isforceRefresh) {
        // Example: with isforceRefresh false, a remembered login and three cached rows, the result
        // emits that single list of three and completes without any network call. Forcing a
        // refresh skips the database entirely.
        if (!isforceRefresh && app.isRememberLogin()) {
            List<FacturaItem> dbFacturas = dbHelper.readFacturas();
            if (dbFacturas.isEmpty()) {
                return fetchFromServer();
            }
            if (!dbFacturas.isEmpty()) {
                // fromArray given a single list argument emits the whole list as one item.
                return Observable.fromArray(dbFacturas);
            }
            return Observable.just(dbFacturas).mergeWith(fetchFromServer());
        }
        return fetchFromServer();
    }

    /**
     * Queries with the logged-in member's contra and inte and passes empty strings for desde and
     * hasta. Errors are logged and still reach the subscriber.
     */
    public final Observable<List<FacturaItem>> fetchFromServer() {
        return serviceHelper
                .fetchFacturas(app.getDatosPersonales().getInte().getContra(), app.getDatosPersonales().getInte().getInte(), "", "")
                .doOnNext(this::saveIfAllowed)
                .doOnError(throwable -> Log.e("FacturasRepository", "Error en server facturas: " + throwable));
    }

    /**
     * Runs inside doOnNext, so the save happens synchronously on the stream's thread before
     * subscribers receive the list.
     */
    private void saveIfAllowed(List<FacturaItem> facturas) throws Exception {
        if (app.isRememberLogin()) {
            saveToDb(facturas);
        }
    }

    public final void saveToDb(List<FacturaItem> facturas) {
        dbHelper.saveFacturas(facturas, "");
    }

}

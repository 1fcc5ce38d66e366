/*
 * Serves the useful-phones list from the local table while it is fresh, and otherwise refetches it
 * from the server and caches each result. A fetch combines the plan's phone list with the WhatsApp
 * number and may append a WhatsApp entry. It then saves the rows and stamps the update time under
 * "telefonos", which isOlderThan15Days reads back. Registering a WhatsApp number maps the HTTP
 * response to a boolean.
 */
package com.fenbevo.clientes.telefonos.repository;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.core.preferences.PreferencesUtil;
import com.fenbevo.clientes.telefonos.entities.TelefonoUtil;
import com.fenbevo.clientes.telefonos.entities.Whatsapp;

import io.reactivex.Observable;

import java.util.List;

/**
 * Implementacion
 */
public class TelefonosUtilesRepositoryImpl implements TelefonosUtilesRepository {

    public final SwissApplication application;
    public final TelefonosUtilesDbHelper dbHelper;
    public final TelefonosUtilesServiceHelper serviceHelper;

    public TelefonosUtilesRepositoryImpl(
            SwissApplication application,
            TelefonosUtilesDbHelper dbHelper,
            TelefonosUtilesServiceHelper serviceHelper
    ) {
        this.application = application;
        this.dbHelper = dbHelper;
        this.serviceHelper = serviceHelper;
    }

    @Override
    public Observable<List<TelefonoUtil>> obtainTelefonos() {
        // The table is read synchronously when this method is called, not when the returned
        // Observable is subscribed.
        List<TelefonoUtil> telefonoUtilList = dbHelper.readAllTelefonos();

        // Null or empty data, or data stamped 15 or more days ago, goes to the server; otherwise
        // the cached list is emitted once.
        if (telefonoUtilList == null || telefonoUtilList.isEmpty() || isOlderThan15Days()) {
            return fetchFromServer();
        }

        return Observable.just(telefonoUtilList);
    }

    @Override
    public Observable<Boolean> registerWhatsapp (String number) {
        return serviceHelper.registerWhatsapp(application.getDatosPersonales(), number)
                .map(response -> {
                    if (response.isSuccessful())
                        return true;
                    // HTTP 409 Conflict also counts as registered; any other non-success code
                    // gives false, while transport errors arrive as onError.
                    if (response.code() == 409)
                        return true;
                    return false;
                });
    }

    private boolean isOlderThan15Days() {
        // Fecha de los datos
        long datosTime = PreferencesUtil.getDatosUpdatedTime(application, "telefonos");

        // Sin fecha guardada se consideran vencidos
        if (datosTime == -1)
            return true;

        // Fifteen days is 1,296,000,000 ms, which fits in an int, so the multiplication does not
        // overflow.
        return (System.currentTimeMillis() - datosTime) >= 1000 * 60 * 60 * 24 * 15;
    }

    public final Observable<List<TelefonoUtil>> fetchFromServer() {
        String plan = application.getDatosPersonales().getPlan().getCodigoPlan();
        // zip pairs the first emission of each request; if either request fails, the result errors
        // and nothing is cached.
        return Observable.zip(
                serviceHelper.getTelefonosUtiles(plan),
                serviceHelper.getWhatsappTelefono(),
                (List<TelefonoUtil> phones, Whatsapp whatsapp) -> withWhatsapp(phones, whatsapp)
         )
        .doOnNext(this::saveToCache);
    }

    public final List<TelefonoUtil> withWhatsapp(List<TelefonoUtil> telefonoUtilList, Whatsapp whatsapp) {
        // The WhatsApp entry is appended to the given list in place, only for users with an
        // empresa and the module enabled, and it has no tipo or accesibilidad.
        if (application.getDatosPersonales().getEmpresa() != null) {

            if (PreferencesUtil.getEnabledModules(application.getApplicationContext()).getWhatsapp()) {
                TelefonoUtil item = new TelefonoUtil();
                item.setNombre(application.getString(R.string.whatsapp_titulo));
                item.setValorPorDefault(whatsapp.getTelefono());
                telefonoUtilList.add(item);
            }
        }

        return telefonoUtilList;
    }

    private void saveToCache(List<TelefonoUtil> telefonoUtilList) throws Exception {
        dbHelper.saveAllTelefonos(telefonoUtilList);
        // The timestamp is written after the rows, so a save that throws leaves the previous time
        // and the data stays stale.
        PreferencesUtil.saveDatosUpdatedTime(application, "telefonos");
    }
}

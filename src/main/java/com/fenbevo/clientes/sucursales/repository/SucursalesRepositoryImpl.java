/*
 * Serves branches from the local table while the save time kept in preferences is under fifteen
 * days old. Otherwise it fetches them from the remote service and stores the list and the time
 * before sorting. getNearest reuses getSucursales and keeps the first element.
 */
package com.fenbevo.clientes.sucursales.repository;

import android.location.Location;
import android.util.Log;

import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.core.preferences.PreferencesUtil;
import com.fenbevo.clientes.sucursales.entities.Sucursal;

import io.reactivex.Observable;

import java.util.List;

public class SucursalesRepositoryImpl implements SucursalesRepository {

    public final SwissApplication application;
    public final SucursalesDbHelper dbHelper;
    public final SucursalesServiceHelper serviceHelper;

    public SucursalesRepositoryImpl(SwissApplication application,
                                    SucursalesDbHelper dbHelper,
                                    SucursalesServiceHelper serviceHelper) {
        this.application = application;
        this.dbHelper = dbHelper;
        this.serviceHelper = serviceHelper;
    }

    @Override
    public Observable<Sucursal> getNearest(Location currentLocation) {
        // If the list is empty, the filter drops it and the Observable completes without emitting
        // any branch.
        return getSucursales(currentLocation)
            .map(sucursales -> Sucursal.sortByDistance(sucursales, currentLocation))
            .filter(sucursales -> !sucursales.isEmpty())
            .map(sucursales -> sucursales.get(0));
    }

    @Override
    public Observable<List<Sucursal>> getSucursales(Location currentLocation) {
        List<Sucursal> sucursales = dbHelper.loadSucursales();
        
        if (sucursales != null && !sucursales.isEmpty()) {
            long time = PreferencesUtil.getDatosUpdatedTime(application, "sucursales");
            // A time of -1 is treated as no saved time and forces a fetch.
            if (time != -1L) {
                long diff = (System.currentTimeMillis() - time);
                // Example: data saved 16 days ago gives diff 1382400000, which is not below
                // 1296000000, so the service is called.
                if (diff < 1296000000L) { //15 dias en millis
                    sucursales = Sucursal.sortByDistance(sucursales, currentLocation);
                    return Observable.just(sucursales);
                }
            }
        }

        return fetchSucursalesFromService(currentLocation);
    }

    public final Observable<List<Sucursal>> fetchSucursalesFromService(Location location) {
        // Caching runs before the sort, so the stored rows follow the service's order; a failure
        // is logged and still reaches the subscriber.
        return serviceHelper.fetchSucursales(location.getLatitude(), location.getLongitude())
            .doOnNext(this::cacheSucursales)
            .map(sucursales -> Sucursal.sortByDistance(sucursales, location))
            .doOnError(t -> Log.e("SucursalesRepository", "Error al invocar el servicio de sucursales: " + t));
    }

    public static List sortSucursalesByDistance(Location currentLocation, List sucursales) throws Exception {
        return Sucursal.sortByDistance(sucursales, currentLocation);
    }

    /**
     * If saving throws, the time is not recorded, and the error reaches the subscriber.
     */
    private void cacheSucursales(List sucursales) throws Exception {
        dbHelper.saveSucursales(sucursales);
        PreferencesUtil.saveDatosUpdatedTime(application, "sucursales");
    }

}

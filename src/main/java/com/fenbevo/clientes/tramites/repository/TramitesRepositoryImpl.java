/*
 * Implements the trámites lookup: it pairs the caller's intes with the prepaga and contra of the
 * logged-in member held by the application, then hands the network call to TramitesServiceHelper.
 */
package com.fenbevo.clientes.tramites.repository;

import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.tramites.entities.TramitesGrupoFamiliar;

import io.reactivex.Observable;

import java.util.List;

public class TramitesRepositoryImpl implements TramitesRepository {
    public SwissApplication swissApplication;
    public TramitesServiceHelper serviceHelper;

    public TramitesRepositoryImpl(SwissApplication swissApplication, TramitesServiceHelper serviceHelper) {
        this.swissApplication = swissApplication;
        this.serviceHelper = serviceHelper;
    }

    @Override
    public Observable<List<TramitesGrupoFamiliar>> getTramites(String intes) {
        // The member is read at call time, so personal data must already be loaded; prepaga and
        // contra always come from it, never from the caller.
        MiembroGrupoFamiliar inte = swissApplication.getDatosPersonales().getInte();

        return serviceHelper.getTramites(inte.getPrepaga(), inte.getContra(), intes);
    }
}

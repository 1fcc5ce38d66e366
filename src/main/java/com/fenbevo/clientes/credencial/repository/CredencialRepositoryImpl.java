/*
 * Implements CredencialRepository by forwarding network calls to CredencialServiceHelper and
 * storage calls to CredencialDbHelper, and adds two pieces of logic of its own. getIntegrantes
 * joins the inte ids of the application's family group into one comma-separated string, fetches
 * provisional credentials for all of them in a single request, and maps the response to one
 * CredencialIntegrante per member. generateCredencialDigital fills in prepaga and contra from the
 * application's DatosPersonales. Both read this state from SwissApplication when called, so it
 * must be loaded before either runs.
 */
package com.fenbevo.clientes.credencial.repository;

import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.core.entities.DatosPersonales;
import com.fenbevo.clientes.core.entities.Empresa;
import com.fenbevo.clientes.core.util.AndroidUtils;
import com.fenbevo.clientes.credencial.entities.CompartirCredencialRequest;
import com.fenbevo.clientes.credencial.entities.CompartirCredencialResponse;
import com.fenbevo.clientes.credencial.entities.CredencialDigitalResponse;
import com.fenbevo.clientes.credencial.entities.CredencialDigitalToken;
import com.fenbevo.clientes.credencial.entities.CredencialIntegrante;
import com.fenbevo.clientes.credencial.entities.CredencialResponse;
import com.fenbevo.clientes.credencial.entities.CredencialResponseConafilmed;
import com.fenbevo.clientes.credencial.entities.EditarSelfieDigitalBody;
import com.fenbevo.clientes.credencial.entities.GenerarCredencialDigitalBody;
import com.fenbevo.clientes.credencial.entities.GenerarResponse;
import com.fenbevo.clientes.credencial.entities.LoginOffline;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.plan.entities.MiPlanInformacion;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

public class CredencialRepositoryImpl implements CredencialRepository {

    /**
     * Holds the family group and the personal data that getIntegrantes and
     * generateCredencialDigital read.
     */
    public final SwissApplication application;
    public final CredencialServiceHelper serviceHelper;
    public final CredencialDbHelper dbHelper;

    public CredencialRepositoryImpl(SwissApplication application,
                                    CredencialDbHelper dbHelper,
                                    CredencialServiceHelper serviceHelper) {
        this.application = application;
        this.serviceHelper = serviceHelper;
        this.dbHelper = dbHelper;
    }

    /**
     * Builds one entry per member of the application's family group, in group order; responses
     * that match no member are ignored. For each member it scans for a response with the same inte
     * whose provisional credential has not expired, and attaches the first such credential.
     * Members with none get an entry without one. Example: member 02 has two responses, the first
     * expired and the second valid until a later date, so it gets the second.
     */
    private List<CredencialIntegrante> buildIntegrantes(List<CredencialResponse> responses) throws Exception {
        List<CredencialIntegrante> integrantes = new ArrayList<>();

        // One reference time for the whole list, so every member is judged against the same
        // instant.
        Date now = new Date();
        for (MiembroGrupoFamiliar integrante : application.getFamilyGroup()) {
            CredencialIntegrante req = new CredencialIntegrante();
            req.setIntegrante(integrante);
            // Only an unexpired provisional credential is attached to the member
            for (CredencialResponse credencial : responses) {
                if (integrante.getInte().equals(credencial.getIntegrante())) {
                    if (credencial.getCredencialProvisoria() != null) {
                        // Any exception raised here propagates out of buildIntegrantes, and map
                        // turns it into an onError for subscribers.
                        if (now.before(AndroidUtils.stringToDate(credencial.getCredencialProvisoria().getVigenciaHasta()))) {
                            req.setCredencialProvisoria(credencial.getCredencialProvisoria());
                            break;
                        }
                    }
                }
            }
            integrantes.add(req);
        }
        return integrantes;
    }

    /**
     * The network methods from here on pass their arguments straight to the service helper.
     */
    @Override
    public Observable<MiPlanInformacion> getPlanInformacion(String prepaga, String contra, String inte) {
        return serviceHelper.getPlanInformacion(prepaga, contra, inte);
    }

    @Override
    public Observable<ResponseBody> downloadCredencial(CredencialDigitalToken node) {
        return serviceHelper.downloadCredencial(node);
    }

    @Override
    public Observable<CredencialResponseConafilmed> generateCredencialConafilmed(GenerarCredencialDigitalBody body, String prepaga, String contra, String inte) {
        return serviceHelper.generateCredencialConafilmed(body, prepaga, contra, inte);
    }

    @Override
    public Observable<CompartirCredencialResponse> shareCredencial(CompartirCredencialRequest request) {
        return serviceHelper.shareCredencial(request);
    }

    @Override
    public Observable<CredencialDigitalResponse> getCredencialDigital(String prepaga, String contra, String inte) {
        return serviceHelper.getCredencialDigital(prepaga, contra, inte);
    }

    @Override
    public Observable<ResponseBody> updateSelfieDigital(EditarSelfieDigitalBody body, String prepaga, String contra, String inte) {
        return serviceHelper.updateSelfieDigital(body, prepaga, contra, inte);
    }

    @Override
    public Observable<GenerarResponse> generateCredencialDigital(MiembroGrupoFamiliar integrante) {
        // prepaga and contra come from the application's DatosPersonales, while inte and the full
        // name come from the member who receives the credential.
        DatosPersonales datos = this.application.getDatosPersonales();

        return serviceHelper.generarCredencial(datos.getInte().getPrepaga(), datos.getInte().getContra(), integrante.getInte(), integrante.getNombreCompleto());
    }

    /**
     * The storage methods pass straight to the database helper, keeping its null and exception
     * behaviour unchanged.
     */
    @Override
    public void clearCredenciales() {
        this.dbHelper.clearCredencial();
    }

    @Override
    public LoginOffline getLoginOffline() {
        return dbHelper.getLoginOffline();
    }

    @Override
    public Boolean hasCredenciales() {
        return this.dbHelper.hasCredencial();
    }

    @Override
    public List<MiembroGrupoFamiliar> getFamiliares() {
        return dbHelper.getFamiliares();
    }

    @Override
    public void saveLoginOffline(String doc, String tipoDoc, String pass){
        dbHelper.saveLoginOffline(doc, tipoDoc, pass);
    }

    @Override
    public void saveFamiliar(MiembroGrupoFamiliar familiar, Empresa empresa) {
        dbHelper.saveFamiliar(familiar, empresa);
    }

    @Override
    public Observable<List<CredencialIntegrante>> getIntegrantes() {
        // Example: a group with inte values 01, 02 and 03 produces the query value "01,02,03". An
        // empty group produces an empty string.
        DatosPersonales datos = this.application.getDatosPersonales();

        StringBuilder ides = new StringBuilder();
        List<MiembroGrupoFamiliar> integrantes = this.application.getFamilyGroup();
        for (MiembroGrupoFamiliar integrante : integrantes) {
            // A comma goes before every id except the first, so the string has no leading or
            // trailing separator.
            if (ides.length() != 0)
                ides.append(',');
            ides.append(integrante.getInte());
        }

        // buildIntegrantes runs when the response arrives. At that point it reads the family group
        // again, rather than reusing the list iterated above.
        return serviceHelper.getCredencialResponses(
                datos.getInte().getPrepaga(), datos.getInte().getContra(), ides.toString())
                .map(this::buildIntegrantes);
    }
}

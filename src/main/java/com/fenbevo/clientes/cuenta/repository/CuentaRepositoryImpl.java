/*
 * Turns the raw replies of the account endpoints into simple Boolean outcomes for callers, except
 * getCbu, which passes the entity through. Each method builds a request, calls CuentaServiceHelper
 * and maps the reply inside the Observable. The email update and the CBU lookup take prepaga,
 * contra and inte from application.getDatosPersonales().getInte(), so personal data must be loaded
 * before they are called. A successful CBU save also switches push notifications on in the shared
 * application object.
 */
package com.fenbevo.clientes.cuenta.repository;

import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.cuenta.entities.ActualizarMailRequest;
import com.fenbevo.clientes.cuenta.entities.CBU;
import com.fenbevo.clientes.cuenta.entities.ComprobarCbuRequest;
import com.fenbevo.clientes.cuenta.entities.EditarCbuNewRequest;
import com.fenbevo.clientes.cuenta.entities.EditarCbuNewResponse;
import com.fenbevo.clientes.cuenta.entities.ValidarCbuCuitRequest;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

import io.reactivex.Observable;

public class CuentaRepositoryImpl implements CuentaRepository {

    public final CuentaServiceHelper serviceHelper;
    public final SwissApplication application;

    public CuentaRepositoryImpl(SwissApplication application, CuentaServiceHelper serviceHelper) {
        this.application = application;
        this.serviceHelper = serviceHelper;
    }

    @Override
    public Observable<Boolean> updateEmail(String mail) {
        ActualizarMailRequest request = new ActualizarMailRequest();
        request.setMail(mail);
        // The member is resolved when updateEmail is called, not on subscription; if
        // getDatosPersonales() returns null this throws before any Observable exists.
        MiembroGrupoFamiliar member = application.getDatosPersonales().getInte();
        return serviceHelper.updateMail(request, member.getPrepaga(), member.getContra(), member.getInte()).map(response -> {
            // Success only when the server message equals this exact text; any other wording,
            // including a null message, maps to false.
            if ("Cambio correcto.".equals(response.getMensaje())) {
                return true;
            } else {
                return false;
            }
        });
    }

    @Override
    public Observable<Boolean> checkCbu(String cbu) {
        ComprobarCbuRequest request = new ComprobarCbuRequest();
        return serviceHelper.checkCbu(request, cbu).map(response -> {
            // Code 0 means the CBU passed the check; every other code yields false.
            if (response.getCodigo() == 0) {
                return true;
            } else {
                return false;
            }
        });
    }

    @Override
    public Observable<CBU> getCbu() {
        MiembroGrupoFamiliar member = application.getDatosPersonales().getInte();
        return serviceHelper.getCbu(member.getPrepaga(), member.getContra(), member.getInte());
    }

    @Override
    public Observable<Boolean> editCbu(Integer idTipoDocAfil, String cuil, Integer idTipoIva, String tipoDocDescripcion, String idTipoIngreso, String descTipoIva, Integer nroDoc) {
        EditarCbuNewRequest requestCbu = new EditarCbuNewRequest(idTipoDocAfil, cuil, idTipoIva, tipoDocDescripcion, idTipoIngreso, descTipoIva, nroDoc);
        return serviceHelper.editCbu(requestCbu).map(response -> onEditCbuResponse(response));
    }

    @Override
    public Observable<Boolean> validateCbuCuit(String cbu, String cuit) {
        ValidarCbuCuitRequest request = new ValidarCbuCuitRequest(cbu, cuit);
        return serviceHelper.validateCbuCuit(request).map(response -> {
            // A null code would throw inside map, and RxJava delivers that to the subscriber as an
            // error rather than false.
            if (response.getCodigoRespuesta().equals("CBU_OK")) {
                return true;
            } else {
                return false;
            }
        });
    }

    /**
     * Runs once per emission of editCbu. It returns true only for the exact message below, and in
     * that case it enables push notifications on the application before returning.
     */
    private Boolean onEditCbuResponse(EditarCbuNewResponse response) throws Exception {
        // The text must match exactly as written, including its spacing and final period.
        if (response.getMensaje().equals("Se ha actualizado 1registro.")) {
            application.setPushEnabled(true);
            return true;
        } else {
            return false;
        }
    }
}

/*
 * Loads studies from the remote service through EstudiosServiceHelper and, when the application
 * remembers the login, caches them through EstudiosDbHelper. fetchEstudiosForFamiliar builds one
 * request per member. mapEstudios then stamps each returned item with the member's name, saves the
 * items when caching is on and flattens the result, and fetchEstudiosForAllMembers zips these
 * per-member loads into one list. The URL, download and authorization methods copy fields from an
 * EstudioPushObject and the study into service calls. A successful authorization is also written
 * to the cache.
 */
package com.fenbevo.clientes.estudios.repository;

import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.core.entities.DatosPersonales;
import com.fenbevo.clientes.core.util.AndroidUtils;
import com.fenbevo.clientes.estudios.entities.Estudio;
import com.fenbevo.clientes.estudios.entities.EstudioPushObject;
import com.fenbevo.clientes.estudios.entities.Informe;
import com.fenbevo.clientes.estudios.entities.InformesMedicosRequest;
import com.fenbevo.clientes.estudios.entities.Orden;
import com.fenbevo.clientes.estudios.entities.RequestUrlForImage;
import com.fenbevo.clientes.estudios.entities.RequestUrlForLaboratory;
import com.fenbevo.clientes.estudios.entities.UrlImagenResponse;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

public class EstudiosRepositoryImpl implements EstudiosRepository {

  public final EstudiosServiceHelper serviceHelper;
  public final EstudiosDbHelper dbHelper;
  public final SwissApplication application;

  public EstudiosRepositoryImpl(final SwissApplication application,
    final EstudiosDbHelper dbHelper, final EstudiosServiceHelper serviceHelper) {

    this.application = application;
    this.dbHelper = dbHelper;
    this.serviceHelper = serviceHelper;
  }

  @Override
  public Observable<List<Estudio>> getEstudios(boolean forzar) {

    // The cache is only written when remember-login is on, so without it, or when forced, the
    // service is always queried. An empty cache also falls back to the service.
    if (forzar || !application.isRememberLogin()) {
      return fetchEstudiosForAllMembers();
    } else {
      List<Estudio> cachedEstudios = dbHelper.getCachedEstudios();
      if (!cachedEstudios.isEmpty())
        return Observable.just(cachedEstudios);
      return fetchEstudiosForAllMembers();
    }
  }

  @Override
  public Observable<List<Estudio>> getEstudiosForFamiliar(MiembroGrupoFamiliar familiar,
    boolean forzar) {

    // forzar is ignored: every call goes to the service and, with remember-login on, refreshes the
    // cache.
    return fetchEstudiosForFamiliar(familiar);
  }

  @Override
  public Observable<UrlImagenResponse> getLaboratoryUrl(EstudioPushObject study,
    Estudio estudio) {

    // The study must be an Orden here and an Informe in getImageUrl; any other type fails with
    // ClassCastException.
    Orden orden = (Orden) estudio;

    RequestUrlForLaboratory urlRequest = new RequestUrlForLaboratory();
    urlRequest.setContra(study.getContra());
    urlRequest.setTipoDoc(study.getTipoDocumento());
    urlRequest.setDocuNro(study.getDocumento());
    // The user id is parsed as an int, so a non-numeric id throws NumberFormatException before any
    // request is made.
    urlRequest.setIdUser(Integer.parseInt(application.loadAuthUser().getUser().getId_user()));
    urlRequest.setNumeroLab(orden.getNumero());

    return serviceHelper.getLabUrl(urlRequest);
  }

  @Override
  public Observable<UrlImagenResponse> getImageUrl(EstudioPushObject study,
    Estudio estudio) {

    Informe informe = (Informe) estudio;

    RequestUrlForImage urlRequest = new RequestUrlForImage();
    urlRequest.setContra(study.getContra());
    urlRequest.setInte(study.getInte());
    // As in getLaboratoryUrl, the document number must parse as an int.
    urlRequest.setDocumento(Integer.parseInt(study.getDocumento()));
    urlRequest.setFechaNacimiento(study.getFechaNacimientoFormatted());
    urlRequest.setAccessionNumber(informe.getIdImagen());

    return serviceHelper.getImageUrl(urlRequest);
  }

  @Override
  public Observable<ResponseBody> downloadInforme(EstudioPushObject pushObject,
    Informe estudio) {

    // The report id is passed both as the fifth and as the last argument.
    return serviceHelper.getStudyImage(pushObject.getContra(),
      pushObject.getFechaNacimiento(),
      pushObject.getDocumento(),
      pushObject.getInte(),
      estudio.getIdInforme(),
      estudio.getIdImagen(),
      estudio.getFecha(),
      estudio.getHora(),
      estudio.getIdInforme());
  }

  @Override
  public Observable<ResponseBody> downloadOrden(EstudioPushObject pushObject,
    Orden estudio) {
    return serviceHelper.getLabOrder(pushObject.getContra(),
      pushObject.getTipoDocumento(),
      pushObject.getDocumento(),
      estudio.getNumero(),
      estudio.getOrigen());
  }

  @Override
  public Observable<Boolean> authorizeOrden(
          final EstudioPushObject pushObject,
          final String orderId
  ) {
    Orden orden = (Orden) pushObject.getEstudio();

    // A result maps to true only when it carries a response with a success status. doOnNext then
    // marks the cached order authorized before subscribers receive the value.
    return serviceHelper.authorizeStudy(orden.getOrigen(), orden.getNumero())
            .map(result -> result.response() != null && result.response().isSuccessful())
            .doOnNext(responseResult -> onAuthorized(pushObject, responseResult));
  }

  private void onAuthorized(
          EstudioPushObject pushObject, Boolean success
  ) throws Exception {
    if (success)
      dbHelper.markOrdenAuthorized(((Orden) pushObject.getEstudio()).getNumero());
  }

  public final String getFechaNacimientoFor(MiembroGrupoFamiliar miembroGrupoFamiliar) {
    final String nacimiento = AndroidUtils.formatFechaNacimiento(miembroGrupoFamiliar.getFechaNacimientoTmp());
    final String loggedUserFechaNacimiento =
            application.loadAuthUser().getUser().getNacimiento();
    final String grupoFamiliarUserFechaNacimiento = miembroGrupoFamiliar.getFechaNacimiento();

    final String contra = miembroGrupoFamiliar.getContra();
    final String loggedUserContra = application.loadAuthUser().getUser().getContra();

    final String inte = miembroGrupoFamiliar.getInte();
    final String loggedUserInte = application.loadAuthUser().getUser().getInte();

    // Picks the birth date to send. If the formatted temporary date is empty, the member's own
    // fechaNacimiento is used. If the member is the logged user (same contra and inte) and the two
    // dates differ, the logged user's stored date is used; otherwise the formatted date is used.
    // For example, formatted A for the logged user with stored B returns B.
    if (nacimiento.equals("")) {
      return grupoFamiliarUserFechaNacimiento;
    } else if (contra.equals(loggedUserContra) && inte.equals(loggedUserInte)) {

      if (!nacimiento.equals(loggedUserFechaNacimiento)) {
        return loggedUserFechaNacimiento;
      }
    }

    return nacimiento;
  }

  public final Observable<List<Estudio>> fetchEstudiosForAllMembers() {
    final List<Observable<List<Estudio>>> observables = new ArrayList<Observable<List<Estudio>>>();
    DatosPersonales datosPersonales = application.getDatosPersonales();

    // When esTitular is true, one load is queued per member from getMinorMembers; otherwise only
    // the user's own inte is loaded.
    if (datosPersonales.getInte().esTitular()) {
      for (MiembroGrupoFamiliar miembro : application.getMinorMembers())
        observables.add(fetchEstudiosForFamiliar(miembro));
    } else {
      observables.add(fetchEstudiosForFamiliar(datosPersonales.getInte()));
    }

    // zip waits for every member; if one fetch fails, the whole load fails. With no observables,
    // an empty list is emitted.
    if (observables.isEmpty())
      return Observable.just(new ArrayList<Estudio>());
    // Lists are concatenated in the order the observables were added, so studies stay grouped by
    // member.
    return Observable.zip(observables, objects -> {
      List<Estudio> result = new ArrayList<>();
      for (Object obj : objects) {
        result.addAll((List<Estudio>) obj);
      }
      return result;
    });
  }

  public final Observable<List<Estudio>> fetchEstudiosForFamiliar(MiembroGrupoFamiliar miembro) {
    InformesMedicosRequest informesMedicosRequest = new InformesMedicosRequest();
    informesMedicosRequest.setContra(miembro.getContra());
    // The credential is the literal prefix followed by contra and inte; for example, contra "123"
    // and inte "01" give "80000612301".
    informesMedicosRequest.setCredencial("800006" + miembro.getContra() + miembro.getInte());
    informesMedicosRequest.setTipodoc(miembro.getTipoDocumento().getCodigo());
    informesMedicosRequest.setDocumento(miembro.getDocumento());
    informesMedicosRequest.setInte(miembro.getInte());
    informesMedicosRequest.setPrepaga(miembro.getPrepaga());
    informesMedicosRequest.setSexo(miembro.getSexo());
    // The requested range runs from the fixed start date to today.
    informesMedicosRequest.setFechaDesde("20120101");
    informesMedicosRequest.setFechaHasta(AndroidUtils.formatDate(new Date()));
    informesMedicosRequest.setFechanac(getFechaNacimientoFor(miembro));

    return serviceHelper.getStudies(informesMedicosRequest).map((ListaEstudios estudios) -> mapEstudios(miembro, estudios));
  }

  private List mapEstudios(MiembroGrupoFamiliar miembroGrupoFamiliar, ListaEstudios estudios) throws Exception {
    for (Orden orden : estudios.ordenes) {
      // Every item is stamped with the member's name, which the cache stores in its nombre column.
      orden.setNombre(miembroGrupoFamiliar.getNombre());
    }

    for (Informe informe : estudios.informes) {
      informe.setNombre(miembroGrupoFamiliar.getNombre());
    }

    if (application.isRememberLogin()) {
      // Rows are tagged with the member's inte and overwrite earlier rows with the same report id
      // or order number.
      dbHelper.saveEstudios(estudios, miembroGrupoFamiliar.getInte());
    }

    return estudios.getAllEstudios();
  }
}

/*
 * Declares the app's member-injection entry points: one void inject overload per receiving class,
 * covering the application object, a notification service, and the activities and fragments of
 * each feature area. A caller passes an instance it already holds and gets nothing back, so it
 * goes on using that same instance. All the methods share the name inject, so the Java compiler
 * picks the overload from the static type of the argument. A class can only be passed if it is
 * listed here by its own type or through a listed supertype.
 */
package com.fenbevo.clientes.core.di.components;

import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.admision.activities.EsTuTurnoActivity;
import com.fenbevo.clientes.admision.activities.FilaActivity;
import com.fenbevo.clientes.admision.activities.ObtenerNumeroActivity;
import com.fenbevo.clientes.admision.fragments.AdmisionFragment;
import com.fenbevo.clientes.admision.fragments.ElegirCentroFragment;
import com.fenbevo.clientes.admision.fragments.ElegirGuardiaFragment;
import com.fenbevo.clientes.admision.notifications.AdmisionNotifiactionService;
import com.fenbevo.clientes.calificar.activities.CalificarActivity;
import com.fenbevo.clientes.cartilla.activities.BusquedaEspecialidadActivity;
import com.fenbevo.clientes.cartilla.activities.BusquedaGuardiasActivity;
import com.fenbevo.clientes.cartilla.activities.BusquedaInternacionesActivity;
import com.fenbevo.clientes.cartilla.activities.BusquedaPorApellidoRazonSocialActivity;
import com.fenbevo.clientes.cartilla.activities.CartillaMapsActivity;
import com.fenbevo.clientes.cartilla.activities.DetallePrestadorActivity;
import com.fenbevo.clientes.cartilla.fragments.CartillaFragment;
import com.fenbevo.clientes.core.activities.SplashActivity;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.credencial.activities.ActivarCredencialActivity;
import com.fenbevo.clientes.credencial.activities.ConfirmarFotoCredencialActivity;
import com.fenbevo.clientes.credencial.activities.CredencialCreadaFullActivity;
import com.fenbevo.clientes.credencial.activities.DataSharedCredentialActivity;
import com.fenbevo.clientes.credencial.activities.GenerarTokenCredencialActivity;
import com.fenbevo.clientes.credencial.activities.InstruccionesCredencialActivity;
import com.fenbevo.clientes.credencial.activities.PhotoDniCredencialActivity;
import com.fenbevo.clientes.credencial.activities.PhotoSelfieCredencialActivity;
import com.fenbevo.clientes.credencial.activities.ValidacionCredencialActivity;
import com.fenbevo.clientes.credencial.activities.VerCredencialFullActivity;
import com.fenbevo.clientes.credencial.fragments.Credencial2Fragment;
import com.fenbevo.clientes.credencial.fragments.CredencialProvisoriaFragment;
import com.fenbevo.clientes.credencialOffLine.ContenedorCredencialActivity;
import com.fenbevo.clientes.cuenta.activities.ActualizarActivity;
import com.fenbevo.clientes.cuenta.activities.MiCuentaDetalleActivity;
import com.fenbevo.clientes.cuenta.fragments.MiCuentaFragment;
import com.fenbevo.clientes.econsulta.activities.EConsultaEspecialidadActivity;
import com.fenbevo.clientes.econsulta.activities.EConsultaMotivoActivity;
import com.fenbevo.clientes.econsulta.fragments.EConsultaEspecialidadFragment;
import com.fenbevo.clientes.econsulta.fragments.EConsultaMiembroFragment;
import com.fenbevo.clientes.econsulta.fragments.EConsultaMotivosFragment;
import com.fenbevo.clientes.estudios.activities.AutorizacionEstudioActivity;
import com.fenbevo.clientes.estudios.activities.ViewEstudioImagenPdfActivity;
import com.fenbevo.clientes.estudios.activities.VisorImagenActivity;
import com.fenbevo.clientes.estudios.fragments.EstudiosFragment;
import com.fenbevo.clientes.facturas.activities.FacturasViewPdfActivity;
import com.fenbevo.clientes.facturas.fragments.FacturasFragment;
import com.fenbevo.clientes.home.fragments.HomeFragment;
import com.fenbevo.clientes.login.activities.ConfirmarCodigoActivity;
import com.fenbevo.clientes.login.activities.HuellaActivity;
import com.fenbevo.clientes.login.activities.LoginActivity;
import com.fenbevo.clientes.login.activities.NuevaPasswordActivity;
import com.fenbevo.clientes.login.activities.OlvidoPasswordActivity;
import com.fenbevo.clientes.login.activities.VincularCredencialActivity;
import com.fenbevo.clientes.plan.activities.ViewPlanPdfActivity;
import com.fenbevo.clientes.plan.fragments.MiCoberturaFragment;
import com.fenbevo.clientes.plan.fragments.MiPlanActivity;
import com.fenbevo.clientes.promotor.activities.SolicitarPromotorActivity;
import com.fenbevo.clientes.recetas.activities.RecetaDigitalDetalleActivity;
import com.fenbevo.clientes.recetas.fragments.RecetasFragment;
import com.fenbevo.clientes.sucursales.fragments.SucursalesMapsFragment;
import com.fenbevo.clientes.telefonos.fragments.TelefonosUtilesFragment;
import com.fenbevo.clientes.tramites.fragments.ListaTramiteFragment;
import com.fenbevo.clientes.turnoDrApp.activities.ConfirmarTurnoActivity;
import com.fenbevo.clientes.turnoDrApp.activities.ElegirTurnoActivity;
import com.fenbevo.clientes.turnos.activities.ConfeccionTurnoActivity;
import com.fenbevo.clientes.turnos.activities.DetalleTurnoActivity;
import com.fenbevo.clientes.turnos.activities.FilterFechasTurnosActivity;
import com.fenbevo.clientes.turnos.fragments.ConfirmacionTurnoFragment;
import com.fenbevo.clientes.turnos.fragments.ElegirCentrosFragment;
import com.fenbevo.clientes.turnos.fragments.ElegirEspecialidadFragment;
import com.fenbevo.clientes.turnos.fragments.ElegirTurnoFragment;
import com.fenbevo.clientes.turnos.fragments.MisTurnosFragment;
import com.fenbevo.clientes.vacunas.fragments.VacunasFragment;

/**
 * Overloads are resolved at compile time from the argument's static type. A reference typed as a
 * plain Activity or Fragment base class matches none of these and will not compile, so cast it to
 * the concrete class first.
 */
public interface AppComponent {

    /**
     * Takes the application object from the root package. Every other parameter type is imported
     * from a feature package, most of them named activities or fragments.
     */
    void inject(SwissApplication application);
    /**
     * Parameter names play no part in overloading, so this overload and the Credencial2Fragment
     * one below can both use the name fragment; only the declared types must differ.
     */
    void inject(CredencialProvisoriaFragment fragment);
    void inject(CartillaFragment cartillaFragment);
    void inject(SplashActivity splashActivity);
    void inject(LoginActivity loginActivity);
    /**
     * The SwissSideMenuActivity_MembersInjector helpers set loginRepository and homeRepository on
     * this type by direct field writes from another class in the same package. Those fields must
     * therefore not be private.
     */
    void inject(SwissSideMenuActivity activitySideMenu);
    void inject(OlvidoPasswordActivity olvidoPasswordActivity);
    void inject(ConfirmarCodigoActivity confirmarCodigoActivity);
    void inject(NuevaPasswordActivity nuevaPasswordActivity);
    void inject(HomeFragment homeFragment);
    void inject(ObtenerNumeroActivity obtenerNumeroActivity);
    /**
     * The parameter is named eConsultaFragment, but this overload accepts only
     * EConsultaMotivosFragment. The other EConsulta fragments and activities each have their own
     * entries.
     */
    void inject(EConsultaMotivosFragment eConsultaFragment);
    void inject(EConsultaEspecialidadFragment eConsultaEspecialidadFragment);
    void inject(EConsultaMiembroFragment eConsultaMiembroFragment);
    /**
     * ElegirTurnoFragment from turnos and ElegirTurnoActivity from turnoDrApp are separate types
     * with separate overloads; passing one never reaches the other's method.
     */
    void inject(ElegirTurnoFragment elegirTurnoFragment);
    void inject(ElegirEspecialidadFragment elegirEspecialidadFragment);
    /**
     * ElegirCentrosFragment here and ElegirCentroFragment from admision differ by one letter. The
     * import decides which class each overload accepts, so check the package when editing either
     * line.
     */
    void inject(ElegirCentrosFragment elegirCentrosFragment);
    void inject(EstudiosFragment estudiosFragment);
    void inject(ConfirmacionTurnoFragment confirmacionTurnoFragment);
    void inject(Credencial2Fragment fragment);

    /**
     * Blank lines between groups carry no meaning, and the order of these declarations has no
     * effect on which overload a call selects.
     */
    void inject(MisTurnosFragment misTurnosFragment);
    void inject(VincularCredencialActivity vincularCredencialActivity);
    void inject(HuellaActivity huellaActivity);
    void inject(SucursalesMapsFragment mapsFragment);
    void inject(TelefonosUtilesFragment telefonosUtilesFragment);
    /**
     * MiPlanActivity is imported from the plan.fragments package, and the overload matches that
     * exact class. If the class moves, the import has to move with it.
     */
    void inject(MiPlanActivity miPlanActivity);
    void inject(MiCoberturaFragment miCoberturaFragment);
    void inject(MiCuentaFragment miCuentaFragment);
    void inject(ListaTramiteFragment listaTramiteFragment);
    void inject(ElegirTurnoActivity elegirTurnoActivity);
    void inject(DetalleTurnoActivity detalleTurnoActivity);
    void inject(ActualizarActivity actualizarActivity);
    void inject(MiCuentaDetalleActivity miCuentaDetalleActivity);
    /**
     * If any of these four search activities extends another listed type, a call still binds to
     * the most specific listed class for the argument's static type.
     */
    void inject(BusquedaInternacionesActivity busquedaInternacionesActivity);
    void inject(BusquedaGuardiasActivity busquedaGuardiasActivity);
    void inject(BusquedaEspecialidadActivity busquedaEspecialidadActivity);
    void inject(BusquedaPorApellidoRazonSocialActivity busquedaPorApellidoRazonSocialActivity);
    void inject(ElegirGuardiaFragment elegirGuardiaFragment);
    void inject(ElegirCentroFragment elegirCentroFragment);
    void inject(CartillaMapsActivity cartillaMapsActivity);
    void inject(CredencialCreadaFullActivity credencialCreadaFullActivity);
    void inject(VerCredencialFullActivity verCredencialFullActivity);
    void inject(DataSharedCredentialActivity dataSharedCredentialActivity);

    /**
     * A null literal passed to inject cannot choose among these reference-typed overloads and
     * fails to compile as ambiguous. A null held in a typed variable compiles and goes to that
     * type's overload.
     */
    void inject(ConfirmarTurnoActivity confirmarTurnoActivity);
    void inject(ActivarCredencialActivity activarCredencialActivity);
    void inject(ValidacionCredencialActivity validacionCredencialActivity);
    void inject(ConfeccionTurnoActivity confeccionTurnoActivity);
    void inject(PhotoDniCredencialActivity photoDniCredencialActivity);
    void inject(DetallePrestadorActivity detallePrestadorActivity);
    void inject(AdmisionFragment admisionFragment);
    void inject(FilterFechasTurnosActivity filterFechasTurnosActivity);
    void inject(FilaActivity filaActivity);
    void inject(InstruccionesCredencialActivity instruccionesCredencialActivity);
    void inject(PhotoSelfieCredencialActivity photoSelfieCredencialActivity);
    void inject(ConfirmarFotoCredencialActivity confirmarFotoCredencialActivity);
    void inject(EConsultaMotivoActivity eConsultaMotivoActivity);
    void inject(EConsultaEspecialidadActivity eConsultaEspecialidadActivity);
    void inject(CalificarActivity calificarActivity);
    void inject(RecetasFragment recetasFragment);
    void inject(VisorImagenActivity visorImagenActivity);
    void inject(AutorizacionEstudioActivity autorizacionEstudioActivity);
    void inject(RecetaDigitalDetalleActivity recetaDigitalDetalleActivity);
    /**
     * ContenedorCredencialActivity comes from credencialOffLine rather than credencial.activities,
     * so it is a different class from the credencial screens above despite the similar name.
     */
    void inject(ContenedorCredencialActivity contenedorCredencialActivity);
    void inject(FacturasFragment facturasFragment);
    void inject(FacturasViewPdfActivity facturasViewPdfActivity);
    void inject(ViewEstudioImagenPdfActivity viewEstudioImagenPdfActivity);
    void inject(EsTuTurnoActivity esTuTurnoActivity);
    void inject(VacunasFragment vacunasFragment);
    void inject(ViewPlanPdfActivity viewPlanPdfActivity);
    /**
     * Together with the application overload at the top, this is the only receiver whose type name
     * does not end in Activity or Fragment.
     */
    void inject(AdmisionNotifiactionService admisionNotifiactionService);
    void inject(SolicitarPromotorActivity solicitarPromotorActivity);
    /**
     * A new receiving class is added as one more overload like this, along with its import. Its
     * type must not repeat an existing parameter type, or the interface will not compile.
     */
    void inject(GenerarTokenCredencialActivity generarTokenCredencialActivity);
}

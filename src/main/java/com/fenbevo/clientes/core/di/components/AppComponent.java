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
 * Injection entry points, one per class that receives dependencies; each target must be listed
 * here or its injected fields stay null.
 */
public interface AppComponent {

    /**
     * The application is listed like the screens, so it needs injecting before any code relies on
     * its fields.
     */
    void injectSwissApplication(SwissApplication application);
    void injectCredencialProvisoriaFragment(CredencialProvisoriaFragment fragment);
    void injectCartillaFragment(CartillaFragment cartillaFragment);
    void injectSplashActivity(SplashActivity splashActivity);
    void injectLoginActivity(LoginActivity loginActivity);
    /**
     * The side menu activity gets its login and home repositories through this call; both fields
     * stay null until it runs.
     */
    void injectSwissSideMenuActivity(SwissSideMenuActivity activitySideMenu);
    void injectOlvidoPasswordActivity(OlvidoPasswordActivity olvidoPasswordActivity);
    void injectConfirmarCodigoActivity(ConfirmarCodigoActivity confirmarCodigoActivity);
    void injectNuevaPasswordActivity(NuevaPasswordActivity nuevaPasswordActivity);
    void injectHomeFragment(HomeFragment homeFragment);
    void injectObtenerNumeroActivity(ObtenerNumeroActivity obtenerNumeroActivity);
    void injectEConsultaMotivosFragment(EConsultaMotivosFragment eConsultaFragment);
    void injectEConsultaEspecialidadFragment(EConsultaEspecialidadFragment eConsultaEspecialidadFragment);
    void injectEConsultaMiembroFragment(EConsultaMiembroFragment eConsultaMiembroFragment);
    void injectElegirTurnoFragment(ElegirTurnoFragment elegirTurnoFragment);
    void injectElegirEspecialidadFragment(ElegirEspecialidadFragment elegirEspecialidadFragment);
    void injectElegirCentrosFragment(ElegirCentrosFragment elegirCentrosFragment);
    void injectEstudiosFragment(EstudiosFragment estudiosFragment);
    void injectConfirmacionTurnoFragment(ConfirmacionTurnoFragment confirmacionTurnoFragment);
    /**
     * Each method takes one concrete type, so a subclass gets only its parent's fields injected
     * unless it has a method of its own.
     */
    void injectCredencial2Fragment(Credencial2Fragment fragment);

    void injectMisTurnosFragment(MisTurnosFragment misTurnosFragment);
    void injectVincularCredencialActivity(VincularCredencialActivity vincularCredencialActivity);
    void injectHuellaActivity(HuellaActivity huellaActivity);
    void injectSucursalesMapsFragment(SucursalesMapsFragment mapsFragment);
    void injectTelefonosUtilesFragment(TelefonosUtilesFragment telefonosUtilesFragment);
    void injectMiPlanActivity(MiPlanActivity miPlanActivity);
    void injectMiCoberturaFragment(MiCoberturaFragment miCoberturaFragment);
    void injectMiCuentaFragment(MiCuentaFragment miCuentaFragment);
    void injectListaTramiteFragment(ListaTramiteFragment listaTramiteFragment);
    void injectElegirTurnoActivity(ElegirTurnoActivity elegirTurnoActivity);
    void injectDetalleTurnoActivity(DetalleTurnoActivity detalleTurnoActivity);
    void injectActualizarActivity(ActualizarActivity actualizarActivity);
    void injectMiCuentaDetalleActivity(MiCuentaDetalleActivity miCuentaDetalleActivity);
    void injectBusquedaInternacionesActivity(BusquedaInternacionesActivity busquedaInternacionesActivity);
    void injectBusquedaGuardiasActivity(BusquedaGuardiasActivity busquedaGuardiasActivity);
    void injectBusquedaEspecialidadActivity(BusquedaEspecialidadActivity busquedaEspecialidadActivity);
    void injectBusquedaPorApellidoRazonSocialActivity(BusquedaPorApellidoRazonSocialActivity busquedaPorApellidoRazonSocialActivity);
    void injectElegirGuardiaFragment(ElegirGuardiaFragment elegirGuardiaFragment);
    void injectElegirCentroFragment(ElegirCentroFragment elegirCentroFragment);
    void injectCartillaMapsActivity(CartillaMapsActivity cartillaMapsActivity);
    void injectCredencialCreadaFullActivity(CredencialCreadaFullActivity credencialCreadaFullActivity);
    void injectVerCredencialFullActivity(VerCredencialFullActivity verCredencialFullActivity);
    void injectDataSharedCredentialActivity(DataSharedCredentialActivity dataSharedCredentialActivity);

    void injectConfirmarTurnoActivity(ConfirmarTurnoActivity confirmarTurnoActivity);
    void injectActivarCredencialActivity(ActivarCredencialActivity activarCredencialActivity);
    void injectValidacionCredencialActivity(ValidacionCredencialActivity validacionCredencialActivity);
    void injectConfeccionTurnoActivity(ConfeccionTurnoActivity confeccionTurnoActivity);
    void injectPhotoDniCredencialActivity(PhotoDniCredencialActivity photoDniCredencialActivity);
    void injectDetallePrestadorActivity(DetallePrestadorActivity detallePrestadorActivity);
    void injectAdmisionFragment(AdmisionFragment admisionFragment);
    void injectFilterFechasTurnosActivity(FilterFechasTurnosActivity filterFechasTurnosActivity);
    void injectFilaActivity(FilaActivity filaActivity);
    void injectInstruccionesCredencialActivity(InstruccionesCredencialActivity instruccionesCredencialActivity);
    void injectPhotoSelfieCredencialActivity(PhotoSelfieCredencialActivity photoSelfieCredencialActivity);
    void injectConfirmarFotoCredencialActivity(ConfirmarFotoCredencialActivity confirmarFotoCredencialActivity);
    void injectEConsultaMotivoActivity(EConsultaMotivoActivity eConsultaMotivoActivity);
    void injectEConsultaEspecialidadActivity(EConsultaEspecialidadActivity eConsultaEspecialidadActivity);
    void injectCalificarActivity(CalificarActivity calificarActivity);
    void injectRecetasFragment(RecetasFragment recetasFragment);
    void injectVisorImagenActivity(VisorImagenActivity visorImagenActivity);
    void injectAutorizacionEstudioActivity(AutorizacionEstudioActivity autorizacionEstudioActivity);
    void injectRecetaDigitalDetalleActivity(RecetaDigitalDetalleActivity recetaDigitalDetalleActivity);
    void injectContenedorCredencialActivity(ContenedorCredencialActivity contenedorCredencialActivity);
    void injectFacturasFragment(FacturasFragment facturasFragment);
    void injectFacturasViewPdfActivity(FacturasViewPdfActivity facturasViewPdfActivity);
    void injectViewEstudioImagenPdfActivity(ViewEstudioImagenPdfActivity viewEstudioImagenPdfActivity);
    void injectEsTuTurnoActivity(EsTuTurnoActivity esTuTurnoActivity);
    void injectVacunasFragment(VacunasFragment vacunasFragment);
    void injectViewPlanPdfActivity(ViewPlanPdfActivity viewPlanPdfActivity);
    /**
     * Services are injected too; the service must call this itself early on, since nothing injects
     * it automatically.
     */
    void injectAdmisionNotifiactionService(AdmisionNotifiactionService admisionNotifiactionService);
    void injectSolicitarPromotorActivity(SolicitarPromotorActivity solicitarPromotorActivity);
    /**
     * A new screen needs its own method added here, with a matching parameter type, before its
     * injected members are filled.
     */
    void injectGenerarTokenCredencialActivity(GenerarTokenCredencialActivity generarTokenCredencialActivity);
}

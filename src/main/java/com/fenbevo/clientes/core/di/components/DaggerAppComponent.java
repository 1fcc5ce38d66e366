/*
 * Builds the app's object graph from a set of module objects and hands the results to the app's
 * application, activity, fragment and service classes. The graph holds three Retrofit clients, a
 * session manager, per-feature database helpers, service helpers and repositories. Callers get an
 * instance only through builder(): they set the AppModule and call build(), which gives every
 * other module a default instance and runs initializeComponent to link the providers. No concrete
 * object exists until an inject helper calls get() on a provider. That first call builds the whole
 * dependency path behind it, and later calls reuse the cached objects. All shared state sits in
 * the provider fields, so every target injected by one component instance sees the same
 * repositories, while a second component instance builds its own separate set.
 */
package com.fenbevo.clientes.core.di.components;

import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.SwissApplication_MembersInjector;
import com.fenbevo.clientes.admision.activities.EsTuTurnoActivity;
import com.fenbevo.clientes.admision.activities.EsTuTurnoActivity_MembersInjector;
import com.fenbevo.clientes.admision.activities.FilaActivity;
import com.fenbevo.clientes.admision.activities.FilaActivity_MembersInjector;
import com.fenbevo.clientes.admision.activities.ObtenerNumeroActivity;
import com.fenbevo.clientes.admision.activities.ObtenerNumeroActivity_MembersInjector;
import com.fenbevo.clientes.admision.di.AdmisionModule;
import com.fenbevo.clientes.admision.di.AdmisionModule_ProvideAdmisionRepositoryFactory;
import com.fenbevo.clientes.admision.di.AdmisionModule_ProvideAdmisionServiceHelperFactory;
import com.fenbevo.clientes.admision.fragments.AdmisionFragment;
import com.fenbevo.clientes.admision.fragments.AdmisionFragment_MembersInjector;
import com.fenbevo.clientes.admision.fragments.ElegirCentroFragment;
import com.fenbevo.clientes.admision.fragments.ElegirCentroFragment_MembersInjector;
import com.fenbevo.clientes.admision.fragments.ElegirGuardiaFragment;
import com.fenbevo.clientes.admision.fragments.ElegirGuardiaFragment_MembersInjector;
import com.fenbevo.clientes.admision.notifications.AdmisionNotifiactionService;
import com.fenbevo.clientes.admision.notifications.AdmisionNotifiactionService_MembersInjector;
import com.fenbevo.clientes.admision.repository.AdmisionRepository;
import com.fenbevo.clientes.admision.repository.AdmisionServiceHelper;
import com.fenbevo.clientes.calificar.activities.CalificarActivity;
import com.fenbevo.clientes.cartilla.activities.BusquedaCartillaActivity_MembersInjector;
import com.fenbevo.clientes.cartilla.activities.BusquedaEspecialidadActivity;
import com.fenbevo.clientes.cartilla.activities.BusquedaGuardiasActivity;
import com.fenbevo.clientes.cartilla.activities.BusquedaInternacionesActivity;
import com.fenbevo.clientes.cartilla.activities.BusquedaInternacionesActivity_MembersInjector;
import com.fenbevo.clientes.cartilla.activities.BusquedaPorApellidoRazonSocialActivity;
import com.fenbevo.clientes.cartilla.activities.BusquedaPorApellidoRazonSocialActivity_MembersInjector;
import com.fenbevo.clientes.cartilla.activities.CartillaMapsActivity;
import com.fenbevo.clientes.cartilla.activities.CartillaMapsActivity_MembersInjector;
import com.fenbevo.clientes.cartilla.activities.DetallePrestadorActivity;
import com.fenbevo.clientes.cartilla.activities.DetallePrestadorActivity_MembersInjector;
import com.fenbevo.clientes.cartilla.di.CartillaModule;
import com.fenbevo.clientes.cartilla.di.CartillaModule_ProvideEstudiosDbHelperFactory;
import com.fenbevo.clientes.cartilla.di.CartillaModule_ProvideEstudiosRepositoryFactory;
import com.fenbevo.clientes.cartilla.di.CartillaModule_ProvideEstudiosServiceHelperFactory;
import com.fenbevo.clientes.cartilla.fragments.CartillaFragment;
import com.fenbevo.clientes.cartilla.fragments.CartillaFragment_MembersInjector;
import com.fenbevo.clientes.cartilla.repository.CartillaDbHelper;
import com.fenbevo.clientes.cartilla.repository.CartillaRepository;
import com.fenbevo.clientes.cartilla.repository.CartillaServiceHelper;
import com.fenbevo.clientes.core.activities.SplashActivity;
import com.fenbevo.clientes.core.activities.SplashActivity_MembersInjector;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity_MembersInjector;
import com.fenbevo.clientes.core.di.modules.AppModule;
import com.fenbevo.clientes.core.di.modules.AppModule_ProvidesApplicationFactory;
import com.fenbevo.clientes.core.di.modules.NetModule;
import com.fenbevo.clientes.core.di.modules.NetModule_ProvideRetrofitForTokenFactory;
import com.fenbevo.clientes.core.di.modules.NetModule_ProvideRetrofitWithAuthenticatorFactory;
import com.fenbevo.clientes.core.di.modules.NetModule_ProvideRetrofitWithoutAuthenticatorFactory;
import com.fenbevo.clientes.core.di.modules.SessionModule;
import com.fenbevo.clientes.core.di.modules.SessionModule_ProvideSessionManagerFactory;
import com.fenbevo.clientes.core.di.modules.UserModule;
import com.fenbevo.clientes.core.di.modules.UserModule_ProvideUserDbHelperFactory;
import com.fenbevo.clientes.core.di.modules.UserModule_ProvideUserRepositoryFactory;
import com.fenbevo.clientes.core.repository.UserDbHelper;
import com.fenbevo.clientes.core.repository.UserRepository;
import com.fenbevo.clientes.core.session.SessionManager;
import com.fenbevo.clientes.credencial.activities.ActivarCredencialActivity;
import com.fenbevo.clientes.credencial.activities.ConfirmarFotoCredencialActivity;
import com.fenbevo.clientes.credencial.activities.ConfirmarFotoCredencialActivity_MembersInjector;
import com.fenbevo.clientes.credencial.activities.CredencialCreadaFullActivity;
import com.fenbevo.clientes.credencial.activities.DataSharedCredentialActivity;
import com.fenbevo.clientes.credencial.activities.DataSharedCredentialActivity_MembersInjector;
import com.fenbevo.clientes.credencial.activities.GenerarTokenCredencialActivity;
import com.fenbevo.clientes.credencial.activities.GenerarTokenCredencialActivity_MembersInjector;
import com.fenbevo.clientes.credencial.activities.InstruccionesCredencialActivity;
import com.fenbevo.clientes.credencial.activities.PhotoDniCredencialActivity;
import com.fenbevo.clientes.credencial.activities.PhotoSelfieCredencialActivity;
import com.fenbevo.clientes.credencial.activities.ValidacionCredencialActivity;
import com.fenbevo.clientes.credencial.activities.ValidacionCredencialActivity_MembersInjector;
import com.fenbevo.clientes.credencial.activities.VerCredencialFullActivity;
import com.fenbevo.clientes.credencial.activities.VerCredencialFullActivity_MembersInjector;
import com.fenbevo.clientes.credencial.di.CredencialModule;
import com.fenbevo.clientes.credencial.di.CredencialModule_ProvideCredencialDbHelperFactory;
import com.fenbevo.clientes.credencial.di.CredencialModule_ProvideCredencialRepositoryFactory;
import com.fenbevo.clientes.credencial.di.CredencialModule_ProvideFacturasServiceHelperFactory;
import com.fenbevo.clientes.credencial.fragments.Credencial2Fragment;
import com.fenbevo.clientes.credencial.fragments.Credencial2Fragment_MembersInjector;
import com.fenbevo.clientes.credencial.fragments.CredencialProvisoriaFragment;
import com.fenbevo.clientes.credencial.fragments.CredencialProvisoriaFragment_MembersInjector;
import com.fenbevo.clientes.credencial.repository.CredencialDbHelper;
import com.fenbevo.clientes.credencial.repository.CredencialRepository;
import com.fenbevo.clientes.credencial.repository.CredencialServiceHelper;
import com.fenbevo.clientes.credencialOffLine.ContenedorCredencialActivity;
import com.fenbevo.clientes.credencialOffLine.ContenedorCredencialActivity_MembersInjector;
import com.fenbevo.clientes.cuenta.activities.ActualizarActivity;
import com.fenbevo.clientes.cuenta.activities.ActualizarActivity_MembersInjector;
import com.fenbevo.clientes.cuenta.activities.MiCuentaDetalleActivity;
import com.fenbevo.clientes.cuenta.activities.MiCuentaDetalleActivity_MembersInjector;
import com.fenbevo.clientes.cuenta.di.CuentaModule;
import com.fenbevo.clientes.cuenta.di.CuentaModule_CuentaServiceHelperFactory;
import com.fenbevo.clientes.cuenta.di.CuentaModule_ProvideCuentaRepositoryFactory;
import com.fenbevo.clientes.cuenta.fragments.MiCuentaFragment;
import com.fenbevo.clientes.cuenta.fragments.MiCuentaFragment_MembersInjector;
import com.fenbevo.clientes.cuenta.repository.CuentaRepository;
import com.fenbevo.clientes.cuenta.repository.CuentaServiceHelper;
import com.fenbevo.clientes.econsulta.activities.EConsultaEspecialidadActivity;
import com.fenbevo.clientes.econsulta.activities.EConsultaEspecialidadActivity_MembersInjector;
import com.fenbevo.clientes.econsulta.activities.EConsultaMotivoActivity;
import com.fenbevo.clientes.econsulta.activities.EConsultaMotivoActivity_MembersInjector;
import com.fenbevo.clientes.econsulta.di.EconsultaModule;
import com.fenbevo.clientes.econsulta.di.EconsultaModule_ProvideEconsultaRepositoryFactory;
import com.fenbevo.clientes.econsulta.di.EconsultaModule_ProvideEconsultaServiceHelperFactory;
import com.fenbevo.clientes.econsulta.fragments.EConsultaEspecialidadFragment;
import com.fenbevo.clientes.econsulta.fragments.EConsultaEspecialidadFragment_MembersInjector;
import com.fenbevo.clientes.econsulta.fragments.EConsultaMiembroFragment;
import com.fenbevo.clientes.econsulta.fragments.EConsultaMiembroFragment_MembersInjector;
import com.fenbevo.clientes.econsulta.fragments.EConsultaMotivosFragment;
import com.fenbevo.clientes.econsulta.fragments.EConsultaMotivosFragment_MembersInjector;
import com.fenbevo.clientes.econsulta.repository.EconsultaRepository;
import com.fenbevo.clientes.econsulta.repository.EconsultaServiceHelper;
import com.fenbevo.clientes.estudios.activities.AutorizacionEstudioActivity;
import com.fenbevo.clientes.estudios.activities.AutorizacionEstudioActivity_MembersInjector;
import com.fenbevo.clientes.estudios.activities.ViewEstudioImagenPdfActivity;
import com.fenbevo.clientes.estudios.activities.ViewEstudioImagenPdfActivity_MembersInjector;
import com.fenbevo.clientes.estudios.activities.VisorImagenActivity;
import com.fenbevo.clientes.estudios.activities.VisorImagenActivity_MembersInjector;
import com.fenbevo.clientes.estudios.di.EstudiosModule;
import com.fenbevo.clientes.estudios.di.EstudiosModule_ProvideEstudiosDbHelperFactory;
import com.fenbevo.clientes.estudios.di.EstudiosModule_ProvideEstudiosRepositoryFactory;
import com.fenbevo.clientes.estudios.di.EstudiosModule_ProvideEstudiosServiceHelperFactory;
import com.fenbevo.clientes.estudios.fragments.EstudiosFragment;
import com.fenbevo.clientes.estudios.fragments.EstudiosFragment_MembersInjector;
import com.fenbevo.clientes.estudios.repository.EstudiosDbHelper;
import com.fenbevo.clientes.estudios.repository.EstudiosRepository;
import com.fenbevo.clientes.estudios.repository.EstudiosServiceHelper;
import com.fenbevo.clientes.facturas.activities.FacturasViewPdfActivity;
import com.fenbevo.clientes.facturas.activities.FacturasViewPdfActivity_MembersInjector;
import com.fenbevo.clientes.facturas.di.FacturasModule;
import com.fenbevo.clientes.facturas.di.FacturasModule_ProvideFacturasDbHelperFactory;
import com.fenbevo.clientes.facturas.di.FacturasModule_ProvideFacturasRepositoryFactory;
import com.fenbevo.clientes.facturas.di.FacturasModule_ProvideFacturasServiceHelperFactory;
import com.fenbevo.clientes.facturas.fragments.FacturasFragment;
import com.fenbevo.clientes.facturas.fragments.FacturasFragment_MembersInjector;
import com.fenbevo.clientes.facturas.repository.FacturasDbHelper;
import com.fenbevo.clientes.facturas.repository.FacturasRepository;
import com.fenbevo.clientes.facturas.repository.FacturasServiceHelper;
import com.fenbevo.clientes.home.di.HomeModule;
import com.fenbevo.clientes.home.di.HomeModule_ProvideHomeRepositoryFactory;
import com.fenbevo.clientes.home.di.HomeModule_ProvideHomeServiceHelperFactory;
import com.fenbevo.clientes.home.di.HomeModule_ProvideNovedadesRepositoryFactory;
import com.fenbevo.clientes.home.di.HomeModule_ProvideNovedadesServiceHelperFactory;
import com.fenbevo.clientes.home.fragments.HomeFragment;
import com.fenbevo.clientes.home.fragments.HomeFragment_MembersInjector;
import com.fenbevo.clientes.home.repository.HomeRepository;
import com.fenbevo.clientes.home.repository.HomeServiceHelper;
import com.fenbevo.clientes.home.repository.NovedadesRepository;
import com.fenbevo.clientes.home.repository.NovedadesServiceHelper;
import com.fenbevo.clientes.login.activities.ConfirmarCodigoActivity;
import com.fenbevo.clientes.login.activities.ConfirmarCodigoActivity_MembersInjector;
import com.fenbevo.clientes.login.activities.HuellaActivity;
import com.fenbevo.clientes.login.activities.HuellaActivity_MembersInjector;
import com.fenbevo.clientes.login.activities.LoginActivity;
import com.fenbevo.clientes.login.activities.LoginActivity_MembersInjector;
import com.fenbevo.clientes.login.activities.NuevaPasswordActivity;
import com.fenbevo.clientes.login.activities.NuevaPasswordActivity_MembersInjector;
import com.fenbevo.clientes.login.activities.OlvidoPasswordActivity;
import com.fenbevo.clientes.login.activities.OlvidoPasswordActivity_MembersInjector;
import com.fenbevo.clientes.login.activities.VincularCredencialActivity;
import com.fenbevo.clientes.login.activities.VincularCredencialActivity_MembersInjector;
import com.fenbevo.clientes.login.di.LoginModule;
import com.fenbevo.clientes.login.di.LoginModule_ProvideLoginRepositoryFactory;
import com.fenbevo.clientes.login.di.LoginModule_ProvideLoginServiceHelperFactory;
import com.fenbevo.clientes.login.di.LoginModule_ProvidePasswordServiceHelperFactory;
import com.fenbevo.clientes.login.repository.LoginRepository;
import com.fenbevo.clientes.login.repository.LoginServiceHelper;
import com.fenbevo.clientes.login.repository.PasswordServiceHelper;
import com.fenbevo.clientes.plan.activities.ViewPlanPdfActivity;
import com.fenbevo.clientes.plan.activities.ViewPlanPdfActivity_MembersInjector;
import com.fenbevo.clientes.plan.di.PlanModule;
import com.fenbevo.clientes.plan.di.PlanModule_ProvidePlanDbHelperFactory;
import com.fenbevo.clientes.plan.di.PlanModule_ProvidePlanRepositoryFactory;
import com.fenbevo.clientes.plan.di.PlanModule_ProvidePlanServiceHelperFactory;
import com.fenbevo.clientes.plan.fragments.MiCoberturaFragment;
import com.fenbevo.clientes.plan.fragments.MiCoberturaFragment_MembersInjector;
import com.fenbevo.clientes.plan.fragments.MiPlanActivity;
import com.fenbevo.clientes.plan.fragments.MiPlanActivity_MembersInjector;
import com.fenbevo.clientes.plan.repository.PlanDbHelper;
import com.fenbevo.clientes.plan.repository.PlanRepository;
import com.fenbevo.clientes.plan.repository.PlanServiceHelper;
import com.fenbevo.clientes.promotor.activities.SolicitarPromotorActivity;
import com.fenbevo.clientes.promotor.activities.SolicitarPromotorActivity_MembersInjector;
import com.fenbevo.clientes.promotor.di.PromotorModule;
import com.fenbevo.clientes.promotor.di.PromotorModule_ProvidePromotorRepositoryFactory;
import com.fenbevo.clientes.promotor.di.PromotorModule_ProvidePromotorServiceHelperFactory;
import com.fenbevo.clientes.promotor.repository.PromotorRepository;
import com.fenbevo.clientes.promotor.repository.PromotorServiceHelper;
import com.fenbevo.clientes.recetas.activities.RecetaDigitalDetalleActivity;
import com.fenbevo.clientes.recetas.activities.RecetaDigitalDetalleActivity_MembersInjector;
import com.fenbevo.clientes.recetas.di.RecetasModule;
import com.fenbevo.clientes.recetas.di.RecetasModule_ProvideRecetasRepositoryFactory;
import com.fenbevo.clientes.recetas.di.RecetasModule_ProvideRecetasServiceHelperFactory;
import com.fenbevo.clientes.recetas.fragments.RecetasFragment;
import com.fenbevo.clientes.recetas.fragments.RecetasFragment_MembersInjector;
import com.fenbevo.clientes.recetas.repository.RecetasRepository;
import com.fenbevo.clientes.recetas.repository.RecetasServiceHelper;
import com.fenbevo.clientes.sucursales.di.SucursalesModule;
import com.fenbevo.clientes.sucursales.di.SucursalesModule_ProvideSucursalesDbHelperFactory;
import com.fenbevo.clientes.sucursales.di.SucursalesModule_ProvideSucursalesRepositoryFactory;
import com.fenbevo.clientes.sucursales.di.SucursalesModule_ProvideSucursalesServiceHelperFactory;
import com.fenbevo.clientes.sucursales.fragments.SucursalesMapsFragment;
import com.fenbevo.clientes.sucursales.fragments.SucursalesMapsFragment_MembersInjector;
import com.fenbevo.clientes.sucursales.repository.SucursalesDbHelper;
import com.fenbevo.clientes.sucursales.repository.SucursalesRepository;
import com.fenbevo.clientes.sucursales.repository.SucursalesServiceHelper;
import com.fenbevo.clientes.telefonos.di.TelefonosUtilesModule;
import com.fenbevo.clientes.telefonos.di.TelefonosUtilesModule_ProvideEstudiosDbHelperFactory;
import com.fenbevo.clientes.telefonos.di.TelefonosUtilesModule_ProvideEstudiosRepositoryFactory;
import com.fenbevo.clientes.telefonos.di.TelefonosUtilesModule_ProvideEstudiosServiceHelperFactory;
import com.fenbevo.clientes.telefonos.fragments.TelefonosUtilesFragment;
import com.fenbevo.clientes.telefonos.fragments.TelefonosUtilesFragment_MembersInjector;
import com.fenbevo.clientes.telefonos.repository.TelefonosUtilesDbHelper;
import com.fenbevo.clientes.telefonos.repository.TelefonosUtilesRepository;
import com.fenbevo.clientes.telefonos.repository.TelefonosUtilesServiceHelper;
import com.fenbevo.clientes.tramites.di.TramitesModule;
import com.fenbevo.clientes.tramites.di.TramitesModule_ProvideEstudiosServiceHelperFactory;
import com.fenbevo.clientes.tramites.di.TramitesModule_ProvideTramitesRepositoryFactory;
import com.fenbevo.clientes.tramites.fragments.ListaTramiteFragment;
import com.fenbevo.clientes.tramites.fragments.ListaTramiteFragment_MembersInjector;
import com.fenbevo.clientes.tramites.repository.TramitesRepository;
import com.fenbevo.clientes.tramites.repository.TramitesServiceHelper;
import com.fenbevo.clientes.turnoDrApp.activities.ConfirmarTurnoActivity;
import com.fenbevo.clientes.turnoDrApp.activities.ConfirmarTurnoActivity_MembersInjector;
import com.fenbevo.clientes.turnoDrApp.activities.ElegirTurnoActivity;
import com.fenbevo.clientes.turnoDrApp.activities.ElegirTurnoActivity_MembersInjector;
import com.fenbevo.clientes.turnos.activities.ConfeccionTurnoActivity;
import com.fenbevo.clientes.turnos.activities.ConfeccionTurnoActivity_MembersInjector;
import com.fenbevo.clientes.turnos.activities.DetalleTurnoActivity;
import com.fenbevo.clientes.turnos.activities.DetalleTurnoActivity_MembersInjector;
import com.fenbevo.clientes.turnos.activities.FilterFechasTurnosActivity;
import com.fenbevo.clientes.turnos.activities.FilterFechasTurnosActivity_MembersInjector;
import com.fenbevo.clientes.turnos.di.TurnosModule;
import com.fenbevo.clientes.turnos.di.TurnosModule_ProvideTurnosDbHelperFactory;
import com.fenbevo.clientes.turnos.di.TurnosModule_ProvideTurnosRepositoryFactory;
import com.fenbevo.clientes.turnos.di.TurnosModule_ProvideTurnosServiceHelperFactory;
import com.fenbevo.clientes.turnos.fragments.ConfirmacionTurnoFragment;
import com.fenbevo.clientes.turnos.fragments.ConfirmacionTurnoFragment_MembersInjector;
import com.fenbevo.clientes.turnos.fragments.ElegirCentrosFragment;
import com.fenbevo.clientes.turnos.fragments.ElegirCentrosFragment_MembersInjector;
import com.fenbevo.clientes.turnos.fragments.ElegirEspecialidadFragment;
import com.fenbevo.clientes.turnos.fragments.ElegirEspecialidadFragment_MembersInjector;
import com.fenbevo.clientes.turnos.fragments.ElegirTurnoFragment;
import com.fenbevo.clientes.turnos.fragments.ElegirTurnoFragment_MembersInjector;
import com.fenbevo.clientes.turnos.fragments.MisTurnosFragment;
import com.fenbevo.clientes.turnos.fragments.MisTurnosFragment_MembersInjector;
import com.fenbevo.clientes.turnos.repository.TurnosDbHelper;
import com.fenbevo.clientes.turnos.repository.TurnosRepository;
import com.fenbevo.clientes.turnos.repository.TurnosServiceHelper;
import com.fenbevo.clientes.vacunas.fragments.VacunasFragment;
import com.fenbevo.clientes.vacunas.fragments.VacunasFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Each overloaded inject method, one per target type, forwards to a helper named after that type.
 * The helper writes fields on the target through that type's MembersInjector, reading each value
 * from a provider field at the moment of injection.
 */
public final class DaggerAppComponent implements AppComponent {

/**
 * Comes from AppModule, the only module the Builder refuses to default. The session manager, all
 * three Retrofit clients and every repository except Home, Novedades and Econsulta take this
 * provider.
 */
public Provider<SwissApplication> application;
/**
 * Built from the application. Every DbHelper in this component takes this one provider: user,
 * credencial, turnos, cartilla, estudios, facturas, sucursales, plan and telefonos utiles. They
 * all end up holding the same SessionManager that the activities and fragments receive directly.
 */
public Provider<SessionManager> sessionManager;
/**
 * Depends on sessionManager, so a get() here first builds the session manager if it does not yet
 * exist. Only the user repository consumes this helper.
 */
public Provider<UserDbHelper> userDbHelper;
/**
 * Retrofit client from NetModule's for-token factory, which takes only the application. Only two
 * bindings read it: the user repository and the login service helper.
 */
public Provider<Retrofit> retrofitForTokenProvider;
/**
 * Combines the application, the user DbHelper and the for-token Retrofit. It is injected into
 * SwissApplication, SplashActivity, HuellaActivity, MiCoberturaFragment and
 * MiCuentaDetalleActivity, and all of them share the one cached instance.
 */
public Provider<UserRepository> userRepositoryProvider;
/**
 * Credencial DbHelper keyed off the shared session manager. It is consumed only by
 * credencialRepositoryProvider.
 */
public Provider<CredencialDbHelper> credencialDbHelperProvider;
/**
 * Retrofit client from NetModule's with-authenticator factory. Every service helper in this
 * component is built on it except the login, password and promotor helpers, which use the
 * without-authenticator client.
 */
public Provider<Retrofit> retrofitWithAuthenticatorProvider;
/**
 * Holds the CredencialServiceHelper made by CredencialModule's ProvideFacturasServiceHelper
 * factory. The FacturasServiceHelper lives in provideFacturasServiceHelperProvider2, so pick the
 * field by its declared type.
 */
public Provider<CredencialServiceHelper> provideFacturasServiceHelperProvider;
/**
 * CredencialRepository built from the application, the credencial DbHelper and the
 * CredencialServiceHelper. SwissApplication, the login and fingerprint screens, the credential
 * screens and fragments, and HomeFragment all receive this single instance.
 */
public Provider<CredencialRepository> credencialRepositoryProvider;
/**
 * Retrofit client from NetModule's without-authenticator factory. It is read by the login helper,
 * the password helper and the promotor helper, and by no feature repository directly.
 */
public Provider<Retrofit> retrofitWithoutAuthenticatorProvider;
/**
 * Needs two Retrofit clients, without-authenticator and for-token, so its first get() may build
 * both of them.
 */
public Provider<LoginServiceHelper> provideLoginServiceHelperProvider;
/**
 * Built only on the without-authenticator Retrofit client.
 */
public Provider<PasswordServiceHelper> passwordServiceHelperProvider;
/**
 * LoginRepository combines the application with both login-side helpers. It is injected into more
 * screens than any other repository except credencial and turnos, including SplashActivity,
 * SwissSideMenuActivity and HomeFragment.
 */
public Provider<LoginRepository> loginRepositoryProvider;
/**
 * Home service helper on the authenticated client. Unlike most repositories here, the Home and
 * Novedades repositories receive neither the application nor a DbHelper.
 */
public Provider<HomeServiceHelper> provideHomeServiceHelperProvider;
public Provider<HomeRepository> provideHomeRepositoryProvider;
public Provider<NovedadesServiceHelper> provideNovedadesServiceHelperProvider;
/**
 * Read only by HomeFragment.
 */
public Provider<NovedadesRepository> provideNovedadesRepositoryProvider;
public Provider<RecetasServiceHelper> provideRecetasServiceHelperProvider;
/**
 * Shared by RecetasFragment, RecetaDigitalDetalleActivity and HomeFragment.
 */
public Provider<RecetasRepository> provideRecetasRepositoryProvider;
public Provider<AdmisionServiceHelper> provideAdmisionServiceHelperProvider;
/**
 * One instance serves ObtenerNumeroActivity, FilaActivity, EsTuTurnoActivity,
 * ElegirGuardiaFragment, ElegirCentroFragment, AdmisionFragment, AdmisionNotifiactionService and
 * HomeFragment. Any state it keeps is therefore visible to all of them.
 */
public Provider<AdmisionRepository> provideAdmisionRepositoryProvider;
public Provider<TurnosDbHelper> turnosDbHelperProvider;
public Provider<TurnosServiceHelper> provideTurnosServiceHelperProvider;
/**
 * TurnosRepository combines the application, the turnos DbHelper and the turnos service helper.
 * The booking screens and fragments, DetallePrestadorActivity and HomeFragment share it.
 */
public Provider<TurnosRepository> provideTurnosRepositoryProvider;
/**
 * The three unsuffixed provideEstudios fields hold the Cartilla DbHelper, service helper and
 * repository. Suffix 2 holds the Estudios types. provideEstudiosServiceHelperProvider3 holds
 * TramitesServiceHelper. provideEstudiosDbHelperProvider3, provideEstudiosServiceHelperProvider4
 * and provideEstudiosRepositoryProvider3 hold the TelefonosUtiles types.
 */
public Provider<CartillaDbHelper> provideEstudiosDbHelperProvider;
public Provider<CartillaServiceHelper> provideEstudiosServiceHelperProvider;
/**
 * CartillaRepository. The search activities, CartillaMapsActivity, DetallePrestadorActivity,
 * CartillaFragment, VacunasFragment and HomeFragment all receive this instance.
 */
public Provider<CartillaRepository> provideEstudiosRepositoryProvider;
public Provider<EstudiosDbHelper> provideEstudiosDbHelperProvider2;
public Provider<EstudiosServiceHelper> provideEstudiosServiceHelperProvider2;
/**
 * EstudiosRepository. It is read by VisorImagenActivity, ViewEstudioImagenPdfActivity,
 * AutorizacionEstudioActivity, EstudiosFragment and HomeFragment.
 */
public Provider<EstudiosRepository> provideEstudiosRepositoryProvider2;
public Provider<FacturasDbHelper> provideFacturasDbHelperProvider;
/**
 * FacturasServiceHelper from FacturasModule; the suffix separates it from the credencial helper
 * stored in provideFacturasServiceHelperProvider.
 */
public Provider<FacturasServiceHelper> provideFacturasServiceHelperProvider2;
public Provider<FacturasRepository> provideFacturasRepositoryProvider;
public Provider<SucursalesDbHelper> provideSucursalesDbHelperProvider;
public Provider<SucursalesServiceHelper> provideSucursalesServiceHelperProvider;
/**
 * Sucursales repository. Only SucursalesMapsFragment and HomeFragment read it.
 */
public Provider<SucursalesRepository> provideSucursalesRepositoryProvider;
public Provider<EconsultaServiceHelper> provideEconsultaServiceHelperProvider;
/**
 * Econsulta repository built from its service helper alone, without the application. The econsulta
 * activities and fragments share it.
 */
public Provider<EconsultaRepository> provideEconsultaRepositoryProvider;
public Provider<CuentaServiceHelper> cuentaServiceHelperProvider;
/**
 * Cuenta has no DbHelper, so this repository combines only the application and the cuenta service
 * helper.
 */
public Provider<CuentaRepository> provideCuentaRepositoryProvider;
/**
 * Holds the TramitesServiceHelper despite the Estudios in the field name. The Tramites repository
 * is built from the application and this helper, with no DbHelper.
 */
public Provider<TramitesServiceHelper> provideEstudiosServiceHelperProvider3;
public Provider<TramitesRepository> provideTramitesRepositoryProvider;
public Provider<PlanDbHelper> providePlanDbHelperProvider;
public Provider<PlanServiceHelper> providePlanServiceHelperProvider;
/**
 * PlanRepository. It is shared by ViewPlanPdfActivity, MiPlanActivity and MiCoberturaFragment.
 */
public Provider<PlanRepository> providePlanRepositoryProvider;
public Provider<TelefonosUtilesDbHelper> provideEstudiosDbHelperProvider3;
public Provider<TelefonosUtilesServiceHelper> provideEstudiosServiceHelperProvider4;
/**
 * TelefonosUtiles repository. Only TelefonosUtilesFragment receives it.
 */
public Provider<TelefonosUtilesRepository> provideEstudiosRepositoryProvider3;
/**
 * Built on the without-authenticator Retrofit client, unlike the other feature helpers apart from
 * login and password.
 */
public Provider<PromotorServiceHelper> providePromotorServiceHelperProvider;
public Provider<PromotorRepository> providePromotorRepositoryProvider;

@Override
public void inject(SwissApplication target) {
        // The first get() on these three providers in a fresh component builds the application,
        // the session manager, the user DbHelper, the for-token client, the authenticated client
        // and the whole credencial chain. The objects are created in that call, not when the
        // component is constructed.
        injectSwissApplicationMembers(target);
        }

/**
 * This override sets no fields and creates nothing. The same holds for the
 * PhotoSelfieCredencialActivity, PhotoDniCredencialActivity, ActivarCredencialActivity,
 * CredencialCreadaFullActivity and InstruccionesCredencialActivity overrides, so calling any of
 * them never triggers a provider.
 */
@Override
public void inject(CalificarActivity target) {
        }

@Override
public void inject(ValidacionCredencialActivity target) {
        injectValidacionCredencialActivityMembers(target);
        }

@Override
public void inject(PhotoSelfieCredencialActivity target) {
        }

@Override
public void inject(PhotoDniCredencialActivity target) {
        }

@Override
public void inject(ActivarCredencialActivity target) {
        }

@Override
public void inject(ConfirmarFotoCredencialActivity target) {
        injectConfirmarFotoCredencialActivityMembers(target);
        }

@Override
public void inject(CredencialCreadaFullActivity target) {
        }

@Override
public void inject(GenerarTokenCredencialActivity target) {
        injectGenerarTokenCredencialActivityMembers(target);
        }

@Override
public void inject(InstruccionesCredencialActivity target) {
        }

@Override
public void inject(VerCredencialFullActivity target) {
        injectVerCredencialFullActivityMembers(target);
        }

@Override
public void inject(DetallePrestadorActivity target) {
        // Forwards to a helper that injects two repositories, cartilla and turnos, so this one
        // call can build both chains.
        injectDetallePrestadorActivityMembers(target);
        }

@Override
public void inject(NuevaPasswordActivity target) {
        injectNuevaPasswordActivityMembers(target);
        }

@Override
public void inject(SplashActivity target) {
        // The helper injects three values. Their order affects only which get() builds the shared
        // session manager first, not which instance the activity ends up holding.
        injectSplashActivityMembers(target);
        }

@Override
public void inject(LoginActivity target) {
        injectLoginActivityMembers(target);
        }

@Override
public void inject(VincularCredencialActivity target) {
        injectVincularCredencialActivityMembers(target);
        }

@Override
public void inject(ConfirmarCodigoActivity target) {
        injectConfirmarCodigoActivityMembers(target);
        }

@Override
public void inject(OlvidoPasswordActivity target) {
        injectOlvidoPasswordActivityMembers(target);
        }

@Override
public void inject(HuellaActivity target) {
        injectHuellaActivityMembers(target);
        }

@Override
public void inject(CartillaMapsActivity target) {
        injectCartillaMapsActivityMembers(target);
        }

@Override
public void inject(BusquedaInternacionesActivity target) {
        injectBusquedaInternacionesActivityMembers(target);
        }

@Override
public void inject(BusquedaGuardiasActivity target) {
        // Both this override and the BusquedaEspecialidadActivity one route to helpers that call
        // BusquedaCartillaActivity_MembersInjector rather than an injector named after the target.
        injectBusquedaGuardiasActivityMembers(target);
        }

@Override
public void inject(BusquedaEspecialidadActivity target) {
        // The helper name drops the Activity suffix used by the other helpers.
        injectBusquedaEspecialidadMembers(target);
        }

@Override
public void inject(BusquedaPorApellidoRazonSocialActivity target) {
        injectBusquedaPorApellidoRazonSocialActivityMembers(target);
        }

@Override
public void inject(ObtenerNumeroActivity target) {
        injectObtenerNumeroActivityMembers(target);
        }

@Override
public void inject(FilaActivity target) {
        injectFilaActivityMembers(target);
        }

@Override
public void inject(EsTuTurnoActivity target) {
        injectEsTuTurnoActivityMembers(target);
        }

@Override
public void inject(ConfirmarTurnoActivity target) {
        injectConfirmarTurnoActivityMembers(target);
        }

@Override
public void inject(ConfeccionTurnoActivity target) {
        injectConfeccionTurnoActivityMembers(target);
        }

@Override
public void inject(FilterFechasTurnosActivity target) {
        injectFilterFechasTurnosActivityMembers(target);
        }

@Override
public void inject(DetalleTurnoActivity target) {
        injectDetalleTurnoActivityMembers(target);
        }

@Override
public void inject(ElegirTurnoActivity target) {
        injectElegirTurnoActivityMembers(target);
        }

@Override
public void inject(VisorImagenActivity target) {
        injectVisorImagenActivityMembers(target);
        }

@Override
public void inject(ViewEstudioImagenPdfActivity target) {
        injectViewEstudioImagenPdfActivityMembers(target);
        }

@Override
public void inject(AutorizacionEstudioActivity target) {
        injectAutorizacionEstudioActivityMembers(target);
        }

@Override
public void inject(ElegirGuardiaFragment target) {
        // The helper gives this fragment the admision repository, not the cartilla or turnos one.
        injectElegirGuardiaFragmentMembers(target);
        }

@Override
public void inject(FacturasViewPdfActivity target) {
        injectFacturasViewPdfActivityMembers(target);
        }

@Override
public void inject(ViewPlanPdfActivity target) {
        injectViewPlanPdfActivityMembers(target);
        }

@Override
public void inject(ActualizarActivity target) {
        injectActualizarActivityMembers(target);
        }

@Override
public void inject(EConsultaMotivoActivity target) {
        injectEConsultaMotivoActivityMembers(target);
        }

@Override
public void inject(EConsultaEspecialidadActivity target) {
        injectEConsultaEspecialidadActivityMembers(target);
        }

@Override
public void inject(ConfirmacionTurnoFragment target) {
        injectConfirmacionTurnoFragmentMembers(target);
        }

@Override
public void inject(RecetasFragment target) {
        injectRecetasFragmentMembers(target);
        }

@Override
public void inject(RecetaDigitalDetalleActivity target) {
        // The helper name omits the Members suffix used by most helpers here.
        injectRecetaDigitalDetalleActivity(target);
        }

@Override
public void inject(SolicitarPromotorActivity target) {
        injectSolicitarPromotorActivityMembers(target);
        }

@Override
public void inject(ContenedorCredencialActivity target) {
        injectContenedorCredencialActivityMembers(target);
        }

@Override
public void inject(AdmisionNotifiactionService target) {
        // The service receives the same AdmisionRepository instance as the admision screens and
        // HomeFragment, as long as they were injected by this component instance.
        injectAdmisionNotifiactionServiceMembers(target);
        }

@Override
public void inject(MisTurnosFragment target) {
        injectMisTurnosFragmentMembers(target);
        }

@Override
public void inject(ElegirTurnoFragment target) {
        injectElegirTurnoFragmentMembers(target);
        }

@Override
public void inject(SucursalesMapsFragment target) {
        injectSucursalesMapsFragmentMembers(target);
        }

@Override
public void inject(CredencialProvisoriaFragment target) {
        injectCredencialProvisoriaFragmentMembers(target);
        }

@Override
public void inject(CartillaFragment target) {
        injectCartillaFragmentMembers(target);
        }

@Override
public void inject(ElegirEspecialidadFragment target) {
        // The helper calls the fragment injector's inyectarRepositorio method, not an inject
        // method, and passes the turnos repository.
        injectElegirEspecialidadFragment(target);
        }

@Override
public void inject(EstudiosFragment target) {
        injectEstudiosFragmentMembers(target);
        }

@Override
public void inject(FacturasFragment target) {
        injectFacturasFragmentMembers(target);
        }

@Override
public void inject(VacunasFragment target) {
        // The helper passes the cartilla repository through the injector's
        // injectCartillaRepository.
        injectVacunasFragmentMembers(target);
        }

@Override
public void inject(ListaTramiteFragment target) {
        injectListaTramiteFragmentMembers(target);
        }

@Override
public void inject(MiPlanActivity target) {
        injectMiPlanActivityMembers(target);
        }

@Override
public void inject(MiCoberturaFragment target) {
        injectMiCoberturaFragmentMembers(target);
        }

@Override
public void inject(TelefonosUtilesFragment target) {
        injectTelefonosUtilesFragmentMembers(target);
        }

@Override
public void inject(AdmisionFragment target) {
        injectAdmisionFragmentMembers(target);
        }

@Override
public void inject(DataSharedCredentialActivity target) {
        injectDataSharedCredentialActivityMembers(target);
        }

@Override
public void inject(ElegirCentroFragment target) {
        // ElegirCentroFragment, from the admision package, receives the admision repository. The
        // similarly named ElegirCentrosFragment below, from turnos, receives the turnos
        // repository.
        injectElegirCentroFragmentMembers(target);
        }

@Override
public void inject(ElegirCentrosFragment target) {
        injectElegirCentrosFragmentMembers(target);
        }

@Override
public void inject(EConsultaMotivosFragment target) {
        injectEConsultaMotivosFragmentMembers(target);
        }

@Override
public void inject(EConsultaEspecialidadFragment target) {
        injectEConsultaEspecialidadFragmentMembers(target);
        }

@Override
public void inject(EConsultaMiembroFragment target) {
        injectEConsultaMiembroFragmentMembers(target);
        }

@Override
public void inject(MiCuentaFragment target) {
        injectMiCuentaFragmentMembers(target);
        }

@Override
public void inject(MiCuentaDetalleActivity target) {
        injectMiCuentaDetalleActivityMembers(target);
        }

@Override
public void inject(Credencial2Fragment target) {
        injectCredencial2FragmentMembers(target);
        }

@Override
public void inject(SwissSideMenuActivity target) {
        injectSwissSideMenuActivityMembers(target);
        }

@Override
public void inject(HomeFragment target) {
        // HomeFragment has the largest injection in this component: eleven repositories. Its
        // helper is the costliest first call.
        injectHomeFragmentMembers(target);
        }

/**
 * Private, so Builder.build() is the only way in. By then build has checked appModule and given
 * every other module a value, so no module argument reaches initializeComponent as null.
 */
private DaggerAppComponent(
        AppModule appModuleParam,
        UserModule userModuleParam,
        SessionModule sessionModuleParam,
        NetModule netModuleParam,
        LoginModule loginModuleParam,
        HomeModule homeModuleParam,
        CartillaModule cartillaModuleParam,
        TurnosModule turnosModuleParam,
        EstudiosModule estudiosModuleParam,
        TramitesModule tramitesModuleParam,
        FacturasModule facturasModuleParam,
        SucursalesModule sucursalesModuleParam,
        PlanModule planModuleParam,
        TelefonosUtilesModule telefonosUtilesModuleParam,
        CredencialModule credencialModuleParam,
        AdmisionModule admisionModuleParam,
        RecetasModule recetasModuleParam,
        PromotorModule promotorModuleParam,
        CuentaModule cuentaModuleParam,
        EconsultaModule econsultaModuleParam) {
        // Passes every module through unchanged. The provider fields are assigned there, and this
        // instance is not usable for injection until it returns.
        initializeComponent(appModuleParam, userModuleParam, sessionModuleParam, netModuleParam, loginModuleParam,
                homeModuleParam, cartillaModuleParam, turnosModuleParam, estudiosModuleParam, tramitesModuleParam,
                facturasModuleParam, sucursalesModuleParam, planModuleParam, telefonosUtilesModuleParam,
                credencialModuleParam, admisionModuleParam, recetasModuleParam, promotorModuleParam,
                cuentaModuleParam, econsultaModuleParam);
        }

// Every binding is wrapped in DoubleCheck, so each provider yields a single shared instance.
@SuppressWarnings("unchecked")
public final void initializeComponent(
        final AppModule appModuleParam,
final UserModule userModuleParam,
final SessionModule sessionModuleParam,
final NetModule netModuleParam,
final LoginModule loginModuleParam,
final HomeModule homeModuleParam,
final CartillaModule cartillaModuleParam,
final TurnosModule turnosModuleParam,
final EstudiosModule estudiosModuleParam,
final TramitesModule tramitesModuleParam,
final FacturasModule facturasModuleParam,
final SucursalesModule sucursalesModuleParam,
final PlanModule planModuleParam,
final TelefonosUtilesModule telefonosUtilesModuleParam,
final CredencialModule credencialModuleParam,
final AdmisionModule admisionModuleParam,
final RecetasModule recetasModuleParam,
final PromotorModule promotorModuleParam,
final CuentaModule cuentaModuleParam,
final EconsultaModule econsultaModuleParam) {

        // The order of these assignments is a requirement. Each factory's create receives the
        // current value of the provider fields passed to it, so a field must be assigned before
        // any later line uses it. Moving the sessionManager assignment below userDbHelper, for
        // example, would hand null to the user DbHelper factory.
        this.application = DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(appModuleParam));

        // Must follow the application assignment, because the session manager factory captures the
        // application provider.
        this.sessionManager = DoubleCheck.provider(SessionModule_ProvideSessionManagerFactory.create(sessionModuleParam, application));

        // Only the DoubleCheck wrapper is made here. The DbHelper and its SessionManager are built
        // on the first get().
        this.userDbHelper = DoubleCheck.provider(UserModule_ProvideUserDbHelperFactory.create(userModuleParam, sessionManager));

        // The for-token client depends only on the application, so it could sit anywhere after the
        // application line. It must come before the user repository and login helper lines that
        // take it.
        this.retrofitForTokenProvider = DoubleCheck.provider(NetModule_ProvideRetrofitForTokenFactory.create(netModuleParam, application));

        // Example: the first userRepositoryProvider.get() in a fresh component asks the factory
        // for its three inputs. That builds the application, the session manager via userDbHelper,
        // the user DbHelper and the for-token Retrofit, then the repository: five objects from one
        // call. Later calls return the cached repository.
        this.userRepositoryProvider = DoubleCheck.provider(UserModule_ProvideUserRepositoryFactory.create(userModuleParam, application, userDbHelper, retrofitForTokenProvider));

        // Same session manager provider as the other DbHelpers, read through this.sessionManager.
        this.credencialDbHelperProvider = DoubleCheck.provider(CredencialModule_ProvideCredencialDbHelperFactory.create(credencialModuleParam, this.sessionManager));

        // The authenticated client is first assigned here, before the credencial service helper on
        // the next line, the first binding that captures it.
        this.retrofitWithAuthenticatorProvider = DoubleCheck.provider(NetModule_ProvideRetrofitWithAuthenticatorFactory.create(netModuleParam, application));

        // Credencial's service helper uses the authenticated client.
        this.provideFacturasServiceHelperProvider = DoubleCheck.provider(CredencialModule_ProvideFacturasServiceHelperFactory.create(credencialModuleParam, retrofitWithAuthenticatorProvider));

        // The credencial repository takes three providers, all assigned above. This is the first
        // repository in the chain that needs the authenticated client.
        this.credencialRepositoryProvider = DoubleCheck.provider(CredencialModule_ProvideCredencialRepositoryFactory.create(credencialModuleParam, application, credencialDbHelperProvider, provideFacturasServiceHelperProvider));

        // Assigned here because the login and password helpers below capture it. The promotor
        // helper near the end reads it too.
        this.retrofitWithoutAuthenticatorProvider = DoubleCheck.provider(NetModule_ProvideRetrofitWithoutAuthenticatorFactory.create(netModuleParam, application));

        // The login helper takes both the without-authenticator client and the for-token client,
        // so its first get() can build two Retrofit instances.
        this.provideLoginServiceHelperProvider = DoubleCheck.provider(LoginModule_ProvideLoginServiceHelperFactory.create(loginModuleParam, retrofitWithoutAuthenticatorProvider, retrofitForTokenProvider));

        this.passwordServiceHelperProvider = DoubleCheck.provider(LoginModule_ProvidePasswordServiceHelperFactory.create(loginModuleParam, retrofitWithoutAuthenticatorProvider));

        // Must follow both helper lines; it also captures the application provider.
        this.loginRepositoryProvider = DoubleCheck.provider(LoginModule_ProvideLoginRepositoryFactory.create(loginModuleParam, application, provideLoginServiceHelperProvider, passwordServiceHelperProvider));

        this.provideHomeServiceHelperProvider = DoubleCheck.provider(HomeModule_ProvideHomeServiceHelperFactory.create(homeModuleParam, retrofitWithAuthenticatorProvider));

        // The Home repository factory receives only the service helper provider, with no
        // application and no DbHelper.
        this.provideHomeRepositoryProvider = DoubleCheck.provider(HomeModule_ProvideHomeRepositoryFactory.create(homeModuleParam, provideHomeServiceHelperProvider));

        this.provideNovedadesServiceHelperProvider = DoubleCheck.provider(HomeModule_ProvideNovedadesServiceHelperFactory.create(homeModuleParam, retrofitWithAuthenticatorProvider));

        // Built from the Novedades helper alone, like the Home repository.
        this.provideNovedadesRepositoryProvider = DoubleCheck.provider(HomeModule_ProvideNovedadesRepositoryFactory.create(homeModuleParam, provideNovedadesServiceHelperProvider));

        this.provideRecetasServiceHelperProvider = DoubleCheck.provider(RecetasModule_ProvideRecetasServiceHelperFactory.create(recetasModuleParam, retrofitWithAuthenticatorProvider));

        // Recetas has no DbHelper; the repository gets the application and the recetas helper.
        this.provideRecetasRepositoryProvider = DoubleCheck.provider(RecetasModule_ProvideRecetasRepositoryFactory.create(recetasModuleParam, application, provideRecetasServiceHelperProvider));

        this.provideAdmisionServiceHelperProvider = DoubleCheck.provider(AdmisionModule_ProvideAdmisionServiceHelperFactory.create(admisionModuleParam, retrofitWithAuthenticatorProvider));

        // Admision follows the same pattern as recetas: application plus service helper, with no
        // DbHelper.
        this.provideAdmisionRepositoryProvider = DoubleCheck.provider(AdmisionModule_ProvideAdmisionRepositoryFactory.create(admisionModuleParam, application, provideAdmisionServiceHelperProvider));

        // The turnos DbHelper uses the shared session manager.
        this.turnosDbHelperProvider = DoubleCheck.provider(TurnosModule_ProvideTurnosDbHelperFactory.create(turnosModuleParam, sessionManager));

        this.provideTurnosServiceHelperProvider = DoubleCheck.provider(TurnosModule_ProvideTurnosServiceHelperFactory.create(turnosModuleParam, retrofitWithAuthenticatorProvider));

        // The turnos repository needs all three: application, DbHelper and service helper.
        this.provideTurnosRepositoryProvider = DoubleCheck.provider(TurnosModule_ProvideTurnosRepositoryFactory.create(turnosModuleParam, application, turnosDbHelperProvider, provideTurnosServiceHelperProvider));

        // The Cartilla module's DbHelper is stored in the unsuffixed
        // provideEstudiosDbHelperProvider field.
        this.provideEstudiosDbHelperProvider = DoubleCheck.provider(CartillaModule_ProvideEstudiosDbHelperFactory.create(cartillaModuleParam, sessionManager));

        this.provideEstudiosServiceHelperProvider = DoubleCheck.provider(CartillaModule_ProvideEstudiosServiceHelperFactory.create(cartillaModuleParam, retrofitWithAuthenticatorProvider));

        // CartillaRepository, stored in provideEstudiosRepositoryProvider, combines the
        // application, the cartilla DbHelper and the cartilla service helper.
        this.provideEstudiosRepositoryProvider = DoubleCheck.provider(CartillaModule_ProvideEstudiosRepositoryFactory.create(cartillaModuleParam, application, provideEstudiosDbHelperProvider, provideEstudiosServiceHelperProvider));

        // The Estudios module's bindings go into the suffix-2 fields, keeping them apart from the
        // cartilla ones above.
        this.provideEstudiosDbHelperProvider2 = DoubleCheck.provider(EstudiosModule_ProvideEstudiosDbHelperFactory.create(estudiosModuleParam, sessionManager));

        this.provideEstudiosServiceHelperProvider2 = DoubleCheck.provider(EstudiosModule_ProvideEstudiosServiceHelperFactory.create(estudiosModuleParam, retrofitWithAuthenticatorProvider));

        // EstudiosRepository takes the suffix-2 DbHelper and helper, not the unsuffixed cartilla
        // ones.
        this.provideEstudiosRepositoryProvider2 = DoubleCheck.provider(EstudiosModule_ProvideEstudiosRepositoryFactory.create(estudiosModuleParam, application, provideEstudiosDbHelperProvider2, provideEstudiosServiceHelperProvider2));

        this.provideFacturasDbHelperProvider = DoubleCheck.provider(FacturasModule_ProvideFacturasDbHelperFactory.create(facturasModuleParam, sessionManager));

        // The facturas helper goes to provideFacturasServiceHelperProvider2 because the unsuffixed
        // field already holds the credencial helper.
        this.provideFacturasServiceHelperProvider2 = DoubleCheck.provider(FacturasModule_ProvideFacturasServiceHelperFactory.create(facturasModuleParam, retrofitWithAuthenticatorProvider));

        // Built from the facturas DbHelper and the suffix-2 helper.
        this.provideFacturasRepositoryProvider = DoubleCheck.provider(FacturasModule_ProvideFacturasRepositoryFactory.create(facturasModuleParam, application, provideFacturasDbHelperProvider, provideFacturasServiceHelperProvider2));

        this.provideSucursalesDbHelperProvider = DoubleCheck.provider(SucursalesModule_ProvideSucursalesDbHelperFactory.create(sucursalesModuleParam, sessionManager));

        this.provideSucursalesServiceHelperProvider = DoubleCheck.provider(SucursalesModule_ProvideSucursalesServiceHelperFactory.create(sucursalesModuleParam, retrofitWithAuthenticatorProvider));

        // The sucursales repository has the full trio of application, DbHelper and service helper.
        this.provideSucursalesRepositoryProvider = DoubleCheck.provider(SucursalesModule_ProvideSucursalesRepositoryFactory.create(sucursalesModuleParam, application, provideSucursalesDbHelperProvider, provideSucursalesServiceHelperProvider));

        this.provideEconsultaServiceHelperProvider = DoubleCheck.provider(EconsultaModule_ProvideEconsultaServiceHelperFactory.create(econsultaModuleParam, retrofitWithAuthenticatorProvider));

        // The Econsulta repository factory gets only its service helper.
        this.provideEconsultaRepositoryProvider = DoubleCheck.provider(EconsultaModule_ProvideEconsultaRepositoryFactory.create(econsultaModuleParam, provideEconsultaServiceHelperProvider));

        // CuentaModule's factory is named CuentaServiceHelperFactory, without the Provide prefix
        // used elsewhere.
        this.cuentaServiceHelperProvider = DoubleCheck.provider(CuentaModule_CuentaServiceHelperFactory.create(cuentaModuleParam, retrofitWithAuthenticatorProvider));

        this.provideCuentaRepositoryProvider = DoubleCheck.provider(CuentaModule_ProvideCuentaRepositoryFactory.create(cuentaModuleParam, application, cuentaServiceHelperProvider));

        // The Tramites helper is stored in provideEstudiosServiceHelperProvider3.
        this.provideEstudiosServiceHelperProvider3 = DoubleCheck.provider(TramitesModule_ProvideEstudiosServiceHelperFactory.create(tramitesModuleParam, retrofitWithAuthenticatorProvider));

        // The Tramites repository captures the application and the suffix-3 helper; there is no
        // tramites DbHelper.
        this.provideTramitesRepositoryProvider = DoubleCheck.provider(TramitesModule_ProvideTramitesRepositoryFactory.create(tramitesModuleParam, application, provideEstudiosServiceHelperProvider3));

        this.providePlanDbHelperProvider = DoubleCheck.provider(PlanModule_ProvidePlanDbHelperFactory.create(planModuleParam, sessionManager));

        this.providePlanServiceHelperProvider = DoubleCheck.provider(PlanModule_ProvidePlanServiceHelperFactory.create(planModuleParam, retrofitWithAuthenticatorProvider));

        // The plan repository combines the plan DbHelper and plan helper with the application.
        this.providePlanRepositoryProvider = DoubleCheck.provider(PlanModule_ProvidePlanRepositoryFactory.create(planModuleParam, application, providePlanDbHelperProvider, providePlanServiceHelperProvider));

        // The TelefonosUtiles DbHelper goes into provideEstudiosDbHelperProvider3. Its service
        // helper uses suffix 4, because suffix 3 is taken by the tramites helper.
        this.provideEstudiosDbHelperProvider3 = DoubleCheck.provider(TelefonosUtilesModule_ProvideEstudiosDbHelperFactory.create(telefonosUtilesModuleParam, sessionManager));

        this.provideEstudiosServiceHelperProvider4 = DoubleCheck.provider(TelefonosUtilesModule_ProvideEstudiosServiceHelperFactory.create(telefonosUtilesModuleParam, retrofitWithAuthenticatorProvider));

        // The TelefonosUtiles repository reads the suffix-3 DbHelper and the suffix-4 helper.
        this.provideEstudiosRepositoryProvider3 = DoubleCheck.provider(TelefonosUtilesModule_ProvideEstudiosRepositoryFactory.create(telefonosUtilesModuleParam, application, provideEstudiosDbHelperProvider3, provideEstudiosServiceHelperProvider4));

        // The promotor helper is built on the without-authenticator client, unlike the feature
        // helpers above.
        this.providePromotorServiceHelperProvider = DoubleCheck.provider(PromotorModule_ProvidePromotorServiceHelperFactory.create(promotorModuleParam, retrofitWithoutAuthenticatorProvider));

        // Last assignment. After it, every provider field of the component is non-null.
        this.providePromotorRepositoryProvider = DoubleCheck.provider(PromotorModule_ProvidePromotorRepositoryFactory.create(promotorModuleParam, application, providePromotorServiceHelperProvider));
        }

public static Builder builder() {
        // Returns a new Builder on each call, so separate callers never share module settings.
        return new Builder();
        }

/**
 * Collects module instances before construction. Only appModule has a setter. The other fields are
 * public and may be assigned directly before build(); any still null are defaulted there.
 */
public static final class Builder {
    public AppModule appModule;
    public UserModule userModule;
    public SessionModule sessionModule;
    public NetModule netModule;
    public LoginModule loginModule;
    public HomeModule homeModule;
    public CartillaModule cartillaModule;
    public TurnosModule turnosModule;
    public EstudiosModule estudiosModule;
    public TramitesModule tramitesModule;
    public FacturasModule facturasModule;
    public SucursalesModule sucursalesModule;
    public PlanModule planModule;
    public TelefonosUtilesModule telefonosUtilesModule;
    public CredencialModule credencialModule;
    public AdmisionModule admisionModule;
    public RecetasModule recetasModule;
    public PromotorModule promotorModule;
    public CuentaModule cuentaModule;
    public EconsultaModule econsultaModule;

    /**
     * Private, so builder() is the only way to get a Builder.
     */
    private Builder() {
        }

    public Builder setAppModule(AppModule appModule) {
        // Preconditions.checkNotNull throws NullPointerException on null, so the setter never
        // stores null. It returns this so calls can be chained.
        this.appModule = Preconditions.checkNotNull(appModule);
        return this;
        }

    public AppComponent build() {
        // Throws IllegalStateException if appModule was never set, because AppModule is the one
        // module built without a default.
        Preconditions.checkBuilderRequirement(appModule, AppModule.class);
        // From here on, each module still null gets a fresh no-argument instance. Example:
        // builder().setAppModule(m).build() yields a component with m plus nineteen default
        // modules.
        if (userModule == null) {
            // The default is stored back into the Builder field. A second build() on the same
            // Builder therefore reuses these module objects, though it still creates a new
            // component with its own providers.
            this.userModule = new UserModule();
        }
        if (sessionModule == null) {
            this.sessionModule = new SessionModule();
        }
        if (netModule == null) {
            this.netModule = new NetModule();
        }
        if (loginModule == null) {
            this.loginModule = new LoginModule();
        }
        if (homeModule == null) {
            this.homeModule = new HomeModule();
        }
        if (cartillaModule == null) {
            this.cartillaModule = new CartillaModule();
        }
        if (turnosModule == null) {
            this.turnosModule = new TurnosModule();
        }
        if (estudiosModule == null) {
            this.estudiosModule = new EstudiosModule();
        }
        if (tramitesModule == null) {
            this.tramitesModule = new TramitesModule();
        }
        if (facturasModule == null) {
            this.facturasModule = new FacturasModule();
        }
        if (sucursalesModule == null) {
            this.sucursalesModule = new SucursalesModule();
        }
        if (planModule == null) {
            this.planModule = new PlanModule();
        }
        if (telefonosUtilesModule == null) {
            this.telefonosUtilesModule = new TelefonosUtilesModule();
        }
        if (credencialModule == null) {
            this.credencialModule = new CredencialModule();
        }
        if (admisionModule == null) {
            this.admisionModule = new AdmisionModule();
        }
        if (recetasModule == null) {
            this.recetasModule = new RecetasModule();
        }
        if (promotorModule == null) {
            this.promotorModule = new PromotorModule();
        }
        if (cuentaModule == null) {
            this.cuentaModule = new CuentaModule();
        }
        if (econsultaModule == null) {
            this.econsultaModule = new EconsultaModule();
        }
        // Callers see only the AppComponent interface. The helper methods and provider fields are
        // reached only through a DaggerAppComponent reference.
        return new DaggerAppComponent(
            appModule,
            userModule,
            sessionModule,
            netModule,
            loginModule,
            homeModule,
            cartillaModule,
            turnosModule,
            estudiosModule,
            tramitesModule,
            facturasModule,
            sucursalesModule,
            planModule,
            telefonosUtilesModule,
            credencialModule,
            admisionModule,
            recetasModule,
            promotorModule,
            cuentaModule,
            econsultaModule);
        }
        }

/**
 * Each helper reads provider.get() during injection, which is when objects are first created. It
 * returns the instance it was given; the inject overrides ignore that return value.
 */
public final SwissApplication injectSwissApplicationMembers(SwissApplication instance) {
    // The session manager is injected first. The user and credencial repositories then pull in the
    // DbHelpers that share it.
    SwissApplication_MembersInjector.injectSessionManager(instance, this.sessionManager.get());
    SwissApplication_MembersInjector.injectUserRepository(instance, this.userRepositoryProvider.get());
    SwissApplication_MembersInjector.injectCredencialRepository(instance, this.credencialRepositoryProvider.get());
    return instance;
    }

public final ValidacionCredencialActivity injectValidacionCredencialActivityMembers(ValidacionCredencialActivity instance) {
    // This and the next three helpers hand the same credencial repository to the credential
    // validation, photo confirmation, token and full-view activities.
    ValidacionCredencialActivity_MembersInjector.injectRepository(instance, this.credencialRepositoryProvider.get());
    return instance;
    }

public final ConfirmarFotoCredencialActivity injectConfirmarFotoCredencialActivityMembers(ConfirmarFotoCredencialActivity instance) {
    ConfirmarFotoCredencialActivity_MembersInjector.injectRepository(instance, this.credencialRepositoryProvider.get());
    return instance;
    }

public final GenerarTokenCredencialActivity injectGenerarTokenCredencialActivityMembers(GenerarTokenCredencialActivity instance) {
    GenerarTokenCredencialActivity_MembersInjector.injectCredencialRepository(instance, this.credencialRepositoryProvider.get());
    return instance;
    }

public final VerCredencialFullActivity injectVerCredencialFullActivityMembers(VerCredencialFullActivity instance) {
    VerCredencialFullActivity_MembersInjector.injectRepository(instance, this.credencialRepositoryProvider.get());
    return instance;
    }

public final DetallePrestadorActivity injectDetallePrestadorActivityMembers(DetallePrestadorActivity instance) {
    // DetallePrestadorActivity gets two repositories: the cartilla one from the unsuffixed
    // provideEstudiosRepositoryProvider field and the turnos one.
    DetallePrestadorActivity_MembersInjector.injectCartillaRepository(instance, this.provideEstudiosRepositoryProvider.get());
    DetallePrestadorActivity_MembersInjector.injectTurnosRepository(instance, this.provideTurnosRepositoryProvider.get());
    return instance;
    }

public final NuevaPasswordActivity injectNuevaPasswordActivityMembers(NuevaPasswordActivity instance) {
    // NuevaPasswordActivity gets the login repository and the session manager.
    NuevaPasswordActivity_MembersInjector.injectLoginRepository(instance, this.loginRepositoryProvider.get());
    NuevaPasswordActivity_MembersInjector.injectSessionManager(instance, this.sessionManager.get());
    return instance;
    }

public final SplashActivity injectSplashActivityMembers(SplashActivity instance) {
    // Calling get() on the user repository first creates the session manager, so the later
    // injectSessionManager call receives that same already-built object.
    SplashActivity_MembersInjector.injectUserRepository(instance, this.userRepositoryProvider.get());
    SplashActivity_MembersInjector.injectLoginRepository(instance, this.loginRepositoryProvider.get());
    SplashActivity_MembersInjector.injectSessionManager(instance, this.sessionManager.get());
    return instance;
    }

public final LoginActivity injectLoginActivityMembers(LoginActivity instance) {
    // LoginActivity gets the login and credencial repositories, so its first injection builds all
    // three Retrofit clients.
    LoginActivity_MembersInjector.injectLoginRepository(instance, this.loginRepositoryProvider.get());
    LoginActivity_MembersInjector.injectCredencialRepository(instance, this.credencialRepositoryProvider.get());
    return instance;
    }

public final VincularCredencialActivity injectVincularCredencialActivityMembers(VincularCredencialActivity instance) {
    // VincularCredencialActivity, ConfirmarCodigoActivity and OlvidoPasswordActivity each receive
    // only the login repository.
    VincularCredencialActivity_MembersInjector.injectLoginRepository(instance, this.loginRepositoryProvider.get());
    return instance;
    }

public final ConfirmarCodigoActivity injectConfirmarCodigoActivityMembers(ConfirmarCodigoActivity instance) {
    ConfirmarCodigoActivity_MembersInjector.injectLoginRepository(instance, this.loginRepositoryProvider.get());
    return instance;
    }

public final OlvidoPasswordActivity injectOlvidoPasswordActivityMembers(OlvidoPasswordActivity instance) {
    OlvidoPasswordActivity_MembersInjector.injectLoginRepository(instance, this.loginRepositoryProvider.get());
    return instance;
    }

public final HuellaActivity injectHuellaActivityMembers(HuellaActivity instance) {
    // HuellaActivity receives four objects: user repository, session manager, login repository and
    // credencial repository.
    HuellaActivity_MembersInjector.injectUserRepository(instance, this.userRepositoryProvider.get());
    HuellaActivity_MembersInjector.injectSessionManager(instance, this.sessionManager.get());
    HuellaActivity_MembersInjector.injectLoginRepository(instance, this.loginRepositoryProvider.get());
    HuellaActivity_MembersInjector.injectCredencialRepository(instance, this.credencialRepositoryProvider.get());
    return instance;
    }

public final CartillaMapsActivity injectCartillaMapsActivityMembers(CartillaMapsActivity instance) {
    // CartillaMapsActivity and BusquedaInternacionesActivity both get the cartilla repository from
    // the unsuffixed estudios field.
    CartillaMapsActivity_MembersInjector.injectRepository(instance, this.provideEstudiosRepositoryProvider.get());
    return instance;
    }

public final BusquedaInternacionesActivity injectBusquedaInternacionesActivityMembers(BusquedaInternacionesActivity instance) {
    BusquedaInternacionesActivity_MembersInjector.injectRepository(instance, this.provideEstudiosRepositoryProvider.get());
    return instance;
    }

public final BusquedaGuardiasActivity injectBusquedaGuardiasActivityMembers(BusquedaGuardiasActivity instance) {
    // Uses BusquedaCartillaActivity_MembersInjector, passing the cartilla repository.
    BusquedaCartillaActivity_MembersInjector.injectRepository(instance, this.provideEstudiosRepositoryProvider.get());
    return instance;
    }

public final BusquedaEspecialidadActivity injectBusquedaEspecialidadMembers(BusquedaEspecialidadActivity instance) {
    // Same injector and repository as the Guardias helper above.
    BusquedaCartillaActivity_MembersInjector.injectRepository(instance, this.provideEstudiosRepositoryProvider.get());
    return instance;
    }

public final BusquedaPorApellidoRazonSocialActivity injectBusquedaPorApellidoRazonSocialActivityMembers(BusquedaPorApellidoRazonSocialActivity instance) {
    // The name-search activity also receives the cartilla repository.
    BusquedaPorApellidoRazonSocialActivity_MembersInjector.injectRepository(instance, this.provideEstudiosRepositoryProvider.get());
    return instance;
    }

public final ObtenerNumeroActivity injectObtenerNumeroActivityMembers(ObtenerNumeroActivity instance) {
    // This and the next two helpers pass the one admision repository to ObtenerNumeroActivity,
    // FilaActivity and EsTuTurnoActivity.
    ObtenerNumeroActivity_MembersInjector.injectRepository(instance, this.provideAdmisionRepositoryProvider.get());
    return instance;
    }

public final FilaActivity injectFilaActivityMembers(FilaActivity instance) {
    FilaActivity_MembersInjector.injectRepository(instance, this.provideAdmisionRepositoryProvider.get());
    return instance;
    }

public final EsTuTurnoActivity injectEsTuTurnoActivityMembers(EsTuTurnoActivity instance) {
    EsTuTurnoActivity_MembersInjector.injectRepository(instance, this.provideAdmisionRepositoryProvider.get());
    return instance;
    }

public final ConfirmarTurnoActivity injectConfirmarTurnoActivityMembers(ConfirmarTurnoActivity instance) {
    // The ConfirmarTurnoActivity from the turnoDrApp package receives the same turnos repository
    // as the turnos-package screens.
    ConfirmarTurnoActivity_MembersInjector.injectTurnosRepository(instance, this.provideTurnosRepositoryProvider.get());
    return instance;
    }

public final ConfeccionTurnoActivity injectConfeccionTurnoActivityMembers(ConfeccionTurnoActivity instance) {
    // ConfeccionTurnoActivity, FilterFechasTurnosActivity, DetalleTurnoActivity and
    // ElegirTurnoActivity likewise receive only the turnos repository.
    ConfeccionTurnoActivity_MembersInjector.injectTurnosRepository(instance, this.provideTurnosRepositoryProvider.get());
    return instance;
    }

public final FilterFechasTurnosActivity injectFilterFechasTurnosActivityMembers(FilterFechasTurnosActivity instance) {
    FilterFechasTurnosActivity_MembersInjector.injectTurnosRepository(instance, this.provideTurnosRepositoryProvider.get());
    return instance;
    }

public final DetalleTurnoActivity injectDetalleTurnoActivityMembers(DetalleTurnoActivity instance) {
    DetalleTurnoActivity_MembersInjector.injectTurnosRepository(instance, this.provideTurnosRepositoryProvider.get());
    return instance;
    }

public final ElegirTurnoActivity injectElegirTurnoActivityMembers(ElegirTurnoActivity instance) {
    ElegirTurnoActivity_MembersInjector.injectTurnosRepository(instance, this.provideTurnosRepositoryProvider.get());
    return instance;
    }

public final VisorImagenActivity injectVisorImagenActivityMembers(VisorImagenActivity instance) {
    // The Estudios screens read the suffix-2 repository field, not the unsuffixed cartilla one.
    VisorImagenActivity_MembersInjector.injectEstudiosRepository(instance, this.provideEstudiosRepositoryProvider2.get());
    return instance;
    }

public final ViewEstudioImagenPdfActivity injectViewEstudioImagenPdfActivityMembers(ViewEstudioImagenPdfActivity instance) {
    ViewEstudioImagenPdfActivity_MembersInjector.injectEstudiosRepository(instance, this.provideEstudiosRepositoryProvider2.get());
    return instance;
    }

public final AutorizacionEstudioActivity injectAutorizacionEstudioActivityMembers(AutorizacionEstudioActivity instance) {
    // Injected through the activity injector's injectRepository rather than
    // injectEstudiosRepository; the value is the same suffix-2 EstudiosRepository.
    AutorizacionEstudioActivity_MembersInjector.injectRepository(instance, this.provideEstudiosRepositoryProvider2.get());
    return instance;
    }

public final ElegirGuardiaFragment injectElegirGuardiaFragmentMembers(ElegirGuardiaFragment instance) {
    // The admision repository goes to this guard-selection fragment.
    ElegirGuardiaFragment_MembersInjector.injectRepository(instance, this.provideAdmisionRepositoryProvider.get());
    return instance;
    }

public final FacturasViewPdfActivity injectFacturasViewPdfActivityMembers(FacturasViewPdfActivity instance) {
    // The facturas PDF viewer shares its repository with FacturasFragment and HomeFragment.
    FacturasViewPdfActivity_MembersInjector.injectRepository(instance, this.provideFacturasRepositoryProvider.get());
    return instance;
    }

public final ViewPlanPdfActivity injectViewPlanPdfActivityMembers(ViewPlanPdfActivity instance) {
    // ViewPlanPdfActivity shares the plan repository with MiPlanActivity and MiCoberturaFragment.
    ViewPlanPdfActivity_MembersInjector.injectPlanRepository(instance, this.providePlanRepositoryProvider.get());
    return instance;
    }

public final ActualizarActivity injectActualizarActivityMembers(ActualizarActivity instance) {
    // ActualizarActivity receives the cuenta repository through injectRepository.
    ActualizarActivity_MembersInjector.injectRepository(instance, this.provideCuentaRepositoryProvider.get());
    return instance;
    }

public final EConsultaMotivoActivity injectEConsultaMotivoActivityMembers(EConsultaMotivoActivity instance) {
    // Both econsulta activities, and the three econsulta fragments below, receive the same
    // econsulta repository.
    EConsultaMotivoActivity_MembersInjector.injectRepository(instance, this.provideEconsultaRepositoryProvider.get());
    return instance;
    }

public final EConsultaEspecialidadActivity injectEConsultaEspecialidadActivityMembers(EConsultaEspecialidadActivity instance) {
    EConsultaEspecialidadActivity_MembersInjector.injectRepository(instance, this.provideEconsultaRepositoryProvider.get());
    return instance;
    }

public final ConfirmacionTurnoFragment injectConfirmacionTurnoFragmentMembers(ConfirmacionTurnoFragment instance) {
    // The confirmation fragment receives the turnos repository.
    ConfirmacionTurnoFragment_MembersInjector.injectTurnosRepository(instance, this.provideTurnosRepositoryProvider.get());
    return instance;
    }

public final RecetasFragment injectRecetasFragmentMembers(RecetasFragment instance) {
    // Receives the same recetas repository as RecetaDigitalDetalleActivity and HomeFragment.
    RecetasFragment_MembersInjector.injectRecetasRepository(instance, this.provideRecetasRepositoryProvider.get());
    return instance;
    }

public final RecetaDigitalDetalleActivity injectRecetaDigitalDetalleActivity(RecetaDigitalDetalleActivity instance) {
    RecetaDigitalDetalleActivity_MembersInjector.injectRepository(instance, this.provideRecetasRepositoryProvider.get());
    return instance;
    }

public final SolicitarPromotorActivity injectSolicitarPromotorActivityMembers(SolicitarPromotorActivity instance) {
    // The promotor repository is the only repository here whose helper sits on the
    // without-authenticator client. This helper is its only consumer.
    SolicitarPromotorActivity_MembersInjector.injectPromotorRepository(instance, this.providePromotorRepositoryProvider.get());
    return instance;
    }

public final ContenedorCredencialActivity injectContenedorCredencialActivityMembers(ContenedorCredencialActivity instance) {
    // ContenedorCredencialActivity, from the credencialOffLine package, gets the credencial and
    // login repositories.
    ContenedorCredencialActivity_MembersInjector.injectCredencialRepository(instance, this.credencialRepositoryProvider.get());
    ContenedorCredencialActivity_MembersInjector.injectLoginRepository(instance, this.loginRepositoryProvider.get());
    return instance;
    }

public final AdmisionNotifiactionService injectAdmisionNotifiactionServiceMembers(AdmisionNotifiactionService instance) {
    // The service gets the admision repository through the same provider as the admision screens.
    AdmisionNotifiactionService_MembersInjector.injectRepository(instance, this.provideAdmisionRepositoryProvider.get());
    return instance;
    }

public final MisTurnosFragment injectMisTurnosFragmentMembers(MisTurnosFragment instance) {
    // MisTurnosFragment and ElegirTurnoFragment both receive the turnos repository.
    MisTurnosFragment_MembersInjector.injectTurnosRepository(instance, this.provideTurnosRepositoryProvider.get());
    return instance;
    }

public final ElegirTurnoFragment injectElegirTurnoFragmentMembers(ElegirTurnoFragment instance) {
    ElegirTurnoFragment_MembersInjector.injectTurnosRepository(instance, this.provideTurnosRepositoryProvider.get());
    return instance;
    }

public final SucursalesMapsFragment injectSucursalesMapsFragmentMembers(SucursalesMapsFragment instance) {
    // The sucursales map fragment receives the sucursales repository.
    SucursalesMapsFragment_MembersInjector.injectRepository(instance, this.provideSucursalesRepositoryProvider.get());
    return instance;
    }

public final CredencialProvisoriaFragment injectCredencialProvisoriaFragmentMembers(CredencialProvisoriaFragment instance) {
    // The provisional credential fragment receives the shared credencial repository.
    CredencialProvisoriaFragment_MembersInjector.injectCredencialRepository(instance, this.credencialRepositoryProvider.get());
    return instance;
    }

public final CartillaFragment injectCartillaFragmentMembers(CartillaFragment instance) {
    // CartillaFragment receives the unsuffixed cartilla repository.
    CartillaFragment_MembersInjector.injectRepository(instance, this.provideEstudiosRepositoryProvider.get());
    return instance;
    }

public final ElegirEspecialidadFragment injectElegirEspecialidadFragment(ElegirEspecialidadFragment instance) {
    // Uses the injector's inyectarRepositorio method with the turnos repository.
    ElegirEspecialidadFragment_MembersInjector.inyectarRepositorio(instance, this.provideTurnosRepositoryProvider.get());
    return instance;
    }

public final EstudiosFragment injectEstudiosFragmentMembers(EstudiosFragment instance) {
    // EstudiosFragment receives the suffix-2 EstudiosRepository.
    EstudiosFragment_MembersInjector.injectRepository(instance, this.provideEstudiosRepositoryProvider2.get());
    return instance;
    }

public final FacturasFragment injectFacturasFragmentMembers(FacturasFragment instance) {
    // FacturasFragment receives the facturas repository built from the suffix-2 helper.
    FacturasFragment_MembersInjector.injectRepository(instance, this.provideFacturasRepositoryProvider.get());
    return instance;
    }

public final VacunasFragment injectVacunasFragmentMembers(VacunasFragment instance) {
    // VacunasFragment gets the cartilla repository through injectCartillaRepository; there is no
    // vacunas-specific repository in this component.
    VacunasFragment_MembersInjector.injectCartillaRepository(instance, this.provideEstudiosRepositoryProvider.get());
    return instance;
    }

public final ListaTramiteFragment injectListaTramiteFragmentMembers(ListaTramiteFragment instance) {
    // ListaTramiteFragment receives the tramites repository, built on the suffix-3 helper.
    ListaTramiteFragment_MembersInjector.injectTramitesRepository(instance, this.provideTramitesRepositoryProvider.get());
    return instance;
    }

public final MiPlanActivity injectMiPlanActivityMembers(MiPlanActivity instance) {
    // MiPlanActivity, from the plan.fragments package, receives the plan repository.
    MiPlanActivity_MembersInjector.injectPlanRepository(instance, this.providePlanRepositoryProvider.get());
    return instance;
    }

public final MiCoberturaFragment injectMiCoberturaFragmentMembers(MiCoberturaFragment instance) {
    // MiCoberturaFragment gets three values: user repository, session manager and plan repository.
    // Its first injection builds both the for-token and the authenticated Retrofit clients.
    MiCoberturaFragment_MembersInjector.injectUserRepository(instance, this.userRepositoryProvider.get());
    MiCoberturaFragment_MembersInjector.injectSessionManager(instance, this.sessionManager.get());
    MiCoberturaFragment_MembersInjector.injectPlanRepository(instance, this.providePlanRepositoryProvider.get());
    return instance;
    }

public final TelefonosUtilesFragment injectTelefonosUtilesFragmentMembers(TelefonosUtilesFragment instance) {
    // Reads the suffix-3 repository field, which holds the TelefonosUtilesRepository.
    TelefonosUtilesFragment_MembersInjector.injectRepository(instance, this.provideEstudiosRepositoryProvider3.get());
    return instance;
    }

public final AdmisionFragment injectAdmisionFragmentMembers(AdmisionFragment instance) {
    // AdmisionFragment shares the admision repository with the admision activities and the
    // notification service.
    AdmisionFragment_MembersInjector.injectRepository(instance, this.provideAdmisionRepositoryProvider.get());
    return instance;
    }

public final DataSharedCredentialActivity injectDataSharedCredentialActivityMembers(DataSharedCredentialActivity instance) {
    // DataSharedCredentialActivity receives the credencial repository.
    DataSharedCredentialActivity_MembersInjector.injectRepository(instance, this.credencialRepositoryProvider.get());
    return instance;
    }

public final ElegirCentroFragment injectElegirCentroFragmentMembers(ElegirCentroFragment instance) {
    // The admision variant of the center picker receives the admision repository.
    ElegirCentroFragment_MembersInjector.injectRepository(instance, this.provideAdmisionRepositoryProvider.get());
    return instance;
    }

public final ElegirCentrosFragment injectElegirCentrosFragmentMembers(ElegirCentrosFragment instance) {
    // The turnos variant receives the turnos repository through inyectarRepositorio.
    ElegirCentrosFragment_MembersInjector.inyectarRepositorio(instance, this.provideTurnosRepositoryProvider.get());
    return instance;
    }

public final EConsultaMotivosFragment injectEConsultaMotivosFragmentMembers(EConsultaMotivosFragment instance) {
    // EConsultaMotivosFragment, EConsultaEspecialidadFragment and EConsultaMiembroFragment share
    // the econsulta repository.
    EConsultaMotivosFragment_MembersInjector.injectRepository(instance, this.provideEconsultaRepositoryProvider.get());
    return instance;
    }

public final EConsultaEspecialidadFragment injectEConsultaEspecialidadFragmentMembers(EConsultaEspecialidadFragment instance) {
    EConsultaEspecialidadFragment_MembersInjector.injectRepository(instance, this.provideEconsultaRepositoryProvider.get());
    return instance;
    }

public final EConsultaMiembroFragment injectEConsultaMiembroFragmentMembers(EConsultaMiembroFragment instance) {
    EConsultaMiembroFragment_MembersInjector.injectRepository(instance, this.provideEconsultaRepositoryProvider.get());
    return instance;
    }

public final MiCuentaFragment injectMiCuentaFragmentMembers(MiCuentaFragment instance) {
    // MiCuentaFragment receives only the session manager; no repository or Retrofit client is
    // built for it.
    MiCuentaFragment_MembersInjector.injectSessionManager(instance, this.sessionManager.get());
    return instance;
    }

public final MiCuentaDetalleActivity injectMiCuentaDetalleActivityMembers(MiCuentaDetalleActivity instance) {
    // MiCuentaDetalleActivity gets the cuenta, user and login repositories. Its first injection
    // touches all three Retrofit clients.
    MiCuentaDetalleActivity_MembersInjector.injectCuentaRepository(instance, this.provideCuentaRepositoryProvider.get());
    MiCuentaDetalleActivity_MembersInjector.injectUserRepository(instance, this.userRepositoryProvider.get());
    MiCuentaDetalleActivity_MembersInjector.injectLoginRepository(instance, this.loginRepositoryProvider.get());
    return instance;
    }

public final Credencial2Fragment injectCredencial2FragmentMembers(Credencial2Fragment instance) {
    // Credencial2Fragment receives the credencial repository.
    Credencial2Fragment_MembersInjector.injectCredencialRepository(instance, this.credencialRepositoryProvider.get());
    return instance;
    }

public final SwissSideMenuActivity injectSwissSideMenuActivityMembers(SwissSideMenuActivity instance) {
    // The side-menu activity gets the login repository and the same HomeRepository instance that
    // HomeFragment receives.
    SwissSideMenuActivity_MembersInjector.injectLoginRepository(instance, this.loginRepositoryProvider.get());
    SwissSideMenuActivity_MembersInjector.injectHomeRepository(instance, this.provideHomeRepositoryProvider.get());
    return instance;
    }

public final HomeFragment injectHomeFragmentMembers(HomeFragment instance) {
    // Injects eleven repositories. In a fresh component this first call builds every Retrofit
    // client, the session manager and the cartilla, estudios, credencial, facturas, sucursales and
    // turnos DbHelpers along with their repositories. Screens injected later reuse these cached
    // objects.
    HomeFragment_MembersInjector.injectHomeRepository(instance, this.provideHomeRepositoryProvider.get());
    HomeFragment_MembersInjector.injectNovedadesRepository(instance, this.provideNovedadesRepositoryProvider.get());
    HomeFragment_MembersInjector.injectRecetasRepository(instance, this.provideRecetasRepositoryProvider.get());
    HomeFragment_MembersInjector.injectAdmisionRepository(instance, this.provideAdmisionRepositoryProvider.get());
    HomeFragment_MembersInjector.injectTurnosRepository(instance, this.provideTurnosRepositoryProvider.get());
    HomeFragment_MembersInjector.injectCartillaRepository(instance, this.provideEstudiosRepositoryProvider.get());
    HomeFragment_MembersInjector.injectEstudiosRepository(instance, this.provideEstudiosRepositoryProvider2.get());
    HomeFragment_MembersInjector.injectCredencialRepository(instance, this.credencialRepositoryProvider.get());
    HomeFragment_MembersInjector.injectFacturasRepository(instance, this.provideFacturasRepositoryProvider.get());
    HomeFragment_MembersInjector.injectSucursalesRepository(instance, this.provideSucursalesRepositoryProvider.get());
    // The login repository comes last. Its for-token and without-authenticator clients may still
    // be unbuilt at this point, because the repositories above need only the authenticated client.
    HomeFragment_MembersInjector.injectLoginRepository(instance, this.loginRepositoryProvider.get());
    return instance;
    }

}

/*
 * Runs the sign-in screen. It checks the form, may first offer fingerprint sign-in, then calls
 * LoginRepository and chains callbacks that save the user's data, load the authorized and enabled
 * modules, check the published app version and open the side menu. Each call subscribes through
 * RxUtils.applySchedulers, and the next step starts only from the previous success callback. The
 * fields userId, password, tipoDocumento and recordarUsuario are shared state read along that
 * chain. An AuthUser in the intent skips the form, and saved offline credentials enable a shortcut
 * to the offline card screens.
 */
package com.fenbevo.clientes.login.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.core.entities.DatosPersonales;
import com.fenbevo.clientes.core.preferences.PreferencesUtil;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.credencial.entities.LoginOffline;
import com.fenbevo.clientes.credencial.repository.CredencialRepository;
import com.fenbevo.clientes.credencialOffLine.AfiliadosOffLineActivity;
import com.fenbevo.clientes.credencialOffLine.ContenedorCredencialActivity;
import com.fenbevo.clientes.login.dialogs.ActivarHuellaDialog;
import com.fenbevo.clientes.login.dialogs.LoginErrorDialog;
import com.fenbevo.clientes.login.dialogs.VersionObsoletaDialog;
import com.fenbevo.clientes.login.entities.AppVersion;
import com.fenbevo.clientes.login.entities.AuthUser;
import com.fenbevo.clientes.login.entities.LoginException;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.login.entities.ModulosAutorizados;
import com.fenbevo.clientes.login.entities.ModulosHabilitados;
import com.fenbevo.clientes.login.repository.LoginRepository;
import com.fenbevo.clientes.promotor.activities.SolicitarPromotorActivity;
import com.fenbevo.clientes.util.GoogleAnalytics;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LoginActivity extends AbstractLoginActivity implements AdapterView.OnItemSelectedListener {

  /**
   * Stored fingerprint preference values: 0 means the user was never asked, 1 means opted in, 2
   * means declined.
   */
  public static final int AUTENTICAR_HUELLA_NO_PREGUNTADO = 0;
  public static final int AUTENTICAR_HUELLA_SI = 1;
  public static final int AUTENTICAR_HUELLA_NO = 2;


  @BindView(R.id.user_name_edit_text)
  public EditText nombreUsuario;

  @BindView(R.id.credential_offline_button)
  public RelativeLayout btnCredential;

  @BindView(R.id.password_edit_text)
  public EditText passwordText;

  @Inject public CredencialRepository credencialRepository;
  public LoginOffline loginOffline;
  public ArrayList<MiembroGrupoFamiliar> miembrosGrupoFamiliar;
  @Inject public LoginRepository loginRepository;

  /**
   * Sent to the login call and saved for offline login. Only setUserId writes it, through
   * Long.valueOf.
   */
  public long userId;
  /**
   * Sent to the login call and saved for offline login. Only setPassword writes it, so login does
   * not read passwordText here.
   */
  public String password;
  /**
   * Document type sent with the login. It starts as "DU" and is replaced by the spinner selection
   * or by the intent's user.
   */
  public String tipoDocumento = "DU";
  /**
   * Starts true and is cleared by login or by onCheckboxClicked whenever the device is not secure.
   */
  public boolean recordarUsuario = true;
  /**
   * Built once in onCreate and reused for every error message, with a single neutral accept
   * button.
   */
  public AlertDialog.Builder alertBuilder;


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.login_activity);
    // Views must be bound before mostrarBotonCredencial and cargarDniPersistido touch
    // btnCredential and nombreUsuario.
    ButterKnife.bind(this);

    alertBuilder = new AlertDialog.Builder(this, R.style.Theme_Holo_Light_Dialog_Alert)
        .setNeutralButton(R.string.aceptar, null);

    hideKeyboard();

    // Injection must happen before the intent user is handled, because onLoginSuccess uses both
    // repositories.
    getSwissApplication().getAppComponent().inject(this);

    AuthUser user = (AuthUser) getIntent().getSerializableExtra("user");
    if(user != null){
      // The renewed user brings no typed document, so its own document is the one stored.
      setUserId(user.getUser().getDocu_nro());
      setTipoDocumento(user.getUser().getDocu_tipo());
      getSwissApplication().setAuthUser(user);
      // The progress dialog is opened here because the success chain dismisses it later, just as
      // it would after a typed login.
      showProgressDialog(false);
      recordarUsuario = true;
      onLoginSuccess(user);
    }

    mostrarBotonCredencial();
    cargarDniPersistido();
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // The spinner position indexes the tipos_documentos_ids array, so its entries must line up
    // with the spinner's items.
    String tipoDoc = getResources().getStringArray(R.array.tipos_documentos_ids)[position];
    tipoDocumento = tipoDoc;
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
    // Falls back to the first document type so tipoDocumento keeps matching a visible choice.
    parent.setSelection(0);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  public void solicitarPromotor(View view) {
    startActivity(new Intent(this, SolicitarPromotorActivity.class));
  }

  public void registrarse(View view) {
    GoogleAnalytics.registrarEvento(this, "AND_LOGIN_REGISTRARSE");
    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.health-portal.example/prepagaclientes/registracion")));
  }

  /**
   * Marks the session as logged in before the menu opens. The refresh_user_data extra is set to
   * true, and finish removes the login screen from the back stack.
   */
  public final void irAMenuPrincipal() {
    getSwissApplication().setLoggedIn(true);
    Intent menuActivity = new Intent(LoginActivity.this, SwissSideMenuActivity.class);
    menuActivity.putExtra("refresh_user_data", true);
    startActivity(menuActivity);
    finish();
  }

  @SuppressLint("CheckResult")
  public void login(View v) {
    if (camposCompletos()) {
      // Remembering the user stays on only on a secure device. An insecure device turns it off
      // even if it was checked.
      recordarUsuario = recordarUsuario && getSwissApplication().isDeviceSecure();
      // Fingerprint sign-in is offered only while the stored preference is still 0. If the dialog
      // opens, this attempt stops and a later loginHuellaSi or loginHuellaNo call retries.
      if(PreferencesUtil.getFingerprintAuth(this)==AUTENTICAR_HUELLA_NO_PREGUNTADO){
        if (ofrecerActivarHuella()) {
          return;
        }
      }

      showProgressDialog(false);
      // The remember flag passed to the repository is true if the user chose to be remembered or
      // opted into fingerprint sign-in.
      loginRepository.login(tipoDocumento, userId, password, recordarUsuario || PreferencesUtil.getFingerprintAuth(this)==AUTENTICAR_HUELLA_SI, getSwissApplication().isDeviceSecure())
          .compose(RxUtils.applySchedulers())
          .subscribe(this::onLoginSuccess, this::onLoginError);
    } else if (nombreUsuario.getText().length() == 0) {
      nombreUsuario.setError(getString(R.string.error_ingresa_nro_documento));
      nombreUsuario.requestFocus();
    } else {
      passwordText.setError(getString(R.string.error_ingresa_contrasenia));
      passwordText.requestFocus();
    }
  }

  /**
   * Returns true only on API 23 or higher with fingerprint hardware, at least one enrolled
   * fingerprint and a secure lock screen, and only after the dialog has been shown. Otherwise the
   * caller goes on with a normal login.
   */
  public final boolean ofrecerActivarHuella(){
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
      FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
      KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
      if (fingerprintManager!=null && fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints() && keyguardManager.isKeyguardSecure()){
        ActivarHuellaDialog activarHuellaDialog = new ActivarHuellaDialog();
        activarHuellaDialog.setLoginActivity(this);
        activarHuellaDialog.show(getSupportFragmentManager(), "ActivarAutenticacionPorHuella");
        return true;
      }
    }
    return false;
  }

  /**
   * Saves the choice before retrying, so the stored value is no longer 0 and login does not offer
   * the dialog again.
   */
  public void loginHuellaSi(){
    PreferencesUtil.saveFingerprintAuth(AUTENTICAR_HUELLA_SI,this);
    login(null);
  }

  public void loginHuellaNo(){
    PreferencesUtil.saveFingerprintAuth(AUTENTICAR_HUELLA_NO,this);
    login(null);
  }

  /**
   * Compares text lengths without trimming, so a field holding only spaces counts as filled.
   */
  public final boolean camposCompletos() {
    return passwordText.getText().toString().length() > 0 && nombreUsuario.getText().toString().length() > 0;
  }

  public void setUserId(String userId) {
    // Long.valueOf throws NumberFormatException for a null, empty or non-numeric document.
    this.userId = Long.valueOf(userId);
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public void setTipoDocumento(String tipoDocumento) { this.tipoDocumento = tipoDocumento;}


  public void onCheckboxClicked(View view) {
    // On an insecure device the checkbox is forced back to unchecked and a dialog explains why.
    if (!getSwissApplication().isDeviceSecure()) {
      ((CheckBox) view).setChecked(false);
      recordarUsuario = false;
      showResultDialog(getString(R.string.no_puede_recordar), "", false);
    } else {
      recordarUsuario = ((CheckBox) view).isChecked();
    }
  }

  @Override
  public void showErrorMessage(String error) {
    // Showing a dialog on a finishing activity would fail, so the message is dropped.
    if(isFinishing()){
      return;
    }
    alertBuilder.setMessage(error);
    styleDialog(alertBuilder.show());
  }

  @SuppressLint("CheckResult")
  public final void onLoginSuccess(AuthUser user) {
    credencialRepository.clearCredenciales();
    if (user.getUser().getPassNew().equalsIgnoreCase("1")) {
        mostrarCambioPassword(user);
    } else {
      credencialRepository.saveLoginOffline(String.valueOf(userId), tipoDocumento, password);
      loginRepository.getDatosPersonales()
          .compose(RxUtils.applySchedulers())
          .subscribe(datosPersonales->onDatosPersonalesLoaded(user, datosPersonales), this::onDatosPersonalesFailure);
    }
  }

  private void onDatosPersonalesLoaded(AuthUser user, DatosPersonales datosPersonales) throws Exception {
    // Only when saving succeeds does the module loading continue and the token get stored. A false
    // result ends the chain with a generic error.
    if (guardarDatosUsuario(datosPersonales)) {
      cargarModulosAutorizados();
      getSwissApplication().saveToken(user.getToken());
      // Google Analytics: login exitoso
      GoogleAnalytics.registrarEvento(this, "AND_LOGIN_LOGIN_EXITOSO");
    } else {
      dismissProgress();
      showGenericError(false);
      // Google Analytics: login fallido
      GoogleAnalytics.registrarEvento(this, "AND_LOGIN_LOGIN_FALLIDO");
      return;
    }

    registrarAcceso();
  }

  private void onDatosPersonalesFailure(Throwable throwable) throws Exception {
    dismissProgress();
    Log.e("Login", "Error en datos personales: " + throwable);
    showGenericError(false);
    GoogleAnalytics.registrarEvento(this, "AND_LOGIN_LOGIN_FALLIDO");
  }

  public final void registrarAcceso() {
    // Calls unlinkDevice with the current AuthUser's id. A failure is only logged and does not
    // stop the ongoing module and version checks.
    loginRepository.unlinkDevice(getAuthUser().getUser().getId_user())
        .compose(RxUtils.applySchedulers())
        .subscribe(this::onAccesoRegistrado, throwable -> Log.e("Login", "Error al registrar acceso: " + throwable));
  }

  private void onAccesoRegistrado(Object resultado) {
  }

  @SuppressLint("CheckResult")
  public final void cargarModulosAutorizados() {
    loginRepository.getModulosAutorizados()
        .compose(RxUtils.applySchedulers())
        .subscribe(this::onModulosAutorizados, this::onDatosPersonalesError);
  }

  /**
   * Stores the authorized modules and then asks for the enabled ones. The progress dialog is
   * dismissed here, before the later steps finish.
   */
  private void onModulosAutorizados(ModulosAutorizados modulosAutorizados) throws Exception {
    dismissProgress();
    getSwissApplication().setModulosAutorizados(modulosAutorizados);
    cargarModulosHabilitados();
  }

  private void onDatosPersonalesError(Throwable throwable) throws Exception {
    dismissProgress();
    Log.e("Login", "Error en datos personales: " + throwable);
    showGenericError(false);
  }

  public final void cargarModulosHabilitados() {
    loginRepository.getModulosHabilitados()
        .compose(RxUtils.applySchedulers())
        .subscribe(this::onModulosHabilitados, this::onLoginError);
  }

  /**
   * A null result skips the save but still goes on to the version check.
   */
  public final void onModulosHabilitados(ModulosHabilitados modulosHabilitados) {
    if (modulosHabilitados != null) {
      getSwissApplication().saveModulosHabilitados(modulosHabilitados);
    }
    cargarVersionApp();
  }

  public final void cargarVersionApp() {
    loginRepository.getAppVersions()
            .compose(RxUtils.applySchedulers())
            .subscribe((List<AppVersion> appVersion)->verificarVersion(appVersion),
                    (throwable)-> onLoginError((Throwable) throwable));
  }

  /**
   * Only the first entry of the list is compared, and an empty list throws
   * IndexOutOfBoundsException. For example, a local version of 2.8.0 against 2.9.1 gives false and
   * shows the obsolete-version dialog, while 2.8.0 against 2.7.5 gives true and opens the menu.
   */
  public final void verificarVersion(List<AppVersion> appVersionList) {
    String packageVersion = "2.8.0";

    Boolean versionActualizadad = compararVersiones(packageVersion.split("\\."), appVersionList.get(0).getAppVersion().split("\\."));

    if(versionActualizadad){
      irAMenuPrincipal();
    }else{
      mostrarVersionObsoleta("2.8.0");
    }
  }

  public final void mostrarVersionObsoleta(String version) {
    VersionObsoletaDialog dialog = new VersionObsoletaDialog();
    dialog.show(getSupportFragmentManager(), "Versión obsoleta: " + version);
  }

  /**
   * Returns false only when both arrays have exactly three parts and the local version is lower at
   * the first part that differs. Any other length returns true, and a non-numeric part throws
   * NumberFormatException. For example, 2.8.0 against 2.8.3 has equal major and minor parts, then
   * 0 < 3, so the result is false.
   */
  public final Boolean compararVersiones(String[] localVersion, String[] appVersion){
    Boolean mayor = true;
    Boolean menor = false;
    // verifico que vengan los 3 digitos
    if(localVersion.length==3 & appVersion.length==3){
      if(Integer.parseInt(localVersion[0])<Integer.parseInt(appVersion[0])){
        return menor;
      }else{
        if (Integer.parseInt(localVersion[0])==Integer.parseInt(appVersion[0]) ){
          if( Integer.parseInt(localVersion[1])<Integer.parseInt(appVersion[1])){
            return menor;
          }else{
            if( Integer.parseInt(localVersion[1])==Integer.parseInt(appVersion[1]) ){
              if (Integer.parseInt(localVersion[2])<Integer.parseInt(appVersion[2])){
                return menor;
              }
            }
          }
        }
      }
    }
    return mayor;
  }

  public final void onLoginError(Throwable throwable) {
    // Analytics: Error login
    GoogleAnalytics.registrarEvento(this, "AND_LOGIN_LOGIN_FALLIDO");

    dismissProgress();
    // A LoginException gets its own dialog class. Any other error is logged and gets the generic
    // message.
    if (throwable instanceof LoginException) {
      LoginException loginException = (LoginException) throwable;
      mostrarErrorLogin(loginException);
    } else {
      showGenericError(false);
      Log.e("Login", "Error: " + throwable);
    }
  }

  public final void mostrarErrorLogin(LoginException e) {
    Class<? extends LoginErrorDialog> dialogClass = e.getDialogClass();
    try {
      // newInstance needs an accessible no-argument constructor. Any failure here falls back to
      // the generic error.
      LoginErrorDialog loginErrorDialog = dialogClass.newInstance();
      loginErrorDialog.setException(e);
      loginErrorDialog.show(getSupportFragmentManager(), "ErrorLogin");
    } catch (Exception ex) {
      Log.e("Login", "Error al crear diálogo de error: " + ex);
      showGenericError(false);
    }
  }

  public final void mostrarCambioPassword(AuthUser user) {
    final androidx.appcompat.app.AlertDialog alert2 = new androidx.appcompat.app.AlertDialog.Builder(this).create();
    LayoutInflater inflater = getLayoutInflater();
    View dialoglayout = inflater.inflate(R.layout.login_contrasenadeprecada_dialog, null);
    alert2.setView(dialoglayout);

    View res = dialoglayout.findViewById(R.id.login_error_aceptar);
    View noQuiero = dialoglayout.findViewById(R.id.login_error_ahorano);
    res.setOnClickListener(view -> onCambiarPasswordClick(user, alert2, view));
    // The "not now" button is hidden, so accepting is the only way forward from this dialog.
    noQuiero.setVisibility(View.GONE);

    alert2.show();
  }

  private void onCambiarPasswordClick(AuthUser user, androidx.appcompat.app.AlertDialog dialog, View view) {
    dismissProgress();
    Intent intent = new Intent(this, NuevaPasswordActivity.class);
    // Passes the user's id under the "Cambio clave" key, then clears the password field so the old
    // password is not left on screen.
    intent.putExtra("Cambio clave", user.getUser().getId_user());
    startActivity(intent);
    dialog.dismiss();
    passwordText.setText("");
  }

  public final boolean guardarDatosUsuario(DatosPersonales datos) {
    try {
      // Any exception, such as missing permisos in datos, makes this return false, and the caller
      // then reports a generic error.
      if (recordarUsuario) {
        getSwissApplication().setRememberLogin(true);
      }
      getSwissApplication().updateSessionData(String.valueOf(userId), datos);
      storeTermsAccepted(datos.getPermisos().isTerminosAceptados());

      // The AuthUser is persisted only for users who opted into fingerprint sign-in.
      if(PreferencesUtil.getFingerprintAuth(this)==AUTENTICAR_HUELLA_SI){
        getSwissApplication().persistAuthUser();
      }

      return true;
    } catch (Exception e) {
      Log.e("Login", "Excepcion al guardar los datos del usuario: " + e.getMessage(), e);
      return false;
    }
  }


    /**
     * The offline credential button becomes visible only when an offline login is stored,
     * credentials exist and at least one family member is saved. That also fills
     * miembrosGrupoFamiliar for irACredencialOffLine.
     */
    public final void mostrarBotonCredencial() {
        loginOffline = credencialRepository.getLoginOffline();
        if (loginOffline != null && credencialRepository.hasCredenciales()) {

            miembrosGrupoFamiliar = (ArrayList<MiembroGrupoFamiliar>) credencialRepository.getFamiliares();
            if (miembrosGrupoFamiliar.size() >= 1) {
                btnCredential.setVisibility(View.VISIBLE);
                long doc = Long.parseLong(loginOffline.getDoc());
            }
        }
    }

    /**
     * Depends on miembrosGrupoFamiliar having been loaded by mostrarBotonCredencial. One member
     * opens the single-card screen, two or more open the member list, and zero does nothing.
     */
    public void irACredencialOffLine(View view) {
        if (miembrosGrupoFamiliar.size() == 1) {
            Intent nuevaCredencial = new Intent(this, ContenedorCredencialActivity.class);
            nuevaCredencial.putExtra("listaOffLine", miembrosGrupoFamiliar);
            nuevaCredencial.putExtra("LoginOffline", loginOffline);
            startActivity(nuevaCredencial);
            overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
        } else if (miembrosGrupoFamiliar.size() >= 2) {
            Intent irCredencial = new Intent(this, AfiliadosOffLineActivity.class);
            irCredencial.putExtra("listaOffLine", miembrosGrupoFamiliar);
            irCredencial.putExtra("LoginOffline", loginOffline);
            startActivity(irCredencial);
            overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
        }
    }

  public void irSMgusta(View view) {
    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_smgusta)));
    startActivity(browserIntent);
  }

  public final void cargarDniPersistido(){
    // Pre-fills the document field when the intent carries PERSIST_DNI, without changing userId.
    if(getIntent().hasExtra("PERSIST_DNI")){
      String dni = getIntent().getStringExtra("PERSIST_DNI");
      nombreUsuario.setText(dni);
    }
  }
}

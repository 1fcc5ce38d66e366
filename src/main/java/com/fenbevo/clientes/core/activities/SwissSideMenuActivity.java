/*
 * Hosts the side drawer and swaps the main content area between pages chosen from it. A menu id
 * comes from the drawer, a launch or new intent, or the back key, and goes into navigateToItem.
 * That method restyles the toolbar, lets selectFragmentForMenuItem build the page (or the
 * disabled-module page) and set its title, pushes the previous id onto backStack and commits the
 * replacement. currentFragmentId, currentFragment and backStack are the shared state, and a
 * currentFragmentId of 0 means no page is recorded yet. onCreate binds views and sets the action
 * bar before the first navigation, then shows or hides drawer entries from the authorized modules
 * and the member's data.
 */
package com.fenbevo.clientes.core.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.Webview.fragments.ConsultasYTramitesFragment;
import com.fenbevo.clientes.Webview.fragments.PresupuestosFragment;
import com.fenbevo.clientes.admision.fragments.AdmisionFragment;
import com.fenbevo.clientes.bandeja.activities.BandejaActivity;
import com.fenbevo.clientes.cartilla.fragments.CartillaFragment;
import com.fenbevo.clientes.core.preferences.PreferencesUtil;
import com.fenbevo.clientes.credencial.fragments.Credencial2Fragment;
import com.fenbevo.clientes.credencial.fragments.CredencialProvisoriaFragment;
import com.fenbevo.clientes.cuenta.fragments.MiCuentaFragment;
import com.fenbevo.clientes.econsulta.fragments.EConsultaMiembroFragment;
import com.fenbevo.clientes.estudios.entities.Filtro;
import com.fenbevo.clientes.estudios.fragments.EstudiosFragment;
import com.fenbevo.clientes.facturas.fragments.FacturasFragment;
import com.fenbevo.clientes.history.fragments.HistoryFragment;
import com.fenbevo.clientes.home.fragments.HomeFragment;
import com.fenbevo.clientes.home.repository.HomeRepository;
import com.fenbevo.clientes.login.entities.ModulosAutorizados;
import com.fenbevo.clientes.login.entities.ModulosHabilitados;
import com.fenbevo.clientes.login.repository.LoginRepository;
import com.fenbevo.clientes.moduloDeshabilitado.fragments.ModuloDeshabilitadoFragment;
import com.fenbevo.clientes.plan.fragments.MiCoberturaFragment;
import com.fenbevo.clientes.recetas.fragments.RecetasFragment;
import com.fenbevo.clientes.sucursales.fragments.SucursalesMapsFragment;
import com.fenbevo.clientes.telefonos.fragments.TelefonosUtilesFragment;
import com.fenbevo.clientes.tramites.fragments.ListaTramiteFragment;
import com.fenbevo.clientes.turnos.fragments.MisTurnosFragment;
import com.fenbevo.clientes.util.GoogleAnalytics;
import com.fenbevo.clientes.vacunas.fragments.VacunasFragment;

import java.util.Stack;

public class SwissSideMenuActivity extends BaseActivity implements
    NavigationView.OnNavigationItemSelectedListener {

  // Views bound by SwissSideMenuActivity$$ViewBinder
  public Toolbar toolbar;

  public FrameLayout linear_home;

  public AppBarLayout layout;

  public NavigationView navigationView;

  public DrawerLayout drawer;

  public ActionBar actionBar;
  /**
   * Time in milliseconds of the last back press that showed the exit toast. It is 0 until then, so
   * the first press always shows the toast.
   */
  public long lastBackPressTime;
  public Toast exitToast;

  /**
   * Menu item id of the page on screen. A value of 0 means none, and navigateToItem then skips
   * pushing onto backStack.
   */
  public int currentFragmentId;

  //sidemenu
  public ActionBarDrawerToggle drawerToggle;
  /**
   * Starts as a plain Fragment so it is never null before the first navigation;
   * selectFragmentForMenuItem replaces it, but some cases leave it unchanged.
   */
  public Fragment currentFragment = new Fragment();
  /**
   * Holds the menu ids of pages left, newest on top, so back rebuilds a page from its id rather
   * than restoring a fragment. It is created in onCreate after the first navigation, which works
   * only because that first call sees currentFragmentId 0 and pushes nothing.
   */
  public Stack<Integer> backStack;

  /**
   * The drawer's menu, set in onCreate only when personal data is present; updateMenuTitles
   * returns early while it is null.
   */
  public Menu optionsMenu;
  public HomeRepository homeRepository;
  public LoginRepository loginRepository;

  /**
   * Static accessor so the dialog listener in emergencyCall can read the field through the outer
   * instance.
   */
  public static int getCurrentFragmentId(SwissSideMenuActivity instance) {
    return instance.currentFragmentId;
  }

  public ActionBarDrawerToggle getDrawerToggle() {
    return this.drawerToggle;
  }

  public void abrirBandejaDeMensajes(View view) {
    Intent i = new Intent(this, BandejaActivity.class);
    startActivity(i);
  }

  public void onStatusChanged(String status, String extras) {
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // FILTER_ESTUDIOS_REQUEST_CODE is the studies filter screen. The result goes straight to
    // currentFragment, so that fragment must still be the EstudiosFragment. A canceled result
    // clears the filter instead of applying one.
    if (requestCode == FILTER_ESTUDIOS_REQUEST_CODE) {
      if (resultCode == RESULT_OK) {
        // On RESULT_OK the returned intent is expected to carry the Filtro under "filtroEstudios",
        // and it is cast directly.
        Filtro filtro = (Filtro) data.getSerializableExtra("filtroEstudios");
        ((EstudiosFragment) currentFragment).applyFilter(filtro);
      } else {
        ((EstudiosFragment) currentFragment).clearFilter();
      }
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * Closes the drawer first, then asks the user to confirm the call; the view argument is not
   * used.
   */
  private void onEmergencyFooterClicked(View view) {
    drawer.closeDrawer(GravityCompat.START);
    emergencyCall(null);
  }

  @Override
  public void emergencyCall(View view) {
    // Asks before dialing: the dialog is built and shown, and the shown dialog is then handed to
    // styleDialog.
    styleDialog(new AlertDialog.Builder(this, R.style.Theme_Holo_Light_Dialog_Alert)
        .setMessage(getString(R.string.deseas_realizar_llamada))
        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // Stores the number on the activity before opening the dialer. ACTION_DIAL only fills
            // the phone app's keypad, so the user still places the call.
            SwissSideMenuActivity.this.emergencyNumber = "08001234567";
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:08001234567"));
            SwissSideMenuActivity.this.startActivity(intent);
            dialog.dismiss();
          }
        }).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // Declining puts the drawer highlight back on the page still on screen.
            dialog.dismiss();
            SwissSideMenuActivity activity = SwissSideMenuActivity.this;
            activity.navigationView.setCheckedItem(
                SwissSideMenuActivity.getCurrentFragmentId(activity));
          }
        }).show());
  }

  @Override
  public boolean onNavigationItemSelected(@NonNull MenuItem item) {
    // For nav_empty, returning false leaves the item unchecked and the drawer open. Any other id
    // navigates, closes the drawer and reports the item as selected.
    int itemId = item.getItemId();
    return !(itemId == R.id.nav_empty) && handleItemSelected(itemId);
  }

  public void navigateToItem(int id) {
    // A page may have swapped the hamburger for an up arrow. This restores the drawer indicator
    // whenever it is off, even when the same page is picked again.
    if (drawerToggle != null && !drawerToggle.isDrawerIndicatorEnabled()) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(false);
      drawerToggle.setDrawerIndicatorEnabled(true);
      drawerToggle.syncState();
    }
    // Picking the page already shown does nothing further, so no duplicate id is pushed.
    if (id != currentFragmentId) {
      // Applies the non-home style first; the nav_home case in selectFragmentForMenuItem runs
      // afterwards and switches back to a black arrow, white bar and visible header. This is
      // skipped while drawerToggle is still null during onCreate's first navigation.
      if (drawerToggle != null) {
        drawerToggle.getDrawerArrowDrawable()
            .setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white),
                PorterDuff.Mode.SRC_IN);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.colorPrimary)));
        linear_home.setVisibility(View.GONE);
      }
      FragmentManager manager = getSupportFragmentManager();

      selectFragmentForMenuItem(id);

      // Example: on the turnos page (id T), the user picks recetas. T is pushed and
      // currentFragmentId becomes the recetas id, so the next back pops T.
      if (currentFragmentId != 0) {
        backStack.push(currentFragmentId);
      }

      currentFragmentId = id;
      navigationView.setCheckedItem(currentFragmentId);

      FragmentTransaction fragmentTransaction = manager.beginTransaction();
      fragmentTransaction.replace(R.id.content_frame, currentFragment);
      // commitAllowingStateLoss lets the swap go through even after state has been saved, as from
      // onNewIntent or onActivityResult. The cost is that the change may be lost if the activity
      // is recreated.
      fragmentTransaction.commitAllowingStateLoss();
    }
  }

  private boolean handleItemSelected(int id) {
    navigateToItem(id);
    // Navigation runs before the drawer closes. The result is always true, so the tapped item
    // shows as checked.
    drawer.closeDrawer(GravityCompat.START);
    return true;
  }

  /**
   * Called from onResume; the extra is removed once acted on, so later resumes keep the page the
   * user moved to.
   */
  public final void handleConsultasYTramitesIntent() {
    if (getIntent().hasExtra("goToConsultasYTramites")) {
      // getExtras() is non-null once hasExtra has passed. An extra that is present but false is
      // left in place and checked again on every resume.
      if (getIntent().getExtras().getBoolean("goToConsultasYTramites")) {
        navigateToItem(R.id.nav_consultas_tramites);
        // Overrides the title set by selectFragmentForMenuItem. It also runs when the id was
        // already current and navigation did nothing.
        getSupportActionBar().setTitle("Consultas y trámites");
        getIntent().removeExtra("goToConsultasYTramites");
      }
    }
  }

  /**
   * Follows the same pattern for the credential page. The key that is checked and removed comes
   * from a string resource, while the flag is read under the literal "goToCredential", so both
   * must name the same extra for the page to open.
   */
  public final void handleCredentialIntent() {
    if (getIntent().hasExtra(getString(R.string.go_to_credential))) {
      if (getIntent().getExtras().getBoolean("goToCredential")) {
        navigateToItem(R.id.nav_credenciales_provisorias);
        getSupportActionBar().setTitle("Mis Credenciales");
        getIntent().removeExtra(getString(R.string.go_to_credential));
      }
    }
  }

  /**
   * Sets currentFragment and the toolbar title for a menu id, or shows the disabled-module page
   * when the module's flag isn't "Si". Each case reads one entry of getAvailableModules() by a
   * fixed index, so the list must reach that index. Except in the credential case, it must also
   * hold a non-null entry there. Ids without a case, and nav_smgusta, leave currentFragment as it
   * was.
   */
  public final void selectFragmentForMenuItem(int itemId) {
    switch (itemId) {
      case R.id.nav_admision: {
        if (getSwissApplication().getAvailableModules().get(12).getHabilitado().equals("Si")) {
          currentFragment = new AdmisionFragment();
          getSupportActionBar().setTitle(R.string.admision_en_guardia);
        } else {
          showDisabledModuleFragment();
        }
        break;
      }
      case R.id.nav_cartilla: {
        if (getSwissApplication().getAvailableModules().get(9).getHabilitado().equals("Si")) {
          currentFragment = new CartillaFragment();
          getSupportActionBar().setTitle(R.string.titulo_fragment_cartilla);
        } else {
          showDisabledModuleFragment();
        }

        break;
      }
      case R.id.nav_consultas_tramites: {

        if (getSwissApplication().getAvailableModules().get(28).getHabilitado().equals("Si")) {
          currentFragment = new ConsultasYTramitesFragment();
          getSupportActionBar().setTitle("Consultas y trámites");
        } else {
          showDisabledModuleFragment();
        }

        break;
      }
      case R.id.nav_credenciales_provisorias: {
        // The only case that checks the list entry for null first; both failures show the
        // disabled-module page.
        if (getSwissApplication().getAvailableModules().get(18) != null) {
          if (getSwissApplication().getAvailableModules().get(18).getHabilitado().equals("Si")) {
            // Boxed because getCredencialDigital() may return null, and the null check below comes
            // before unboxing. If the stored modules are missing or the flag is null or false, the
            // provisional credential page opens; if it is true, Credencial2Fragment opens.
            Boolean credencialDigital = false;

            //Then check if the digital credential is enabled in the stored modules
            ModulosHabilitados modulosHabilitados =
                PreferencesUtil.getEnabledModules(getApplicationContext());
            if (modulosHabilitados != null) {
              credencialDigital = modulosHabilitados.getCredencialDigital();
            }
            //Check if the credencial digital is enable and render the correct fragment
            if (credencialDigital != null && credencialDigital == true) {
              currentFragment = new Credencial2Fragment();
              getSupportActionBar().setTitle("Mis Credenciales");
            } else {
              currentFragment = new CredencialProvisoriaFragment();
              getSupportActionBar().setTitle("Credencial Provisoria");
            }
          } else {
            showDisabledModuleFragment();
          }
        } else {
          showDisabledModuleFragment();
        }

        break;
      }
      case R.id.nav_datos: {
        if (getSwissApplication().getAvailableModules().get(24).getHabilitado().equals("Si")) {
          currentFragment = new MiCuentaFragment();
          getSupportActionBar().setTitle(R.string.titulo_fragment_mi_cuenta);
        } else {
          showDisabledModuleFragment();
        }
        break;
      }
      case R.id.nav_eConsulta: {
        if (getSwissApplication().getAvailableModules().get(11).getHabilitado().equals("Si")) {
          currentFragment = new EConsultaMiembroFragment();
          getSupportActionBar().setTitle(R.string.para_quien);
        } else {
          showDisabledModuleFragment();
        }
        break;
      }
      case R.id.nav_estudios: {
        if (getSwissApplication().getAvailableModules().get(13).getHabilitado().equals("Si")) {
          currentFragment = new EstudiosFragment();
          getSupportActionBar().setTitle(R.string.titulo_fragment_estudios);
        } else {
          showDisabledModuleFragment();
        }

        break;
      }
      case R.id.nav_facturas: {
        if (getSwissApplication().getAvailableModules().get(21).getHabilitado().equals("Si")) {
          currentFragment = new FacturasFragment();
          getSupportActionBar().setTitle(R.string.titulo_fragment_facturas);
        } else {
          showDisabledModuleFragment();
        }
        break;
      }
      case R.id.nav_history: {
        if (getSwissApplication().getAvailableModules().get(17).getHabilitado().equals("Si")) {
          currentFragment = new HistoryFragment();
          getSupportActionBar().setTitle(R.string.history);
        } else {
          showDisabledModuleFragment();
        }

        break;
      }
      // Has no enabled check and sets no title.
      case R.id.nav_home: {

        //All this code is to change color when the app is in the home and don't have titles
        if (drawerToggle != null) {
          drawerToggle.getDrawerArrowDrawable()
              .setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.black),
                  PorterDuff.Mode.SRC_IN);
          actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.white)));
          linear_home.setVisibility(View.VISIBLE);
        }

        currentFragment = new HomeFragment();
        break;
      }
      case R.id.nav_mi_plan: {
        if (getSwissApplication().getAvailableModules().get(16).getHabilitado().equals("Si")) {
          currentFragment = new MiCoberturaFragment();
          getSupportActionBar().setTitle("Mi Cobertura");
        } else {
          showDisabledModuleFragment();
        }
        break;
      }
      case R.id.nav_presupuestos: {
        if (getSwissApplication().getAvailableModules().get(15).getHabilitado().equals("Si")) {
          currentFragment = new PresupuestosFragment();
          getSupportActionBar().setTitle(R.string.tramites_presupuestos);
        } else {
          showDisabledModuleFragment();
        }

        break;
      }
      case R.id.nav_recetas: {
        if (getSwissApplication().getAvailableModules().get(19).getHabilitado().equals("Si")) {
          currentFragment = new RecetasFragment();
          getSupportActionBar().setTitle(R.string.titulo_fragment_recetas);
        } else {
          showDisabledModuleFragment();
        }

        break;
      }
      case R.id.nav_smgusta: {

        if (getSwissApplication().getAvailableModules().get(22).getHabilitado().equals("Si")) {
          // Opens the URL from resources in another app instead of showing a page here.
          // navigateToItem still records this id as current and commits the unchanged
          // currentFragment.
          Intent intent = new Intent(Intent.ACTION_VIEW);
          intent.setData(Uri.parse(getString(R.string.url_smgusta)));
          startActivity(intent);
        } else {
          showDisabledModuleFragment();
        }
        break;
      }
      case R.id.nav_sucursales: {
        if (getSwissApplication().getAvailableModules().get(23).getHabilitado().equals("Si")) {
          currentFragment = new SucursalesMapsFragment();
          getSupportActionBar().setTitle(R.string.titulo_fragment_sucursales);
        } else {
          showDisabledModuleFragment();
        }
        break;
      }
      case R.id.nav_tramites: {
        if (getSwissApplication().getAvailableModules().get(14).getHabilitado().equals("Si")) {
          currentFragment = new ListaTramiteFragment();
          getSupportActionBar().setTitle(R.string.titulo_fragment_tramites);
        } else {
          showDisabledModuleFragment();
        }
        break;
      }
      case R.id.nav_turnos: {
        if (getSwissApplication().getAvailableModules().get(10).getHabilitado().equals("Si")) {
          currentFragment = new MisTurnosFragment();
          getSupportActionBar().setTitle(R.string.titulo_fragment_turnos);
        } else {
          showDisabledModuleFragment();
        }

        break;
      }
      case R.id.nav_utiles: {
        if (getSwissApplication().getAvailableModules().get(25).getHabilitado().equals("Si")) {
          currentFragment = new TelefonosUtilesFragment();
          getSupportActionBar().setTitle(R.string.titulo_fragment_contactenos);
        } else {
          showDisabledModuleFragment();
        }
        break;
      }
      case R.id.nav_vacunas: {
        if (getSwissApplication().getAvailableModules().get(20).getHabilitado().equals("Si")) {
          currentFragment = new VacunasFragment();
          getSupportActionBar().setTitle(R.string.titulo_fragment_vacunas);
        } else {
          showDisabledModuleFragment();
        }
        break;
      }
      default:
        break;
    }
  }

  /**
   * Replaces the content right away and clears the title. When called from
   * selectFragmentForMenuItem, navigateToItem then commits a second replace with this same
   * fragment.
   */
  public final void showDisabledModuleFragment() {
    currentFragment = new ModuloDeshabilitadoFragment();
    replaceFragment(R.id.content_frame, currentFragment);
    getSupportActionBar().setTitle("");
  }

  /**
   * Chooses the first page in priority order: biometric flag, confirmed appointment flag, the
   * go_to_turnos extra, the go_to_cartilla extra, then an explicit id extra defaulting to home.
   * The two application flags are reset before navigating, so a later creation does not redirect
   * again.
   */
  public final void handleInitialNavigation() {
    if (getSwissApplication().isBiometricEnabled()) {
      getSwissApplication().setBiometricEnabled(false);
      navigateToItem(R.id.nav_history);
    } else if (getSwissApplication().isTurnoConfirmed()) {
      getSwissApplication().setTurnoConfirmed(false, null);
      navigateToItem(R.id.nav_admision);
    } else if (getIntent().getBooleanExtra("go_to_turnos", false)) {
      navigateToItem(R.id.nav_turnos);
    } else if (getIntent().getBooleanExtra("go_to_cartilla", false)) {
      navigateToItem(R.id.nav_cartilla);
    } else {
      navigateToItem(getIntent().getIntExtra("id", R.id.nav_home));
    }
  }

  @Override
  public void onBackPressed() {
    // Closes an open drawer first. If there is no history, it goes to exit handling; otherwise it
    // goes back one page.
    if (drawer.isDrawerOpen(GravityCompat.START)) {
      drawer.closeDrawer(GravityCompat.START);
    } else if (backStack.isEmpty()) {
      handleExitPress();
    } else {
      int previuosFragmentId = backStack.pop();
      // Resetting to 0 stops navigateToItem from skipping the popped id as current and from
      // pushing the page being left. Example: the stack holds [home] and turnos is on screen. Back
      // pops home, sets 0 and navigates home with an empty stack, so the next back goes to exit
      // handling.
      currentFragmentId = 0;
      navigateToItem(previuosFragmentId);
    }
  }

  public final void handleExitPress() {
    long t = System.currentTimeMillis();
    // Exits on a second press within 5000 ms. Example: a press at 10000 shows the toast and
    // records 10000. A press at 13000 (3000 apart) cancels the toast and lets the superclass
    // finish, while a press at 16000 would show the toast again.
    if (t - lastBackPressTime > 5000) {
      exitToast = Toast.makeText(this, R.string.salir_app, Toast.LENGTH_LONG);
      exitToast.show();
      lastBackPressTime = t;
    } else {
      if (exitToast != null) {
        exitToast.cancel();
      }
      super.onBackPressed();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    getSwissApplication().getAppComponent().inject(this);

    setContentView(R.layout.side_menu_activity);
    // Fills the public view fields through SwissSideMenuActivity$$ViewBinder. Everything below
    // reads those fields, so this must follow setContentView.
    ButterKnife.bind(this);

    getSwissApplication().getGoogleApiManager().setListener(null);

    // The toolbar must be the support action bar before actionBar is read and before any page sets
    // a title.
    setSupportActionBar(toolbar);
    actionBar = getSupportActionBar();

    // Runs once the action bar is set (pages set their title on it) and before drawerToggle is
    // set up. navigateToItem's null checks on drawerToggle skip the color changes here, and
    // onCreate sets the home colors itself afterwards.
    handleInitialNavigation();

    backStack = new Stack<>();

    //configurar barra
    drawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open,
        R.string.navigation_drawer_close);

    drawerToggle.getDrawerArrowDrawable()
        .setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.black),
            PorterDuff.Mode.SRC_IN);

    actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.white)));
    linear_home.setVisibility(View.VISIBLE);

    // Registering the toggle as a listener makes the icon follow the drawer, and syncState matches
    // the icon to the drawer's current open state.
    drawer.addDrawerListener(drawerToggle);
    drawerToggle.syncState();
    // A second listener, used only to log an analytics event each time the drawer opens.
    drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
      @Override
      public void onDrawerStateChanged(int i) {

      }

      @Override
      public void onDrawerSlide(View view, float v) {

      }

      @Override
      public void onDrawerOpened(View view) {
        GoogleAnalytics.logEvent(SwissSideMenuActivity.this, "AND_DASHBOARD_MENUHAMBURGUESA");
      }

      @Override
      public void onDrawerClosed(View view) {

      }
    });
    ((TextView) drawer.findViewById(R.id.footer_emergencias))
        .setOnClickListener(view -> onEmergencyFooterClicked(view));
    navigationView.setNavigationItemSelectedListener(this);

    // Without personal data no entry is changed here and optionsMenu stays null. Inside this block
    // entries are only switched on, except invoices, which may be switched off at the end.
    if (getDatosPersonales() != null) {
      if (getDatosPersonales().getEConsulta() != null) {
        // The e-consultation entry is shown with the badge layout whenever the member has
        // e-consultation data, whatever the module flags below say.
        Menu nav_Menu = navigationView.getMenu();
        nav_Menu.findItem(R.id.nav_eConsulta).setVisible(true);
        MenuItem item3 = nav_Menu.findItem(R.id.nav_eConsulta);
        item3.setActionView(R.layout.new_image_drawer);
      }

      optionsMenu = navigationView.getMenu();

      ModulosAutorizados modulosAutorizados = getSwissApplication().getModulosAutorizados();
      // With no authorized-modules data, every entry is shown.
      if (modulosAutorizados == null) {

        optionsMenu.findItem(R.id.nav_cartilla).setVisible(true);
        optionsMenu.findItem(R.id.nav_turnos).setVisible(true);
        optionsMenu.findItem(R.id.nav_eConsulta).setVisible(true);
        optionsMenu.findItem(R.id.nav_admision).setVisible(true);
        optionsMenu.findItem(R.id.nav_estudios).setVisible(true);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        optionsMenu.findItem(R.id.nav_tramites).setVisible(true);
        optionsMenu.findItem(R.id.nav_mi_plan).setVisible(true);
        optionsMenu.findItem(R.id.nav_history).setVisible(true);
        optionsMenu.findItem(R.id.nav_credenciales_provisorias).setVisible(true);
        optionsMenu.findItem(R.id.nav_recetas).setVisible(true);
        optionsMenu.findItem(R.id.nav_vacunas).setVisible(true);
        optionsMenu.findItem(R.id.nav_facturas).setVisible(true);
        optionsMenu.findItem(R.id.nav_smgusta).setVisible(true);
        optionsMenu.findItem(R.id.nav_sucursales).setVisible(true);
        optionsMenu.findItem(R.id.nav_datos).setVisible(true);
        optionsMenu.findItem(R.id.nav_utiles).setVisible(true);
        optionsMenu.findItem(R.id.nav_presupuestos).setVisible(true);

        optionsMenu.findItem(R.id.nav_consultas_tramites).setVisible(true);
      } else {

        // These checks are nested: the directory needs its sub-object and its specialties flag,
        // and admission needs both the module flag and the member's active check-in.
        if (modulosAutorizados.getCartilla() != null) {
          if (modulosAutorizados.getCartilla().getEspecialidades()) {
            optionsMenu.findItem(R.id.nav_cartilla).setVisible(true);
          }
        }

        if (modulosAutorizados.getTurnos()) {
          optionsMenu.findItem(R.id.nav_turnos).setVisible(true);
        }

        if (modulosAutorizados.getGuardiaAgil()) {
          if (getDatosPersonales().isCheckinGuardiaActivo()) {
            optionsMenu.findItem(R.id.nav_admision).setVisible(true);
          }
        }

        if (modulosAutorizados.getEstudios()) {
          optionsMenu.findItem(R.id.nav_estudios).setVisible(true);
        }

        if (modulosAutorizados.getTramites()) {
          optionsMenu.findItem(R.id.nav_tramites).setVisible(true);
        }

        // Reads the same stored digital-credential flag as selectFragmentForMenuItem. True renames
        // the entry and adds the badge view, while false or missing keeps the provisional title.
        // Visibility is decided separately by getCredencialProvisoria().
        Boolean credencialDigital = false;
        ModulosHabilitados modulosHabilitados =
            PreferencesUtil.getEnabledModules(getApplicationContext());
        if (modulosHabilitados != null) {
          credencialDigital = modulosHabilitados.getCredencialDigital();
        }

        if (credencialDigital != null && credencialDigital == true) {
          optionsMenu.findItem(R.id.nav_credenciales_provisorias)
              .setTitle(R.string.titulo_mis_credenciales);
          MenuItem item = optionsMenu.findItem(R.id.nav_credenciales_provisorias);
          item.setActionView(R.layout.new_image_drawer);
        } else {
          optionsMenu.findItem(R.id.nav_credenciales_provisorias)
              .setTitle(R.string.credencial_provisoria);
        }
        if (modulosAutorizados.getMiCobertura()) {
          optionsMenu.findItem(R.id.nav_mi_plan).setVisible(true);
        }

        if (modulosAutorizados.getHistorialAtenciones()) {
          optionsMenu.findItem(R.id.nav_history).setVisible(true);
        }

        if (modulosAutorizados.getCredencialProvisoria()) {
          optionsMenu.findItem(R.id.nav_credenciales_provisorias).setVisible(true);
        }

        if (modulosAutorizados.getMisRecetas()) {
          optionsMenu.findItem(R.id.nav_recetas).setVisible(true);
        }

        if (modulosAutorizados.getMisVacunas()) {
          optionsMenu.findItem(R.id.nav_vacunas).setVisible(true);
        }

        // Invoices are shown here unconditionally; the check after this block hides them for
        // members who are not the holder.
        optionsMenu.findItem(R.id.nav_facturas).setVisible(true);

        if (modulosAutorizados.getSucursales()) {
          optionsMenu.findItem(R.id.nav_sucursales).setVisible(true);
        }

        if (modulosAutorizados.getMiCuenta() != null) {
          if (modulosAutorizados.getMiCuenta().estaHabilitado()) {
            optionsMenu.findItem(R.id.nav_datos).setVisible(true);
          }
        }

        if (modulosAutorizados.getContactenos()) {
          optionsMenu.findItem(R.id.nav_utiles).setVisible(true);
        }

        // These three entries are shown unconditionally in this branch, and
        // updatePresupuestosVisibility later decides the budgets entry again.
        optionsMenu.findItem(R.id.nav_consultas_tramites).setVisible(true);
        optionsMenu.findItem(R.id.nav_presupuestos).setVisible(true);
        optionsMenu.findItem(R.id.nav_smgusta).setVisible(true);
      }

      // Invoices are the holder's only: checked after the module flags, which show every entry.
      if (getDatosPersonales().getInte() != null &&
          getDatosPersonales().getInte().getParentezco() != null &&
          !getDatosPersonales().getInte().getParentezco().equalsIgnoreCase("T")) {
        navigationView.getMenu().findItem(R.id.nav_facturas).setVisible(false);
      }
    }

    //Cambiar titulos de Menu - tramite/autorizaciones
    updateMenuTitles();

    // Runs after the menu block, so its decision on the budgets entry overrides the visibility set
    // above.
    updatePresupuestosVisibility();

    // Both extras can apply. If both are true, credentials opens first and is pushed onto
    // backStack when EConsulta opens, so back returns to it.
    if (getIntent().getBooleanExtra("showCredentials", false)) {
      navigateToItem(R.id.nav_credenciales_provisorias);
    }

    if (getIntent().getBooleanExtra("EConsulta", false)) {
      navigateToItem(R.id.nav_eConsulta);
    }

  }

  /**
   * Example: an "Abierto" plan shows budgets for anyone. A closed plan with code "C", or with no
   * member data (code ""), hides the entry, while a closed plan with any other code shows it.
   */
  public final void updatePresupuestosVisibility() {
    if (getSwissApplication().getDatosPersonales() == null) {
      return;
    }
    Menu nav_Menu = navigationView.getMenu();
    String estado = getSwissApplication().getDatosPersonales().getPlan().getEstado();
    String parentesco = getSwissApplication().getDatosPersonales().getInte() == null ? ""
        : getSwissApplication().getDatosPersonales().getInte().getParentezco();

    // Shown for open plans or for any member whose relationship code is neither "C" nor empty;
    // getEstado() and getParentezco() must not be null.
    if (estado.equals("Abierto") || (!parentesco.equals("C") && !parentesco.equals(""))) {
      nav_Menu.findItem(R.id.nav_presupuestos).setVisible(true);
    } else {
      nav_Menu.findItem(R.id.nav_presupuestos).setVisible(false);
    }
  }

  public final void updateMenuTitles(){
    // optionsMenu is set only when getDatosPersonales() returned non-null in onCreate, and the
    // title change below needs it.
    if (getSwissApplication().getDatosPersonales() == null || optionsMenu == null) {
      return;
    }
    String estado = getSwissApplication().getDatosPersonales().getPlan().getEstado();
    // The comparison ignores case, and the title is only ever changed to "Autorizaciones", never
    // set back.
    if(estado.equalsIgnoreCase("Cerrado")){
      optionsMenu.findItem(R.id.nav_tramites).setTitle("Autorizaciones");
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Empties the options menu each time it is built, so items added before this call do not stay
    // in the toolbar.
    if (menu != null) {
      menu.clear();
    }
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public void onNewIntent(Intent intent) {
    // Only positive ids navigate; -1, the default when the extra is absent, and 0 are ignored. The
    // new intent is not passed to setIntent, so getIntent() in onResume still returns the
    // launching intent.
    int id = intent.getIntExtra("fragment", -1);
    if (id > 0) {
      navigateToItem(id);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Re-applies the drawer highlight for the page shown before the intent extras are checked.
    // Either check may then navigate, which sets the highlight itself.
    navigationView.setCheckedItem(currentFragmentId);
    handleCredentialIntent();
    handleConsultasYTramitesIntent();
  }
}

/*
 * Shows the member's account details as a list of rows: main phone, personal email, home and
 * billing address, and a CBU row once one is loaded. It also opens the edit screen for email and
 * CBU rows. onCreate injects the repositories, binds the views, fills the header from the getInte
 * member and builds the first list. It requests the CBU only when the authorized modules enable
 * it. onResume reloads personal data or the CBU when the application asks for it. Every reload
 * ends in buildDetailItems, which reads cbuLoaded, cbuNumber and cbuAlias, and the result replaces
 * the adapter's rows.
 */
package com.fenbevo.clientes.cuenta.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.entities.DatosPersonales;
import com.fenbevo.clientes.core.entities.Domicilio;
import com.fenbevo.clientes.core.entities.SwissEmail;
import com.fenbevo.clientes.core.entities.SwissTelefono;
import com.fenbevo.clientes.core.repository.UserRepository;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.cuenta.adapters.MiCuentaRecyclerViewAdapter;
import com.fenbevo.clientes.cuenta.entities.CBU;
import com.fenbevo.clientes.cuenta.entities.DetalleCuenta;
import com.fenbevo.clientes.cuenta.repository.CuentaRepository;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.login.entities.ModuloMiCuenta;
import com.fenbevo.clientes.login.entities.ModulosAutorizados;
import com.fenbevo.clientes.login.repository.LoginRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity encargado de mostrar el detalle de los parámetros de "Mi Cuenta" de los asociados a la
 * contratación.
 */
public class MiCuentaDetalleActivity extends BaseActivity {

    public AppBarLayout miCuentaDetalleAppBar;

    public Toolbar miCuentaDetalleToolbar;

    public TextView miCuentaDetalleNombreCompleto;

    public TextView textViewSubtitulo;

    public LinearLayout linearLayoutEditarTelefono;

    public LinearLayout linearLayoutEditarMail;

    public LinearLayout linearLayoutEditarDomicilio;

    public TextView textViewMiCuentaDetalleAppBarDescription;

    public EditText editTextMiCuentaTelefono;

    public EditText editTextMiCuentaEmail;

    public Spinner editTextMiCuentaDomicilioMotivo;

    public Spinner editTextMiCuentaDomicilioProvincia;

    public EditText editTextMiCuentaDomicilioLocalidad;

    public EditText editTextMiCuentaDomicilioPartido;

    public EditText editTextMiCuentaDomicilioCodigoPostal;

    public EditText editTextMiCuentaDomicilioCalle;

    public EditText editTextMiCuentaDomicilioNumero;

    public EditText editTextMiCuentaDomicilioPiso;

    public EditText editTextMiCuentaDomicilioDto;

    public Button buttonCheckMiCuenta;

    public Button buttonSiguienteMiCuenta;

    public TextInputLayout textInputLayoutTelefono;

    public RecyclerView recyclerViewMiCuenta;

    public UserRepository userRepository;

    public CuentaRepository cuentaRepository;

    public LoginRepository loginRepository;

    public MiCuentaRecyclerViewAdapter adapter;

    public MiembroGrupoFamiliar miembroGrupoFamiliar;

    /**
     * Set together by setCbuData: cbuLoaded decides whether buildDetailItems adds a CBU row at
     * all, and cbuNumber decides whether that row gets text.
     */
    public String cbuNumber;
    public String cbuAlias;
    public boolean cbuLoaded = false;


    @SuppressLint("CheckResult")
    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        // Injection must come before any repository is used, including the CBU request at the end
        // of this method.
        this.getSwissApplication().getAppComponent().inject(this);

        setContentView(R.layout.mi_cuenta_detalle_activity);

        // Binding runs after setContentView because the lookups search the inflated layout; every
        // view field used below is null until then.
        ButterKnife.bind(this);
        miembroGrupoFamiliar = getDatosPersonales().getInte();

        miCuentaDetalleToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        // A null nombre or apellido would appear as the text null, because string concatenation
        // converts it.
        miCuentaDetalleNombreCompleto.setText(miembroGrupoFamiliar.getNombre()+" "+miembroGrupoFamiliar.getApellido());
        miCuentaDetalleToolbar.setNavigationOnClickListener(this::onNavigationIconClicked);

        // The contract value gets a leading '#' and, together with the getInte value, fills the
        // asociado_mi_cuenta format string.
        textViewMiCuentaDetalleAppBarDescription.setText(
                getString(R.string.asociado_mi_cuenta, "#"+ miembroGrupoFamiliar.getContra(), miembroGrupoFamiliar.getInte()));


        recyclerViewMiCuenta.setLayoutManager(new LinearLayoutManager(this));
        // On a new instance cbuLoaded is still false, so this first list has four rows and no CBU
        // row.
        adapter = new MiCuentaRecyclerViewAdapter(buildDetailItems(), this);
        recyclerViewMiCuenta.setAdapter(adapter);

        // Stays false unless the authorized modules exist, include the Mi Cuenta module, and that
        // module's CBU flag is non-null and true; for example, a module whose getCbu returns null
        // keeps it false.
        Boolean mostrarCbu = false;

        ModulosAutorizados modulosAutorizados = getSwissApplication().getModulosAutorizados();

        if(modulosAutorizados != null){

            ModuloMiCuenta moduloMiCuenta = modulosAutorizados.getMiCuenta();

            if(moduloMiCuenta != null){
                mostrarCbu = Boolean.FALSE;
                if(moduloMiCuenta.getCbu() != null)
                    mostrarCbu = moduloMiCuenta.getCbu();
            }
        }

        // cbuNumber is still null on a fresh instance, so in practice the flag alone decides; on
        // failure only an error is shown and the list keeps no CBU row.
        if(cbuNumber == null && mostrarCbu) {
            this.cuentaRepository.getCbu()
                    .compose(RxUtils.applySchedulers())
                    .subscribe(this::onCbuLoaded, throwable -> {
                        this.showGenericError(false);
                    });
        }
    }


    @SuppressLint("CheckResult")
    @Override
    public void onResume() {

        super.onResume();

        // Personal data are fetched only when the application says they need a refresh; progress
        // shows first and is dismissed by both the success and the error handler.
        if(this.getSwissApplication().needsPersonalDataRefresh()) {

            this.showProgress();

            this.loginRepository.getDatosPersonales()
                    .compose(RxUtils.applySchedulers())
                    .subscribe(this::onPersonalDataLoaded, this::onPersonalDataError);
        }

        if(this.getSwissApplication().needsCbuRefresh()){
            // cbuLoaded is cleared while the request runs, so any list rebuilt meanwhile leaves
            // out the CBU row; on error the earlier value is restored, and the refresh flag is
            // cleared only on success in onCbuRefreshed.
            final boolean cbuLoadedPrevio = cbuLoaded;
            cbuLoaded = false;
            this.cuentaRepository.getCbu()
                    .compose(RxUtils.applySchedulers())
                    .subscribe(this::onCbuRefreshed, throwable -> {
                        cbuLoaded = cbuLoadedPrevio;
                        this.showGenericError(false);
                    });
        }
    }

    /**
     * Este método arma la lista de detalles de cada tipo item a mostrar en la pantalla.
     * @return Lista de detalles de cada tipo de item.
     */
    public final List<DetalleCuenta> buildDetailItems(){
        List<DetalleCuenta> items = new ArrayList<>();

        List<SwissTelefono> telefonos = this.getDatosPersonales().getTelefonos();

        DetalleCuenta telefonoPrincipal = new DetalleCuenta();
        telefonoPrincipal.setTitulo(getString(R.string.titulo_telefono_principal));

        // When several phones have type P, ignoring case, the last one wins; with none, the row
        // has no description. getTipo must not return null or equalsIgnoreCase throws.
        if(telefonos != null && !telefonos.isEmpty()) {
            for (SwissTelefono telefono : telefonos) {

                if (telefono.getTipo().equalsIgnoreCase("P")) {
                    telefonoPrincipal.setDescripcion(stripTrailingZeroSuffix(telefono.getNumero()));
                }
            }
        }

        telefonoPrincipal.setTipo(DetalleCuenta.Tipo.TELEFONO);
        telefonoPrincipal.setEditable(false);

        items.add(telefonoPrincipal);

        DetalleCuenta email = new DetalleCuenta();
        email.setTitulo(getString(R.string.titulo_email_particular));

        List<SwissEmail> emails = this.getDatosPersonales().getEmails();

        if(emails != null && !emails.isEmpty()) {
            for (SwissEmail mail : emails) {

                // Same rule as for phones: the last email whose type description equals
                // Particular, ignoring case, is kept.
                if (mail.getTipoMailDesc().equalsIgnoreCase("Particular")) {
                    email.setDescripcion(mail.getDirEmail());
                }
            }
        }

        email.setTipo(DetalleCuenta.Tipo.EMAIL);
        email.setEditable(true);

        items.add(email);

        DetalleCuenta domicilioParticular = new DetalleCuenta();
        domicilioParticular.setTitulo(getString(R.string.mi_cuenta_editar_domicilio_subtitulo_particular));
        // Neither getDomicilios nor the home address is checked for null here, so both must be
        // present; the same holds for the billing address below.
        Domicilio domicilio = this.getDatosPersonales().getDomicilios().getDomicilioParticular();
        String domicilioCompleto = getString(R.string.domicilio_completo,
                domicilio.getCalle(),
                domicilio.getNumero(),
                formatPisoDpto(domicilio),
                domicilio.getLocalidad(),
                domicilio.getProvincia());
        // Every " ," becomes ",", which tidies the text when an argument such as the floor part
        // comes out empty.
        domicilioParticular.setDescripcion(domicilioCompleto.replace(" ,", ","));
        domicilioParticular.setTipo(DetalleCuenta.Tipo.DIRECCION_DOMICILIO);
        domicilioParticular.setEditable(false);

        items.add(domicilioParticular);

        DetalleCuenta domicilioFacturacion = new DetalleCuenta();
        Domicilio domicilioConsulta = this.getDatosPersonales().getDomicilios().getDomicilioFacturacion();
        domicilioFacturacion.setTitulo(getString(R.string.mi_cuenta_editar_domicilio_subtitulo_facturacion));
        String domicilioCompletoFacturacion = getString(R.string.domicilio_completo,
                domicilioConsulta.getCalle(),
                domicilioConsulta.getNumero(),
                formatPisoDpto(domicilioConsulta),
                domicilioConsulta.getLocalidad(),
                domicilioConsulta.getProvincia());
        domicilioFacturacion.setDescripcion(domicilioCompletoFacturacion.replace(" ,", ","));
        domicilioFacturacion.setTipo(DetalleCuenta.Tipo.DIRECCION_DE_FACTURACION);
        domicilioFacturacion.setEditable(false);

        items.add(domicilioFacturacion);

        // The CBU row appears only after a CBU response has been handled; with cbuLoaded true but
        // no number, the row shows an empty description.
        if(cbuLoaded) {
            DetalleCuenta cbuInformation = new DetalleCuenta();
            cbuInformation.setTitulo(getString(R.string.cbu));
            cbuInformation.setTipo(DetalleCuenta.Tipo.CBU);
            if (cbuNumber != null) {
                // Three lines: the trimmed full name, cbuNumber, then cbuAlias; a null alias would
                // print as the text null.
                cbuInformation.setDescripcion(this.getDatosPersonales().getInte().getNombreCompleto().trim()
                        + "\n"
                        + this.cbuNumber
                        + "\n"
                        + cbuAlias);
            }else{
                cbuInformation.setDescripcion("");
            }

            // Marked editable only when esTitular is true for the member held by the application.
            if(this.getSwissApplication().getDatosPersonales().getInte().esTitular()) {
                cbuInformation.setEditable(true);
            }else{
                cbuInformation.setEditable(false);
            }
            items.add(cbuInformation);
        }


        return items;
    }

    /**
     * Quita el sufijo -0 del número, si lo tiene.
     */
    public final String stripTrailingZeroSuffix(String numero) {
        // Checks the last two characters: "1155-0" becomes "1155", "1155-01" stays as it is, and
        // "-0" becomes an empty string. The length test returns a one-character string unchanged
        // before substring could fail; a null number throws.
        return (numero.length() > 1 && numero.substring(numero.length()- 2, numero.length()).equalsIgnoreCase("-0"))
                ? numero.substring(0, numero.length() - 2) :
                numero;
    }


    public final String formatPisoDpto(Domicilio domicilio) {
        // With no piso the whole floor and depto part is empty even if a depto is set; otherwise
        // both values fill the piso_dpto format.
        if(domicilio.getPiso() == null || domicilio.getPiso().isEmpty()) {
            return "";
        }
        return getString(R.string.piso_dpto, domicilio.getPiso(), domicilio.getDepto());
    }


    private void onNavigationIconClicked(View v){
        onBackPressed();
    }

    /**
     * Handles only the request from onCreate, so unlike onCbuRefreshed it leaves the refresh flag
     * untouched.
     */
    private void onCbuLoaded(CBU cbu) throws Exception {

        setCbuData(cbu);
    }


    private void onPersonalDataLoaded(DatosPersonales datos) throws Exception {
        this.dismissProgress();

        // The flag is cleared first; only the emails are copied into the application's data and
        // saved through userRepository before the rows are rebuilt.
        this.getSwissApplication().setNeedsPersonalDataRefresh(false);
        this.getSwissApplication().getDatosPersonales().setEmails(datos.getEmails());
        this.userRepository.saveEmails(datos.getEmails());

        adapter.setDetalles(buildDetailItems());
    }


    private void onPersonalDataError(Throwable t) throws Exception {
        this.dismissProgress();
        this.showGenericError(false);
    }

    private void onCbuRefreshed(CBU cbu) throws Exception {
        // Clearing the flag only here means a failed refresh leaves it set.
        this.getSwissApplication().setNeedsCbuRefresh(false);
        setCbuData(cbu);
    }

    /**
     * Este método configura el CBU en el adapter del recyclerView para que se actualice la vista.
     *
     * @param cbu CBU a mostrar
     */
    public final void setCbuData(CBU cbu) {
        // cbuAlias comes from getCuit. The rebuild re-reads every source, not just the CBU, so the
        // phone, email and address rows are refreshed too.
        this.cbuLoaded = true;
        this.cbuNumber = cbu.getCbu();
        this.cbuAlias = cbu.getCuit();
        adapter.setDetalles(buildDetailItems());
    }

    /**
     * Only EMAIL and CBU rows open a screen, and other types are ignored; the row itself is passed
     * as the "Datos" extra.
     */
    public void openEditAccount(DetalleCuenta detalleCuenta) {

        if(detalleCuenta.getTipo() == DetalleCuenta.Tipo.EMAIL) {

            Intent intent = new Intent(this, ActualizarEmailActivity.class);
            intent.putExtra("Datos", detalleCuenta);
            startActivity(intent);
        }
        else if(detalleCuenta.getTipo() == DetalleCuenta.Tipo.CBU) {

            Intent intent = new Intent(this, ActualizarCBUActivity.class);
            intent.putExtra("Datos", detalleCuenta);
            startActivity(intent);
        }
    }
}

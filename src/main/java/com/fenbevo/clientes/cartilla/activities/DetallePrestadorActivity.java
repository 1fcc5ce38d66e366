/*
 * Shows the detail of one CartillaItem received in the launching Intent under "param". For
 * non-pharmacy items it fetches the full detail and, when the item asks for it, the ratings
 * through CartillaRepository on RxJava schedulers, then fills the title, specialty, distance,
 * phones, deduplicated addresses and other specialties; pharmacy items are drawn from the item
 * alone. The fields cartillaItem, domicilios, emergencyNumber and pendingValue are written while
 * loading and read later by the click handlers for calls, map, appointments and favorites.
 * cargarDomicilios has to run before mostrarBotonTurnos, because the appointments button reads the
 * addresses it accumulated.
 */
package com.fenbevo.clientes.cartilla.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.cartilla.adapters.CalificacionesAdapter;
import com.fenbevo.clientes.cartilla.adapters.DomicilioPrestadorAdapter;
import com.fenbevo.clientes.cartilla.adapters.EspecialidadesPrestadorAdapter;
import com.fenbevo.clientes.cartilla.entities.AgregarFavoritoResponse;
import com.fenbevo.clientes.cartilla.entities.CartillaItem;
import com.fenbevo.clientes.cartilla.entities.DetalleCalificaciones;
import com.fenbevo.clientes.cartilla.entities.DetallePrestador;
import com.fenbevo.clientes.cartilla.entities.DomicilioPrestador;
import com.fenbevo.clientes.cartilla.entities.EspecialidadCartilla;
import com.fenbevo.clientes.cartilla.entities.FarmaciaItem;
import com.fenbevo.clientes.cartilla.entities.RemoverFavoritoResponse;
import com.fenbevo.clientes.cartilla.repository.CartillaRepository;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.util.ImagenCartillaUtils;
import com.fenbevo.clientes.core.util.LocationUtils;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.core.util.StringUtils;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.turnoDrApp.activities.ElegirConsultorioActivity;
import com.fenbevo.clientes.turnoDrApp.activities.ElegirPrestadorActivity;
import com.fenbevo.clientes.turnos.activities.NuevoTurnoActivity;
import com.fenbevo.clientes.turnos.repository.TurnosRepository;

import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

public class DetallePrestadorActivity extends BaseActivity {
    /**
     * Star ImageView ids in display order; setearCalificacion colors index i from the average, so
     * index 0 is the star filled first and the array length fixes the scale at five.
     */
    public static final int[] estrellasIds =
            {R.id.calificacion_estrella_1, R.id.calificacion_estrella_2, R.id.calificacion_estrella_3,
                    R.id.calificacion_estrella_4, R.id.calificacion_estrella_5};

    @BindView(R.id.toolbarDetallePrestador)
    public Toolbar toolbar;

    @BindView(R.id.detalle_collapse_toolbar)
    public CollapsingToolbarLayout collapsingToolbar;

    @BindView(R.id.detalle_scroll_view)
    public NestedScrollView scrollView;

    @BindView(R.id.cartilla_detalle_especialidad)
    public TextView especialidadTextView;

    @BindView(R.id.ir_mapa)
    public TextView irMapaTextView;

    @BindView(R.id.llamar_cartilla)
    public TextView llamarCartillaTextView;

    @BindView(R.id.llamar_celular)
    public TextView llamarCelularTextView;

    @BindView(R.id.ir_turnos)
    public TextView irTurnosTextView;

    @BindView(R.id.recyclerDomiciliosPrestador)
    public RecyclerView recyclerDomiciliosPrestador;

    @BindView(R.id.detalleFarmaciaLayout)
    public LinearLayout detalleFarmaciaLayout;

    @BindView(R.id.cartilla_item_extra_anticonceptivos)
    public TextView anticonceptivosTextView;

    @BindView(R.id.cartilla_item_extra_leches)
    public TextView lechesTextView;

    @BindView(R.id.cartilla_item_extra_receta)
    public TextView recetaDigitalTextView;

    @BindView(R.id.recycler_especialidades)
    public RecyclerView recyclerEspecialidades;

    @BindView(R.id.layout_calificaciones)
    public LinearLayout layoutCalificaciones;

    @BindView(R.id.recycler_calificaciones)
    public RecyclerView recyclerCalificaciones;

    @BindView(R.id.detalle_imagen_cartilla)
    public ImageView imagen;

    @BindView(R.id.detalle_overlay_imagen_cartilla)
    public View overlayImagen;

    @BindView(R.id.cartilla_detalle_fab)
    public FloatingActionButton fab;

    @BindView(R.id.main_content)
    public CoordinatorLayout layout;

    @BindView(R.id.otrasEspecialidades)
    public TextView tituloOtrasEspecialidades;

    /**
     * Not assigned in this class; the detail, ratings and favorite paths all call it, so it has to
     * hold a repository before onCreate starts loading.
     */
    public CartillaRepository cartillaRepository;

    public TurnosRepository turnosRepository;

    /**
     * Starts as the Intent extra; cargarDetallePrestador replaces it with the item from the server
     * detail, and every later reader, the click handlers included, sees the replacement.
     */
    public CartillaItem cartillaItem;

    /**
     * Decides whether a fab click adds or removes; set from the repository in actualizarFavorito
     * and from the service result in onFavoritoResultado.
     */
    public boolean favorito;
    /**
     * Accumulates every address kept by cargarDomicilios; read by mostrarBotonTurnos and
     * tieneDomiciliosDrapp and sent as the "DIRECCIONES" extra by irTurnos.
     */
    public ArrayList<DomicilioPrestador> domicilios;

    public EspecialidadesPrestadorAdapter especialidadesAdapter;
    public DomicilioPrestadorAdapter domiciliosAdapter;
    /**
     * Virtual-care number stored by mostrarLlamarCelular and dialed by onLlamarCelularConfirmed.
     */
    public String pendingValue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before any repository use further down this method.
        getSwissApplication().getAppComponent().inject(this);

        setContentView(R.layout.cartilla_detalle_activity);

        // Has to follow setContentView, since the ids are looked up in the inflated layout, and
        // precede setSupportActionBar, which reads toolbar.
        ButterKnife.bind(this);

        this.setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Lets the specialty list scroll with the outer NestedScrollView instead of on its own.
        ViewCompat.setNestedScrollingEnabled(recyclerEspecialidades, false);

        // Created before any load because cargarDomicilios appends to this list instead of
        // replacing it.
        this.domicilios = new ArrayList<DomicilioPrestador>();

        // Without an item the screen shows a generic error and loads nothing.
        cartillaItem = (CartillaItem) getIntent().getSerializableExtra("param");
        if (cartillaItem != null) {
            if(!cartillaItem.isFarmacia()) {
                // This progress is dismissed by logError on failure, or by cargarDetallePrestador
                // and mostrarBotonTurnos on success.
                showProgress();
                cargarDetalle(cartillaItem);
            } else {
                // Pharmacies make no request; everything shown comes from the item itself.
                cargarFarmacia();
            }
        } else {
            showGenericError(true);
        }

        // Adjusts the toolbar for the content already on screen; the remote path schedules it
        // again once its detail is drawn.
        scrollDelayed();
    }

    @Override
    public void onBackPressed() {
        // The rating checks run before super.onBackPressed.
        checkRatingPrompt();
        showRatingIfNeeded();

        super.onBackPressed();
    }

    @SuppressLint("CheckResult")
    public final void cargarDetalle(CartillaItem cartillaItem) {
        // The detail and ratings requests run independently, so their callbacks can arrive in
        // either order; the parameter shadows the field, and onCreate passes the field itself.
        cartillaRepository.getDetallePrestador(cartillaItem)
                .compose(RxUtils.applySchedulers())
                .subscribe(this::onDetalleLoaded, this::onDetalleError);

        if(cartillaItem.isMostrarCalificaciones()) {
            if(cartillaItem.getCalificaciones() != null) {
                // Ratings already attached to the item are drawn at once, without a request.
                mostrarCalificaciones(cartillaItem.getCalificaciones());
            } else {
                cartillaRepository.getCalificaciones(cartillaItem)
                        .compose(RxUtils.applySchedulers())
                        .subscribe(this::onCalificacionesLoaded, this::onCalificacionesError);
            }
        }
    }

    private void onDetalleLoaded(DetallePrestador detallePrestador) throws Exception {
        this.cargarDetallePrestador(detallePrestador);
    }

    /**
     * A failed detail request only logs and dismisses progress; nothing from the intent item is
     * drawn.
     */
    private void onDetalleError(Throwable throwable) throws Exception {
        this.logError(throwable);
    }

    private void onCalificacionesLoaded(DetalleCalificaciones detalle) throws Exception {
        // Stored on the item, since the average drawn is read from the item's detail.
        cartillaItem.setCalificaciones(detalle);
        mostrarCalificaciones(detalle);
    }

    private void onCalificacionesError(Throwable throwable) throws Exception {
        this.logError(throwable);
    }

    /**
     * Shared by both error callbacks; only the throwable's message reaches the log, and the
     * progress is dismissed so it does not stay on screen.
     */
    public final void logError(Throwable throwable) {
        Log.e("DetallePrestadorActivi", "Error al obtener el detalle del prestador: " + throwable.getMessage());
        dismissProgress();
    }

    /**
     * Expects the detail to carry at least one address, since the first one is read before
     * anything else.
     */
    public final void cargarDetallePrestador(DetallePrestador detallePrestador) {
        dismissProgress();

        CartillaItem extras = cartillaItem;
        DomicilioPrestador domicilio = detallePrestador.getDomicilios().get(0);

        // Floor and department fall back to the intent item only when the server's first address
        // lacks them, with a prefix added; for example piso "3" becomes "Piso 3".
        if (domicilio.getPiso() == null && extras.getPiso() != null) {
            detallePrestador.getDomicilios().get(0).setPiso("Piso " + extras.getPiso());
        }
        if (domicilio.getDepto() == null && extras.getDepto() != null) {
            detallePrestador.getDomicilios().get(0).setDepto("Dpto " + extras.getDepto());
        }

        // Replaced only after the fallback above, which still needs the intent item held in
        // extras.
        cartillaItem = detallePrestador.getDetalle();

        cargarDatosPrestador();

        // Primer teléfono no vacío entre los domicilios del prestador
        String telefonoCartilla = "";
        // Keeps the first non-empty phone among the addresses filtered by the new item's id;
        // phones null, "" and "4555" give "4555", and none at all gives "", which hides the call
        // button.
        for (DomicilioPrestador domicilioPrestador : detallePrestador.filtrarDomicilios(cartillaItem.getIdPrestador())) {
            if (telefonoCartilla.equals("") && domicilioPrestador.getTele() != null
                    && !domicilioPrestador.getTele().equals("")) {
                telefonoCartilla = domicilioPrestador.getTele();
            }
        }
        setTelefonoCartilla(telefonoCartilla);

        // The same filter runs again here to build the address list.
        cargarDomicilios(detallePrestador.filtrarDomicilios(cartillaItem.getIdPrestador()));

        // The list is shown only when the server sends more than one specialty.
        if (detallePrestador.getEspecialidades() != null && detallePrestador.getEspecialidades().size() > 1) {
            // With zero or one specialty both views stay as the layout left them.
            recyclerEspecialidades.setVisibility(View.VISIBLE);
            tituloOtrasEspecialidades.setVisibility(View.VISIBLE);

            // The current specialty is passed so cargarEspecialidades can remove it from the list.
            cargarEspecialidades(cartillaItem.getEspecialidad(), detallePrestador.getEspecialidades());
        }

        // Run again now that the addresses and specialties have changed the content height.
        scrollDelayed();

        // Has to come after cargarDomicilios, since the button reads the addresses it accumulated
        // in this.domicilios.
        mostrarBotonTurnos();

    }

    /**
     * Draws the same header as the remote path, but takes the phone and the address from the item
     * instead of a server detail.
     */
    public final void cargarFarmacia() {
        cargarDatosPrestador();
        setTelefonoCartilla(cartillaItem.getTelefono());

        List<DomicilioPrestador> domicilios = new LinkedList<>();
        // A single address is built from the item, so the list shows one row.
        domicilios.add(new DomicilioPrestador(cartillaItem));

        cargarDomicilios(domicilios);

        recyclerEspecialidades.setVisibility(View.GONE);
        tituloOtrasEspecialidades.setVisibility(View.GONE);

        if (cartillaItem.isFarmacia()) {

            // The cast relies on pharmacy items being FarmaciaItem instances.
            FarmaciaItem farmaciaItem = (FarmaciaItem) cartillaItem;

            mostrarDatosFarmacia(farmaciaItem.getCartillas());

            // Hiding the fab leaves pharmacies without a favorite toggle.
            ocultarFab();
        }

        mostrarBotonTurnos();
    }

    /**
     * Removes entries whose getDireccionCompleta() text matches an earlier one, keeping the first. Each
     * kept entry is also added to this.domicilios, which accumulates across calls and is used for
     * shifts and navigation.
     */
    public final void cargarDomicilios(List<DomicilioPrestador> domicilios) {

        // Each entry is compared with every one kept so far, which is quadratic in the list size;
        // the list A, B, A keeps A and B.
        List<DomicilioPrestador> direccionesSinDuplicados = new ArrayList<>(domicilios.size());

        for (DomicilioPrestador domicilio : domicilios) {
            boolean existeDomicilio = false;

            for (DomicilioPrestador domicilioSinD : direccionesSinDuplicados) {
                // getDireccionCompleta() throws if an entry has no street or locality.
                if (domicilio.getDireccionCompleta().equals(domicilioSinD.getDireccionCompleta())) {
                    existeDomicilio = true;
                    break;
                }
            }

            if (!existeDomicilio) {
                direccionesSinDuplicados.add(domicilio);
                this.domicilios.add(domicilio);
            }
        }

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        // Each call builds a new adapter over the deduplicated list, with the observations read
        // from the current cartillaItem.
        domiciliosAdapter = new DomicilioPrestadorAdapter(direccionesSinDuplicados, cartillaItem.getObservaciones(), getApplicationContext());
        recyclerDomiciliosPrestador.setLayoutManager(mLayoutManager);
        recyclerDomiciliosPrestador.setAdapter(domiciliosAdapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerDomiciliosPrestador.getContext(),
                DividerItemDecoration.VERTICAL);
        recyclerDomiciliosPrestador.addItemDecoration(dividerItemDecoration);
    }

    /**
     * Changes the caller's list in place before handing it to the adapter.
     */
    public final void cargarEspecialidades(String especialidad, List<EspecialidadCartilla> especialidades) {
        especialidades.remove(especialidad);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        especialidadesAdapter = new EspecialidadesPrestadorAdapter(especialidades, getApplicationContext());
        recyclerEspecialidades.setLayoutManager(mLayoutManager);
        recyclerEspecialidades.setAdapter(especialidadesAdapter);
    }

    /**
     * Scroll flags are switched on only when the content can scroll up or down; otherwise the bar
     * stays fixed.
     */
    private void ajustarToolbar() {
        if (scrollView.canScrollVertically(-1) || scrollView.canScrollVertically(1)) {
            expandToolbar();
        } else {
            collapseToolbar();
        }
    }

    public final void ocultarFab() {
        fab.setVisibility(View.GONE);
    }

    public final void expandToolbar() {
        AppBarLayout.LayoutParams params =
                (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
        // The bar scrolls with the content and collapses to the toolbar's height instead of
        // leaving the screen.
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        collapsingToolbar.setLayoutParams(params);
    }

    public final void collapseToolbar() {
        AppBarLayout.LayoutParams params =
                (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
        // Zero flags stop the bar from reacting to scrolling at all.
        params.setScrollFlags(0);
        collapsingToolbar.setLayoutParams(params);
    }

    public final void scrollDelayed() {
        Handler handler = new Handler();

        // The no-argument Handler uses the calling thread's looper, and the 500 ms delay gives the
        // views time to lay out new content before canScrollVertically is read.
        handler.postDelayed(this::ajustarToolbar, 500);
    }

    public final void cargarDatosPrestador() {
        if(cartillaItem.isFarmacia()) {
            imagen.setImageResource(R.drawable.ic_detalle_farmacia);
        }

        StringBuilder stringBuilder = new StringBuilder();
        // The personal name leads only for professionals and clinics: nombre "ANA" and razón
        // social "PEREZ" build "ANA PEREZ" before formatTitulo.
        if(cartillaItem.isProfesionalOClinica()) {
            stringBuilder.append(cartillaItem.getNombre());
            stringBuilder.append(" ");
        }
        stringBuilder.append(cartillaItem.getRazonSocial());
        collapsingToolbar.setTitle(formatTitulo(stringBuilder.toString()));

        if(cartillaItem.isFarmacia()) {
            especialidadTextView.setText(R.string.titulo_farmacia);
        } else {
            especialidadTextView.setText(cartillaItem.getEspecialidad());
        }

        // The virtual-care line appears only when the flag is exactly "1" and the number is
        // non-empty; any other flag hides it.
        if(cartillaItem.getHabilitadoAtVirtual() != null && cartillaItem.getHabilitadoAtVirtual().equals("1") && cartillaItem.getTeleAtVirtual().length() > 0) {
            mostrarLlamarCelular(cartillaItem.getTeleAtVirtual());
        } else {
            llamarCelularTextView.setVisibility(View.GONE);
        }

        // For example, 1234 m from the current location reads "1.2 km", with the default locale's
        // decimal separator.
        irMapaTextView.setText(calcularDistancia(Double.valueOf(cartillaItem.getLatitud()), Double.valueOf(cartillaItem.getLongitud())).concat(" km"));

        // Longitude goes first, matching setMapaClick's parameter order.
        setMapaClick(cartillaItem.getLongitud(), cartillaItem.getLatitud());

        //Imagen
        cargarImagenPrestador();

        // Runs last, so the fab reflects the favorite state of the item that was just drawn.
        actualizarFavorito();
    }

    public final void cargarImagenPrestador() {
        // Only own centers load a picture; every other branch goes to setImagenPlaceholder, and
        // any exception, such as a null specialty reaching equalsIgnoreCase, is swallowed and
        // leaves the current image.
        try {

            if (cartillaItem.isProfesionalOClinica()) {
                setImagenPlaceholder(R.drawable.ic_prestador);
            } else if (cartillaItem.isCentroPropio()) {
                ImagenCartillaUtils.cargarImagen(cartillaItem.getPrestador(), getSwissApplication().getPicasso(), imagen);
            } else if (cartillaItem.getEspecialidad().equalsIgnoreCase("opticas")) {
                setImagenPlaceholder(R.drawable.ic_detalle_optica);
            } else if (cartillaItem.isFarmacia()) {
                setImagenPlaceholder(R.drawable.ic_detalle_farmacia);
            } else {
                setImagenPlaceholder(R.drawable.ic_prestador);
            }
        } catch (Exception ignore) {}
    }

    public final void setImagenPlaceholder(int recurso) {
        // Sin efecto: la imagen actual no se reemplaza
    }

    public final void setMapaClick(double longitud, double latitud) {
        // The coordinates are captured as values now, so a later change to cartillaItem does not
        // move the map target.
        irMapaTextView.setOnClickListener((view) ->
             abrirMapa(longitud, latitud, view)
        );
    }

    public final String calcularDistancia(Double latitud, Double longitud) {
        Location currentLocation = getSwissApplication().getGoogleApiManager().getLocation();
        float distancia[] = new float[3];
        // Three result slots, of which only the first is read; the division by 1000 and the " km"
        // suffix treat it as metres.
        LocationUtils.distanceBetween(currentLocation, latitud, longitud, distancia);

        // "#.#" keeps at most one decimal and drops a trailing zero, so 2000 m gives "2".
        return String.valueOf(new DecimalFormat("#.#").format(distancia[0] / 1000.0f));
    }

    /**
     * The query string resource receives latitude then longitude, as in the branch screens.
     */
    private void abrirMapa(double longitud, double latitud, View view) {
        Uri marker = Uri.parse(
                getString(R.string.maps_goto_query, String.valueOf(latitud), String.valueOf(longitud)));

        // Opened by whichever installed app handles the query URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, marker);

        startActivity(intent);
    }

    public final void setTelefonoCartilla(String telefono) {
        // An empty number hides the button; any other value becomes emergencyNumber, which the
        // appointments call dialog also dials.
        if ("".equals(telefono)) {
            llamarCartillaTextView.setVisibility(View.GONE);
        } else {
            this.emergencyNumber = telefono;
            llamarCartillaTextView.setOnClickListener(this::showLlamarCartillaDialog);
        }
    }

    public final void mostrarLlamarCelular(String celular) {
        llamarCelularTextView.setVisibility(View.VISIBLE);
        this.pendingValue = celular;
        llamarCelularTextView.setOnClickListener(this::showLlamarCelularDialog);
    }

    public final void mostrarBotonTurnos() {
        // An unparsable value leaves the flag as it was, so the result does not depend on address
        // order. For example, "1" then "x" gives true.
        boolean algunoSoportaDrapp = false;

        // Un valor no numérico se ignora y se sigue con el resto
        for(DomicilioPrestador direccion : this.domicilios) {
            try {
                // A null or non-numeric value throws here and is skipped.
                if (Integer.parseInt(direccion.getHabilitadoDrapp()) == 1) {
                    algunoSoportaDrapp = true;
                }
            } catch (Exception ex) {
                // valor no numérico: se ignora
            }
        }

        try {
            // Any one of the three sources is enough; when none holds, the button keeps its layout
            // visibility and gets no listener.
            if(tieneDomiciliosDrapp() || cartillaItem.isCentroPropio() || algunoSoportaDrapp) {
                irTurnosTextView.setVisibility(View.VISIBLE);

                // Items whose id starts with either prefix get a call dialog instead of the
                // booking screens.
                if(cartillaItem.getIdPrestador().startsWith("DO02137291") || cartillaItem.getIdPrestador().startsWith("DO020693921")) {
                    irTurnosTextView.setOnClickListener(this::showLlamarTurnosDialog);
                } else {
                    irTurnosTextView.setOnClickListener(this::irTurnos);
                }
            }
        } catch (NumberFormatException ex) {

        }

        // Last step of the remote load, so progress is dismissed even when no button appears.
        dismissProgress();
    }

    private void showLlamarCartillaDialog(View view) {
        // The three call dialogs differ only in which number their yes button dials.
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.Theme_Holo_Light_Dialog_Alert)
                .setMessage(getString(R.string.deseas_realizar_llamada))
                .setPositiveButton(android.R.string.yes, this::onLlamarCartillaConfirmed)
                .setNegativeButton(android.R.string.no, (dialog, which) -> dialog.dismiss())
                .show();

        styleDialog(alertDialog);
    }

    private void onLlamarCartillaConfirmed(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // emergencyNumber is set only by setTelefonoCartilla, and only when the directory phone is
        // non-empty.
        intent.setData(Uri.parse("tel:".concat(this.emergencyNumber)));
        startActivity(intent);

        dialog.dismiss();
    }

    private void showLlamarCelularDialog(View view) {
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.Theme_Holo_Light_Dialog_Alert)
                .setMessage(getString(R.string.deseas_realizar_llamada))
                .setPositiveButton(android.R.string.yes, this::onLlamarCelularConfirmed)
                .setNegativeButton(android.R.string.no, (dialog, which) -> dialog.dismiss())
                .show();

        styleDialog(alertDialog);
    }

    private void onLlamarCelularConfirmed(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:".concat(this.pendingValue)));
        startActivity(intent);

        dialog.dismiss();
    }

    private void showLlamarTurnosDialog(View view) {
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.Theme_Holo_Light_Dialog_Alert)
                .setMessage(getString(R.string.deseas_realizar_llamada))
                .setPositiveButton(android.R.string.yes, this::onLlamarTurnosConfirmed)
                .setNegativeButton(android.R.string.no, (dialog, which) -> dialog.dismiss())
                .show();

        styleDialog(alertDialog);
    }

    private void onLlamarTurnosConfirmed(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // Dials the directory phone, not a separate appointments number.
        intent.setData(Uri.parse("tel:".concat(this.emergencyNumber)));
        startActivity(intent);

        dialog.dismiss();
    }

    private void irTurnos(View view) {
        // Own centers go straight to the new appointment screen, without extras.
        if(!cartillaItem.isCentroPropio()) {
            List<MiembroGrupoFamiliar> pacientes = ((SwissApplication) getApplication()).getMinorMembers();

            // With more than one minor member the user picks first; otherwise the only member is
            // passed as "PACIENTE", so the list has to hold at least one.
            if (pacientes.size() > 1) {
                Intent intent = new Intent(this, ElegirPrestadorActivity.class);
                intent.putExtra("DIRECCIONES", domicilios);
                intent.putExtra("CARTILLA", cartillaItem);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, ElegirConsultorioActivity.class);
                intent.putExtra("CARTILLA", cartillaItem);
                intent.putExtra("DIRECCIONES", domicilios);
                intent.putExtra("PACIENTE", pacientes.get(0));
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(this, NuevoTurnoActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Returns early on null or empty ratings, leaving the section hidden; the average comes from
     * cartillaItem, not from the argument.
     */
    public final void mostrarCalificaciones(DetalleCalificaciones detalleCalificaciones) {
        if(detalleCalificaciones.getCalificaciones()==null || detalleCalificaciones.getCalificaciones().size()<=0)
            return;

        ImageView[] estrellas = new ImageView[estrellasIds.length];

        for(int i = 0; i < estrellasIds.length; i++) {
            estrellas[i] = findViewById(estrellasIds[i]);
        }

        TextView calificacionPromedio = findViewById(R.id.calificacion_item_calificacion);
        setearCalificacion(cartillaItem, estrellas, calificacionPromedio); //setear promedio

        CalificacionesAdapter calificacionesAdapter = new CalificacionesAdapter(detalleCalificaciones.getCalificaciones());
        recyclerCalificaciones.setAdapter(calificacionesAdapter);
        recyclerCalificaciones.setLayoutManager(new LinearLayoutManager(this));

        layoutCalificaciones.setVisibility(View.VISIBLE);
    }

    public static void setearCalificacion(CartillaItem cartillaItem, ImageView[] estrellas, TextView calificacionPromedio) {
        if (cartillaItem.getCalificaciones() != null && cartillaItem.getCalificaciones().getCalificaciones() != null) {

            // Truncates to one decimal: 3.76 becomes 37.6, then 37, then 3.7. With 3.7 the loop
            // makes stars 1 to 3 full, star 4 half and star 5 gray; exactly 4.0 gives four full
            // stars and one gray.
            float promedio = (int) (cartillaItem.getCalificaciones().getPuntuacionPromedio() * 10.0F) / 10.0F;
            int estrellaId = R.drawable.ic_estrella_amarilla;
            int mediaEstrellaId = R.drawable.ic_estrella_media_amarilla;

            // Own centers use red stars instead of yellow.
            if (cartillaItem.isCentroPropio()) {
                estrellaId = R.drawable.ic_estrella_roja;
                mediaEstrellaId =  R.drawable.ic_estrella_media_roja;
            }

            for (int i = 0; i < estrellas.length; i++) {

                if(i + 1 <= promedio) {
                    estrellas[i].setImageResource(estrellaId);

                }else if (i < promedio){
                    estrellas[i].setImageResource(mediaEstrellaId);

                } else {
                    estrellas[i].setImageResource(R.drawable.ic_estrella_gris);
                }
            }


            // Formatted with the default locale, so 3.7 may read "3,7".
            calificacionPromedio.setText(String.format("%.01f", promedio));
        }
    }

    public final void mostrarDatosFarmacia(String cartillas) {
        // Codes are matched as substrings; "ANT,DGL" shows anticonceptivosTextView and
        // recetaDigitalTextView and hides lechesTextView.
        if(cartillas.contains("ANT") || cartillas.contains("PLM") || cartillas.contains("DGL")) {
             detalleFarmaciaLayout.setVisibility(View.VISIBLE);

            if(cartillas.contains("ANT")) {
                anticonceptivosTextView.setVisibility(View.VISIBLE);
            } else {
                anticonceptivosTextView.setVisibility(View.GONE);
            }

            if(cartillas.contains("PLM")) {
                lechesTextView.setVisibility(View.VISIBLE);
            } else {
                lechesTextView.setVisibility(View.GONE);
            }

            if(cartillas.contains("DGL")) {
                recetaDigitalTextView.setVisibility(View.VISIBLE);
            } else {
                recetaDigitalTextView.setVisibility(View.GONE);
            }
        } else {
            detalleFarmaciaLayout.setVisibility(View.GONE);
        }
    }

    public final String formatTitulo(String titulo){
        // Dots are swapped for '*' before capitalizeWords and restored afterwards, so
        // capitalizeWords never sees a dot.
        titulo = titulo.replace(".", "*");
        titulo = StringUtils.capitalizeWords(titulo).replace("*", ".");
        return titulo;
    }

    public final void actualizarFavoritoIcono() {
        // The fab drawable is tinted in place: primary color when favorite, gray otherwise.
        if (favorito) {
            fab.getDrawable().setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN);

        } else {
            fab.getDrawable().setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.gray_bc), PorterDuff.Mode.SRC_IN);
        }
    }

    public final void actualizarFavorito() {
        // Reads the stored state and reattaches the listener each time the data is drawn.
        favorito = cartillaRepository.isFavorito(cartillaItem);
        fab.setOnClickListener(favoritoClickListener);

        actualizarFavoritoIcono();
    }

    public View.OnClickListener favoritoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // If the screen opened without an item, the click does nothing.
            if (cartillaItem == null) {
                return;
            }

            // Progress is dismissed by onFavoritoResultado or mostrarErrorFavorito, whichever
            // callback runs.
            showProgress();

            if (!favorito) {
                agregarFavorito().compose(RxUtils.applySchedulers())
                        .subscribe(this::onAgregado, this::onAgregarError);
            } else {
                // Removal is keyed by the prestador and id of the current item, not by the whole
                // item.
                removeFavorito(cartillaItem.getPrestador(), cartillaItem.getIdPrestador())
                        .compose(RxUtils.applySchedulers())
                        .subscribe(this::onRemovido, this::onRemoverError);
            }
        }

        private void onAgregado(AgregarFavoritoResponse agregarFavoritoResponse) throws Exception {
            DetallePrestadorActivity.this.onFavoritoResultado(agregarFavoritoResponse, null);
        }

        private void onRemovido(RemoverFavoritoResponse removerFavoritoResponse) throws Exception {
            DetallePrestadorActivity.this.onFavoritoResultado(null, removerFavoritoResponse);
        }

        private void onAgregarError(Throwable throwable) throws Exception {
            DetallePrestadorActivity.this.mostrarErrorFavorito(true);
        }

        private void onRemoverError(Throwable throwable) throws Exception {
            DetallePrestadorActivity.this.mostrarErrorFavorito(false);
        }
    };

    public Observable<AgregarFavoritoResponse> agregarFavorito() {
        return cartillaRepository.addFavorito(cartillaItem);
    }

    public Observable<RemoverFavoritoResponse> removeFavorito(String prestador, String idPrestador) {
        return cartillaRepository.removeFavorito(prestador, idPrestador);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                // The Up arrow goes through onBackPressed, so the rating checks run here too.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * True when the item itself or any accumulated address has both flags set; a single flag is
     * not enough.
     */
    public final boolean tieneDomiciliosDrapp() {
        // si la cartilla tiene los dos campos en 1 disparar neuvo flujo de turnos
        if((cartillaItem.isDrappHabilitado() && cartillaItem.isTurnosDrappHabilitado())) {
            return true;
        }

        // si no, chequear el resto de las direcciones
        if(this.domicilios!=null && !this.domicilios.isEmpty()) {
            Log.e("okhttp", "Buscando domicilio prestador");
            for(DomicilioPrestador direccion : this.domicilios) {
                Log.e("okhttp", "Chequeando domicilio: " + direccion);
                if(direccion.isDrappHabilitado() && direccion.isTurnosDrappHabilitado()) {
                    return true;
                }
            }
        }

        return false;
    }

    public final void onFavoritoResultado(AgregarFavoritoResponse agregarFavoritoResponse, RemoverFavoritoResponse removerFavoritoResponse){
        // Validacion de servicio
        dismissProgress();

        // A non-OK add shows the server message and leaves favorito unchanged; only the add
        // response's status is read.
        if (agregarFavoritoResponse != null && !agregarFavoritoResponse.getStatus().equalsIgnoreCase("OK")) {
            Snackbar.make(layout, agregarFavoritoResponse.getMensaje(), Snackbar.LENGTH_LONG).show();
            return;
        }
        // Marcar cambio a favorito si el servicio es OK
        getSwissApplication().setAnalyticsEnabled(true);
        // Favorite after an add, not favorite after a remove.
        favorito = removerFavoritoResponse == null;

        Snackbar.make(layout, favorito ? R.string.favorito_agregado : R.string.favorito_eliminado,
                Snackbar.LENGTH_LONG).show();

        actualizarFavoritoIcono();

    }

    /**
     * The flag picks the add or remove error message; favorito keeps its value either way.
     */
    public final void mostrarErrorFavorito(boolean agregar) {
        dismissProgress();
        if(agregar){
            Snackbar.make(layout, R.string.error_favoritos, Snackbar.LENGTH_LONG).show();
        }else {
            Snackbar.make(layout, R.string.error_eliminar_favorito, Snackbar.LENGTH_LONG).show();

        }

    }

}

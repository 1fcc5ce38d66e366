/*
 * Lets the user search providers by surname or business name from a toolbar SearchView, and shows
 * the results, or the recent-search history, in a RecyclerView. Text changes feed a debounce loop.
 * onQueryTextChange records the query and the time, and scheduleSearch reposts one Runnable on a
 * Handler until TIEMPO_ENTRE_BUSQUEDAS ms pass with no typing and no request in flight. Then
 * executeSearch subscribes to the repository. Results are de-duplicated per group and given to one
 * shared adapter, while failures and empty answers go to the error layout.
 */
package com.fenbevo.clientes.cartilla.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.cartilla.adapters.BusquedaApellidoRazonSocialAdapter;
import com.fenbevo.clientes.cartilla.entities.CartillaEspecialidadConItems;
import com.fenbevo.clientes.cartilla.entities.CartillaItem;
import com.fenbevo.clientes.cartilla.entities.PrestadorBusquedaHistorico;
import com.fenbevo.clientes.cartilla.repository.CartillaRepository;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.util.GoogleAnalytics;
import com.fenbevo.clientes.util.Util;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BusquedaPorApellidoRazonSocialActivity extends BaseActivity implements SearchView.OnQueryTextListener {

    /**
     * Used both as the quiet period that must pass since the last keystroke before a search runs
     * and as the delay of every repost in scheduleSearch.
     */
    public static final long TIEMPO_ENTRE_BUSQUEDAS = 700; //en ms
    @BindView(R.id.toolbarBusquedaPorProfesional)
    public Toolbar toolbar;
    @BindView(R.id.cartillaEspecialidadesConItemsRecyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.layoutNoBusquedasRecientes)
    public LinearLayout mensajeSinBusqueda;
    @BindView(R.id.layoutUltimaBusquedaApellidoRazonSocial)
    public LinearLayout listadoBusquedasHechas;
    @BindView(R.id.layoutMensajeError)
    public LinearLayout mensajeErrorBusquedaLayout;
    @BindView(R.id.error_servicio)
    public TextView mensajeErrorBusquedaTextView;

    @Inject
    public CartillaRepository repository;

    public BusquedaApellidoRazonSocialAdapter adapter;
    public MenuItem searchMenuItem;

    /**
     * Query waiting to be sent. It is set only for inputs of three or more characters and cleared
     * by executeSearch once sent, or by cancelSearch.
     */
    public String pendingQuery;
    /**
     * Last query actually sent, kept for the bolded part of the no-results message.
     */
    public String lastQuery;
    /**
     * Time of the latest text change in System.currentTimeMillis. scheduleSearch compares against
     * it to decide whether typing has paused.
     */
    public long lastSearchTime;
    /**
     * Created lazily in scheduleSearch together with searchRunnable. The same Runnable instance is
     * posted every time, so one removeCallbacks in cancelSearch drops every pending retry.
     */
    public Handler handler;
    public Runnable searchRunnable;
    /**
     * True from executeSearch until the request emits or fails. While it is set, scheduleSearch
     * keeps reposting instead of firing a second request.
     */
    public boolean searching;
    private Disposable searchDisposable;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the adapter is built and before loadRecentSearches, because
        // both use repository.
        getSwissApplication().getAppComponent().inject(this);

        setContentView(R.layout.cartilla_busqueda_por_profesional_inicio);
        // Binding must come before setSupportActionBar, or toolbar would still be null.
        ButterKnife.bind(this);
        GoogleAnalytics.logEvent2(this, "AND_CARTILLA_BUSQPROF");
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.busqueda_por_profesional);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        adapter = new BusquedaApellidoRazonSocialAdapter(this, repository);

        //Cargamos el historico si hay.
        loadRecentSearches();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        toolbar.inflateMenu(R.menu.menu_search);
        searchMenuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
        searchView.setIconifiedByDefault(true);
        searchView.setSubmitButtonEnabled(false);
        // Routes every keystroke to onQueryTextChange, which drives the debounced search.
        searchView.setOnQueryTextListener(this);
        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        try {
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchEditText, R.drawable.cursor_white);
        } catch (Exception e) {

        }

        //change search text color
        searchEditText.setTextColor(ContextCompat.getColor(this, R.color.white));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {

            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_search:
                GoogleAnalytics.logEvent2(this, "AND_CARTILLA_TAPENLUPA");
                return true;
            default:
                break;
        }

        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling, because searches are
        // started only by text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Three or more characters start the debounce, empty text cancels and shows the history
        // again, and one or two characters only cancel. For example, "go" cancels, while "gom"
        // schedules a search.
        if (query.length() >= 3) {
            pendingQuery = query;
            lastSearchTime = System.currentTimeMillis();
            scheduleSearch();

        } else if (query.length() == 0) {
            cancelSearch();
            mensajeErrorBusquedaLayout.setVisibility(View.GONE);
            listadoBusquedasHechas.setVisibility(View.GONE);
            loadRecentSearches();
        } else {
            cancelSearch();
        }


        // Every change, short or empty text included, resets the quiet-period clock, so a retry
        // already posted has to wait again.
        lastSearchTime = System.currentTimeMillis();
        return false;
    }

    public final void scheduleSearch() {

        // new Handler() binds to the looper of the calling thread, which is the UI thread when
        // called from onQueryTextChange.
        if (handler == null || searchRunnable == null) {
            searchRunnable = this::retrySearch;
            handler = new Handler();
        }

        // Trace: a key at t=0 posts a retry for t=700, and a second key at t=400 posts one for
        // t=1100. The t=700 retry sees only 300 ms since the last key and posts again. The t=1100
        // retry sees 700 ms and, if no request is running, executes.
        if (System.currentTimeMillis() - lastSearchTime < TIEMPO_ENTRE_BUSQUEDAS) {

            // Le faltan caracteres, entonces esperamos
            // a que termine de escribir para buscar
            handler.postDelayed(searchRunnable, TIEMPO_ENTRE_BUSQUEDAS);


        } else if (searching) {

            // Ya está esperando a los resultados de la búsqueda anterior,
            // entonces esperamos otro poco
            handler.postDelayed(searchRunnable, TIEMPO_ENTRE_BUSQUEDAS);


        } else {

            // Esta es la búsqueda buena, la mandamos a buscar
            executeSearch();
        }
    }


    private void retrySearch() {
        scheduleSearch();
    }

    /**
     * Clears the pending query first, so a retry that still reaches executeSearch does nothing. It
     * then removes all posted retries, disposes the running request and lets future searches
     * start.
     */
    private void cancelSearch() {
        pendingQuery = null;
        if (handler != null) {
            handler.removeCallbacks(searchRunnable);
        }
        if (searchDisposable != null) {
            searchDisposable.dispose();
            searchDisposable = null;
        }
        searching = false;
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super stops posted retries and the subscription from touching views of
        // a destroyed activity.
        cancelSearch();
        super.onDestroy();
    }


    public final void executeSearch() {
        // A null or empty pending query, as after cancelSearch or a previous send, makes this a
        // no-op.
        if (pendingQuery != null && !pendingQuery.isEmpty()) {
            searching = true;

            // The query passes through Util.replaceSpacesWithStars before being sent. doOnNext and
            // doOnError clear searching before the subscriber's result or error handler runs.
            searchDisposable = searchSpecialties(Util.replaceSpacesWithStars(pendingQuery))
                    .compose(RxUtils.applySchedulers())
                    .doOnNext(this::onSearchFinished)
                    .doOnError(this::onSearchFailed)
                    .subscribe(this::handleSearchResults, this::handleSearchError);

            // Moving the query to lastQuery and clearing pendingQuery keeps later retries without
            // new typing from repeating the request.
            lastQuery = pendingQuery;
            pendingQuery = null;
        }

    }

    /**
     * Clears the in-flight flag on each emitted list, so the debounce loop may send the next
     * query.
     */
    private void onSearchFinished(List<CartillaEspecialidadConItems> cartillaEspecialidadConItems) throws Exception {
        searching = false;
    }

    private void onSearchFailed(Throwable throwable) throws Exception {
        searching = false;
    }

    private void handleSearchResults(List<CartillaEspecialidadConItems> cartillaEspecialidadConItems) throws Exception {
        showSearchResults(cartillaEspecialidadConItems);
    }

    /**
     * Any failure shows the generic error text, and the throwable itself is not displayed.
     */
    private void handleSearchError(Throwable throwable) throws Exception {
        showErrorMessage(getString(R.string.error_generico));
    }

    /**
     * Hides the no-history message but leaves the results layout as it is.
     */
    public final void showErrorMessage(CharSequence message) {
        mensajeSinBusqueda.setVisibility(View.GONE);
        mensajeErrorBusquedaTextView.setText(message);
        mensajeErrorBusquedaLayout.setVisibility(View.VISIBLE);
    }


    public final void showResultsLayout() {
        mensajeErrorBusquedaLayout.setVisibility(View.GONE);
        mensajeSinBusqueda.setVisibility(View.GONE);
        listadoBusquedasHechas.setVisibility(View.VISIBLE);
    }


    /**
     * The cartilla id is read from the plan in the user's personal data, so that chain must be
     * filled when a search runs.
     */
    public Observable<List<CartillaEspecialidadConItems>> searchSpecialties(String term) {
        return repository.getEspecialidadesConItems(getDatosPersonales().getPlan().getCartilla().getId(), term);

    }


    /**
     * Elimina los duplicados de los grupos
     **/
    @NonNull
    public final List<CartillaEspecialidadConItems> removeDuplicateItems(List<CartillaEspecialidadConItems> response) {

        // De-duplicates only inside each group. For a given getPrestador() value compared with
        // equals, the first item is kept and later ones are dropped, while all groups and their
        // order stay. Example: prestadores 5, 7, 5 in one group become 5, 7, and a 5 in another
        // group stays. An empty response gives an empty list, and cost grows with the square of a
        // group's size.
        List<CartillaEspecialidadConItems> distinctGroups = new ArrayList<>();
        for (CartillaEspecialidadConItems grupo : response) {

            CartillaEspecialidadConItems nuevoGrupo = new CartillaEspecialidadConItems();
            nuevoGrupo.setEspecialidad(grupo.getEspecialidad());

            for (CartillaItem itemRepetido : grupo.getPrestadores()) {

                // Si el item ya estaba entonces no lo agregamos
                boolean agregarItem = true;
                for (int i = 0; agregarItem && i < nuevoGrupo.getPrestadores().size(); i++) {
                    if (itemRepetido.getPrestador().equals(nuevoGrupo.getPrestadores().get(i).getPrestador())) {
                        agregarItem = false;
                    }
                }


                //Si no lo encontramos entonces lo agregamos
                if (agregarItem)
                    nuevoGrupo.getPrestadores().add(itemRepetido);

            }

            distinctGroups.add(nuevoGrupo);
        }
        return distinctGroups;
    }


    public final void showSearchResults(List<CartillaEspecialidadConItems> response) {

        // showErrorMessage below does not hide the results layout, so an empty answer shows both
        // the message and an empty list.
        showResultsLayout();

        if (response.isEmpty()) {
            SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.busqueda_sin_resultados,lastQuery));
            // bold the search query
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            // The bold span starts at the fixed offset 34 of the formatted busqueda_sin_resultados
            // text and runs for lastQuery's length. For lastQuery "gomez" it covers characters 34
            // to 39.
            int initialSearchPosition = 34;
            int finalSearchPosition = initialSearchPosition + lastQuery.length();
            builder.setSpan(boldSpan,initialSearchPosition,finalSearchPosition,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            showErrorMessage(builder);
        }

        List<CartillaEspecialidadConItems> distinctGroups = removeDuplicateItems(response);

        // Seteamos la infromacion a mostrar.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getBaseContext());
        adapter.setGroups(distinctGroups);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Método que carga el historico si lo hay.
     */
    public final void loadRecentSearches() {

        // A non-empty history becomes one group titled busqueda_reciente, shown through
        // showSearchResults. An empty history only shows the no-recent-searches message.
        List<PrestadorBusquedaHistorico> historico = repository.getPrestadoresHistorico();

        if (historico.size() > 0) {
            showResultsLayout();

            // Creamos una nueva lista de categorias.
            List<CartillaEspecialidadConItems> response = new ArrayList<>();

            //Creamos una lista para cargar los prestadores del historico de sitio.
            List<CartillaItem> prestadoresHistoricoList = new ArrayList<>();

            //Creamos el nuevo grupo a agregar.
            CartillaEspecialidadConItems cartillaEspecialidadConItems = new CartillaEspecialidadConItems();
            cartillaEspecialidadConItems.setEspecialidad(getString(R.string.busqueda_reciente));

            //Cargamos los items del historico de prestadores
            for (PrestadorBusquedaHistorico prestadorHistorico : historico) {

                CartillaItem prestador = new CartillaItem();
                prestador.setRazonSocial(prestadorHistorico.getRazonSocial());
                prestador.setTipoPrestador(prestadorHistorico.getTipo());

                // The name is copied only when it differs from the business name, and is otherwise
                // set to an empty string.
                if (!prestadorHistorico.getRazonSocial().equals(prestadorHistorico.getNombre())) {
                    prestador.setNombre(prestadorHistorico.getNombre());
                } else {
                    prestador.setNombre("");
                }

                // The history id fills both prestador and idPrestador, so removeDuplicateItems
                // later drops any entry whose id repeats.
                prestador.setPrestador(prestadorHistorico.getId());
                prestador.setIdPrestador(prestadorHistorico.getId());

                prestadoresHistoricoList.add(prestador);

            }
            cartillaEspecialidadConItems.setPrestadores(prestadoresHistoricoList);

            response.add(cartillaEspecialidadConItems);

            //seteamos la informacion a mostrar.
            showSearchResults(response);

        } else {
            // Only this message is made visible here. onQueryTextChange hides the other layouts
            // before calling this method.
            mensajeSinBusqueda.setVisibility(View.VISIBLE);
        }
    }
}

package com.fenbevo.clientes.terms.activities;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.service.SwissServiceBuilder;
import com.fenbevo.clientes.terms.entities.Term;
import com.fenbevo.clientes.terms.services.TermsService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Actividad para visualizar los términos de servicio
 */
public class TermsActivity extends BaseActivity {

    /**
     * Muestra los términos en la web view
     * El texto de los términos está en HTML, por lo cual el tratamiento de esto puede ser diferente
     * dependiendo de la versión
     * @param term termino a mostrar
     */
    public void showTerms(Term term) {
        Spanned text;
        // From API 24 on, the mode must be passed explicitly. The legacy mode keeps the same
        // parsing as the older overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            text = Html.fromHtml(term.getTexto(), Html.FROM_HTML_MODE_LEGACY);
        } else {
            text = Html.fromHtml(term.getTexto());
        }

        WebView view = findViewById(R.id.webview);
        // The original HTML is loaded as is, so the WebView keeps the markup.
        view.loadDataWithBaseURL(null, term.getTexto(), "text/html", "UTF-8", null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_terms);

        // Agrego el toolbar
        Toolbar toolbar = findViewById(R.id.toolbar_elegir_consultorio);
        toolbar.setTitle(R.string.terms_condition_title);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null ) {
            ab.setDisplayHomeAsUpEnabled(true);
        }

        // A stored term is shown without a network call, so a newer server version is not fetched
        // while one is stored.
        Term term = getStoredTerm();
        if (term != null) {
            showTerms(term);
        } else {

            Call<List<Term>> call = SwissServiceBuilder.createService(TermsService.class).getTerms();
            showProgress();
            call.enqueue(new Callback<List<Term>>() {
                @Override
                public void onResponse(Call<List<Term>> call, Response<List<Term>> response) {
                    // Only the first term in the response is stored and shown. An empty or failed
                    // response leaves the view blank with no message.
                    if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                        storeTerm(response.body().get(0));
                        showTerms(response.body().get(0));
                    }
                    // The progress indicator is dismissed on every outcome, whether the call
                    // succeeds, fails, or returns an empty body.
                    dismissProgress();
                }

                @Override
                public void onFailure(Call<List<Term>> call, Throwable t) {
                    dismissProgress();
                }
            });
        }
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, not just home, goes back.
        super.onBackPressed();
        return true;
    }

}

/*
 * Downloads the rules document and shows it as a PDF. onCreate sets up the toolbar and starts an
 * asynchronous Retrofit call with the activity itself as the callback. onResponse or onFailure
 * then hides progress and either adds a PdfViewFragment for the saved file or shows a generic
 * error. The pending call is kept in a field so onDestroy can cancel it.
 */
package com.fenbevo.clientes.reglamento.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.fragments.PdfViewFragment;
import com.fenbevo.clientes.core.service.SwissServiceBuilder;
import com.fenbevo.clientes.reglamento.services.ReglamentoService;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReglamentoActivity extends BaseActivity implements Callback<ResponseBody> {

    public Toolbar toolbar;

    public Call<ResponseBody> call;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reglamento_pdf_activity);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        setTitle("Reglamento");

        ReglamentoService service = SwissServiceBuilder.createPlainService(ReglamentoService.class);
        // A system property named fenbevo.reglamento.url, when set, takes the place of the default
        // ReglamentoService.URL.
        call = service.downloadReglamento(System.getProperty("fenbevo.reglamento.url", ReglamentoService.URL));
        showProgress();
        call.enqueue(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops a download still in flight when the activity is destroyed, and Retrofit
        // reports the cancellation to onFailure.
        if(this.call != null) {
            this.call.cancel();
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        dismissProgress();
        // Because of the short-circuit &&, saveResponseBody runs only for a successful status. A
        // failed save falls to the generic error just as a failed status does. The fragment is
        // created with cachePath only after the save has returned true.
        if(response.isSuccessful() && saveResponseBody(response.body())){
            getFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, PdfViewFragment.newInstance(this.cachePath))
                    .commit();
        } else  {
            showErrorMessage(getString(R.string.error_generico));
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        dismissProgress();
        showErrorMessage(getString(R.string.error_generico));
    }
}

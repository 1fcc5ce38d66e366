/*
 * Screen where a family member reports not recognising a consumption. On creation it reads the
 * member and the History entry from the intent extras, loads the list of reasons asynchronously
 * and turns each reason into a radio button. Checking a button records that reason. The send
 * button posts one poll describing the member, the reason and the consumption, and on success the
 * screen finishes with RESULT_OK.
 */
package com.fenbevo.clientes.history.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.service.SwissServiceBuilder;
import com.fenbevo.clientes.core.util.AndroidUtils;
import com.fenbevo.clientes.history.entities.Afiliado;
import com.fenbevo.clientes.history.entities.ConsumoLiquidado;
import com.fenbevo.clientes.history.entities.Especifico;
import com.fenbevo.clientes.history.entities.Generico;
import com.fenbevo.clientes.history.entities.History;
import com.fenbevo.clientes.history.entities.PollPost;
import com.fenbevo.clientes.history.entities.UnknownReason;
import com.fenbevo.clientes.history.services.HistoryService;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChargebackActivity extends BaseActivity {

    /**
     * The member and the consumption are passed in by the caller.
     */
    public MiembroGrupoFamiliar selectedUser;
    public ViewGroup container;
    /**
     * Set once any reason is checked and never reset, so it only blocks sending before the first
     * choice.
     */
    public boolean reasonSelected;
    public UnknownReason selectedReason;

    public History consumo;
    public HistoryService historyService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chargeback_activity);

        final Toolbar toolbar = findViewById(R.id.toolbar_elegir_consultorio);
        toolbar.setTitle(R.string.history);
        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        container = findViewById(R.id.lyt_container);
        // The intent must carry extras holding Serializable values under these keys.
        selectedUser = (MiembroGrupoFamiliar) getIntent().getExtras().getSerializable("selected_user");
        consumo = (History) getIntent().getExtras().getSerializable("consumo");

        historyService = SwissServiceBuilder.createService(HistoryService.class);
        final RadioGroup rgChargeback = (RadioGroup) findViewById(R.id.rg_chargeback);
        // Progress is shown before the call is enqueued and dismissed in both callbacks, so it
        // closes whatever the outcome. Retrofit on Android delivers these callbacks on the main
        // thread, which lets them add views directly.
        Call<List<UnknownReason>> motivos = historyService.getTransremUnknownReasons();
        showProgress();
        motivos.enqueue(new Callback<List<UnknownReason>>() {
            @Override
            public void onResponse(Call<List<UnknownReason>> call, Response<List<UnknownReason>> response) {
                if (response.isSuccessful()) {
                    List<UnknownReason> unknownReasons = response.body();

                    // A null or empty body leaves the group with no buttons and shows no message;
                    // only an unsuccessful response shows the error snackbar.
                    if (unknownReasons != null && unknownReasons.size() > 0) {
                        for (int i = 0; i < unknownReasons.size(); i++) {
                            UnknownReason unknownReason = unknownReasons.get(i);
                            final RadioButton radioButton = new RadioButton(ChargebackActivity.this);
                            radioButton.setTag(unknownReason);
                            // Each id equals the list index (0, 1, 2…), so the checked id passed
                            // to the listener also serves as the child position.
                            radioButton.setId(i);
                            radioButton.setText(unknownReason.getDescripcion());

                            RadioGroup.LayoutParams layoutParams =
                                    new RadioGroup.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            (int) AndroidUtils.dpToPx(48.0F, ChargebackActivity.this));

                            rgChargeback.addView(radioButton, layoutParams);
                        }
                    }
                } else {
                    Snackbar.make(ChargebackActivity.this.container, R.string.error_generico, 0).show();
                }
                dismissProgress();
            }

            @Override
            public void onFailure(Call<List<UnknownReason>> call, Throwable t) {
                dismissProgress();
                Snackbar.make(ChargebackActivity.this.container, R.string.error_generico, 0).show();
            }
        });

        rgChargeback.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                reasonSelected = true;
                // getChildAt(i) finds the right button only while the group holds just these
                // buttons, in the order they were added. Example: checking the third reason gives
                // id 2, which selects child 2.
                RadioButton checkedRadioButton = (RadioButton) radioGroup.getChildAt(i);
                selectedReason = (UnknownReason) checkedRadioButton.getTag();
            }
        });

        final Button btN = (Button) findViewById(R.id.btn_send);
        btN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a choice the user sees continue_error and nothing is sent.
                if (reasonSelected) {
                    showProgress();
                    sendPoll(selectedReason);
                } else {
                    Snackbar.make(container, R.string.continue_error, 0).show();
                }
            }
        });
    }


    /**
     * Builds a one-element list because postPolls takes a list. Generico carries the channel, the
     * user's name and the reason id. Especifico carries the member's contra, inte and prepaga plus
     * the identifier of the consumption.
     */
    public void sendPoll(UnknownReason reason) {
        List<PollPost> polls = new ArrayList<>();

        PollPost pollPost = new PollPost();
        Generico generico = new Generico();
        generico.setCanal("MOBILE");
        generico.setUsuario(selectedUser.getNombre());
        generico.setMotivoDesconoc(reason.getId());

        pollPost.setGenerico(generico);
        Especifico especifico = new Especifico();
        Afiliado afiliado = new Afiliado();

        afiliado.setContra(selectedUser.getContra());
        afiliado.setInte(selectedUser.getInte());
        // prepaga is held as text; a non-numeric value throws NumberFormatException here.
        afiliado.setPrepaga(Integer.parseInt(selectedUser.getPrepaga()));
        especifico.setAfiliado(afiliado);

        // A settled consumption is identified by its expediente under entity CONSLIQUI. Any other
        // History is treated as TRANSREM and identified by its transaction.
        if (consumo instanceof ConsumoLiquidado) {
            generico.setEntidad("CONSLIQUI");
            ConsumoLiquidado consumoLiquidado = (ConsumoLiquidado) consumo;
            especifico.setExpediente(consumoLiquidado.getExpediente());
        } else {
            generico.setEntidad("TRANSREM");
            especifico.setTransaccion(consumo.getTransaccion());
        }

        pollPost.setEspecifico(especifico);
        polls.add(pollPost);

        Call<Void> callPoll = historyService.postPolls(polls);
        callPoll.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // On success the returned intent is empty, so only the RESULT_OK code carries
                // meaning. After an unsuccessful response the screen stays open, so the user can
                // send again.
                if (response.isSuccessful()) {
                    Intent data = new Intent();
                    setResult(Activity.RESULT_OK, data);
                    ChargebackActivity.this.finish();
                } else {
                    Snackbar.make(ChargebackActivity.this.container, R.string.send_poll_error, 0).show();
                }
                dismissProgress();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                dismissProgress();


                Snackbar.make(ChargebackActivity.this.container, R.string.send_poll_error, 0).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the up arrow, acts as back, so the caller gets no OK result.
        ChargebackActivity.super.onBackPressed();
        return true;
    }

}

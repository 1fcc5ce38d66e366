/*
 * Shows a rating screen for the first prescription of a pharmacy dispensation and posts one poll
 * entry per prescription item. onCreate reads the "pharmacy" and "selected_user" extras, lists the
 * first receta's items, and starts two asynchronous lookups: the poll question, whose first entry
 * becomes `poll` and fills the title and detail text, and the unknown-reason codes, whose first
 * entry becomes `unknownReason`. The star bar stores `rating` and enables the send button. The
 * click handler requires a non-zero rating and at least one recognized item, and then sendPoll
 * builds the entries from both lookups. A successful post finishes the activity with RESULT_OK.
 */
package com.fenbevo.clientes.history.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.service.SwissServiceBuilder;
import com.fenbevo.clientes.core.util.AndroidUtils;
import com.fenbevo.clientes.history.adapters.QualifyPharmacyRecyclerViewAdapter;
import com.fenbevo.clientes.history.entities.Afiliado;
import com.fenbevo.clientes.history.entities.Especifico;
import com.fenbevo.clientes.history.entities.Farmacia;
import com.fenbevo.clientes.history.entities.Generico;
import com.fenbevo.clientes.history.entities.Item;
import com.fenbevo.clientes.history.entities.ItemPharmacy;
import com.fenbevo.clientes.history.entities.Pharmacy;
import com.fenbevo.clientes.history.entities.Poll;
import com.fenbevo.clientes.history.entities.PollPost;
import com.fenbevo.clientes.history.entities.Receta;
import com.fenbevo.clientes.history.entities.UnknownReason;
import com.fenbevo.clientes.history.services.HistoryService;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QualifyPharmacyActivity extends BaseActivity {

    /**
     * Created in onCreate and used for both lookups and for the final poll post.
     */
    public HistoryService historyService;
    public Pharmacy pharmacy;
    /**
     * First poll returned by getPollItems; it stays null until that response arrives with a
     * non-empty list.
     */
    public Poll poll;
    public UnknownReason unknownReason;
    /**
     * Last value from the rating bar; it is 0 until the user touches the stars, which the send
     * handler treats as not rated. It is sent as the score text of every recognized item, so 4.0f
     * becomes "4.0".
     */
    public float rating;
    public MiembroGrupoFamiliar selectedUser;
    /**
     * The same list instance is handed to the adapter, and areAllQualified and sendPoll read the
     * desconocido flags that the items carry at send time.
     */
    public ArrayList<ItemPharmacy> itemPharmacies;

    public View container;
    public TextView rateTitle;
    public TextView rateDetail;

    public Button sendButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.qualify_pharmacy_activity);

        Toolbar toolbar = findViewById(R.id.toolbar_farmacia);
        toolbar.setTitle(R.string.history);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Both extras are required, and the pharmacy must have at least one receta because its
        // items are read from get(0) below.
        pharmacy = (Pharmacy) getIntent().getExtras().getSerializable("pharmacy");
        selectedUser = (MiembroGrupoFamiliar) getIntent().getExtras().getSerializable("selected_user");

        container = findViewById(R.id.lyt_container);

        rateTitle = findViewById(R.id.txt_rate_title);
        rateDetail = findViewById(R.id.txt_rate_detail);

        RatingBar qualifyRatingBar = findViewById(R.id.rb_qualify);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        sendButton = findViewById(R.id.btn_send);
        sendButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A rating of 0 means no stars are chosen, so the user is asked to pick stars
                // instead of sending.
                if (rating > 0) {
                    // Sending is refused when no item is recognized. This includes an empty item
                    // list, because areAllQualified returns true when there is nothing to check.
                    if (areAllQualified()) {
                        Toast.makeText(QualifyPharmacyActivity.this, R.string.qualify_pharmacy_error, Toast.LENGTH_SHORT).show();
                    } else {
                        sendPoll();
                    }
                } else {
                    Toast.makeText(QualifyPharmacyActivity.this, R.string.continue_starts_error, Toast.LENGTH_SHORT).show();
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        itemPharmacies = new ArrayList<>();
        // Only the first receta's items are rated; any further recetas of the dispensation are
        // ignored here and in sendPoll.
        itemPharmacies.addAll(pharmacy.getRecetas().get(0).getItems());
        recyclerView.setAdapter(new QualifyPharmacyRecyclerViewAdapter(this, itemPharmacies));

        historyService = SwissServiceBuilder.createService(HistoryService.class);
        // The indicator is shown once, and each of the two lookup callbacks dismisses it when its
        // request ends.
        showProgress();
        historyService.getPollItems().enqueue(new Callback<List<Poll>>() {
            @Override
            public void onResponse(Call<List<Poll>> call, Response<List<Poll>> response) {
                if (response.isSuccessful()) {
                    List<Poll> polls = response.body();
                    // An empty or null poll list leaves poll null and the title blank; sendPoll
                    // then refuses to send while any item is still recognized.
                    if (polls != null && polls.size() > 0) {
                        poll = polls.get(0);
                        rateTitle.setText(poll.getDescripcion());
                        String date = AndroidUtils.formatDate(pharmacy.getFecha());
                        // The detail text is the resource string filled with the pharmacy's razon
                        // social, its address and the formatted date. If the text has no ")",
                        // indexOf returns -1, the range starts at 0, and the whole text is
                        // coloured.
                        String detailText = getString(R.string.ignore_atention, pharmacy.getFarmacia().getRazonSocial(), pharmacy.getFarmacia().getDomicilio(), date);
                        // Colour the part of the text that follows the closing parenthesis
                        rateDetail.setText(AndroidUtils.colorRange(QualifyPharmacyActivity.this,
                                R.color.gray_9d, detailText.indexOf(")") + 1, detailText.length(), detailText));
                    }
                }
                dismissProgress();
            }

            @Override
            public void onFailure(Call<List<Poll>> call, Throwable t) {
                dismissProgress();
                // On failure `poll` stays null, so a later send is refused while any item is
                // recognized.
                Snackbar.make(container, "Error.", Snackbar.LENGTH_LONG).show();
            }
        });

        historyService.getConsfarmaUnknownReasons().enqueue(new Callback<List<UnknownReason>>() {
            @Override
            public void onResponse(Call<List<UnknownReason>> call, Response<List<UnknownReason>> response) {
                if (response.isSuccessful()) {
                    List<UnknownReason> unknownReasons = response.body();
                    if (unknownReasons != null && unknownReasons.size() > 0) {
                        // Only the first reason is kept, and it is applied to every unrecognized
                        // item; if none arrives, unknownReason stays null and sendPoll refuses to
                        // send for such items.
                        unknownReason = unknownReasons.get(0);
                    }
                } else {
                    // A non-successful reply leaves unknownReason null as well, with the same
                    // effect on sending as an empty list.
                    showGenericError(false);
                }
                dismissProgress();
            }

            @Override
            public void onFailure(Call<List<UnknownReason>> call, Throwable t) {
                dismissProgress();
                showGenericError(false);
            }
        });

        // Any change, including one back to 0 stars, stores the value and enables the button; the
        // click handler still rejects a rating of 0.
        qualifyRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                QualifyPharmacyActivity.this.rating = rating;
                sendButton.setBackground(getResources().getDrawable(R.drawable.border_item_receta_digital_cancelada));
                sendButton.setEnabled(true);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the up arrow, behaves as back.
        super.onBackPressed();
        return true;
    }

    // True when every item is marked as not recognized
    public boolean areAllQualified() {
        for (ItemPharmacy itemPharmacy : itemPharmacies) {
            if (!itemPharmacy.getDesconocido()) {
                return false;
            }
        }
        return true;
    }

    /**
     * All items are validated before anything is posted: the first item that lacks its required
     * lookup aborts the whole send, so a partial list is never submitted.
     */
    public void sendPoll() {
        List<PollPost> pollsPost = new ArrayList<>();
        for (ItemPharmacy itemPharmacy : itemPharmacies) {
            // A recognized item needs the poll question, and an unrecognized item needs an
            // unknown-reason code.
            if (itemPharmacy.getDesconocido() ? unknownReason == null : poll == null) {
                Snackbar.make(container, R.string.send_poll_error, Snackbar.LENGTH_LONG).show();
                return;
            }
            PollPost pollPost = new PollPost();
            Generico generico = new Generico();
            // A recognized item carries one Item with the poll id and the star score. An
            // unrecognized item carries no items and only the reason id in motivoDesconoc.
            if (!itemPharmacy.getDesconocido()) {
                Item item = new Item();
                item.setId(poll.getId());
                item.setPuntuacion(String.valueOf(rating));
                List<Item> items = new ArrayList<>();
                items.add(item);
                generico.setItems(items);
            }
            generico.setEntidad("CONSFARMA");
            generico.setCanal("MOBILE");
            generico.setUsuario(selectedUser.getNombre());
            if (itemPharmacy.getDesconocido()) {
                generico.setMotivoDesconoc(unknownReason.getId());
            }
            pollPost.setGenerico(generico);
            Especifico especifico = new Especifico();
            Afiliado afiliado = new Afiliado();
            afiliado.setContra(selectedUser.getContra());
            afiliado.setInte(selectedUser.getInte());
            // The prepaga text is parsed as an int, and a non-numeric value throws
            // NumberFormatException.
            afiliado.setPrepaga(Integer.parseInt(selectedUser.getPrepaga()));
            especifico.setAfiliado(afiliado);
            especifico.setExpediente(itemPharmacy.getExpediente());

            // A fresh ItemPharmacy holding only the number is sent, not the displayed item with
            // all its fields.
            ItemPharmacy cItemPharmacy = new ItemPharmacy();
            cItemPharmacy.setNumero(itemPharmacy.getNumero());
            especifico.setItem(cItemPharmacy);

            Receta receta = new Receta();
            // The receta number comes from the same first receta whose items are listed.
            receta.setNumero(pharmacy.getRecetas().get(0).getNumero());
            especifico.setReceta(receta);

            Farmacia farmacia = new Farmacia();
            farmacia.setCodigo(pharmacy.getFarmacia().getCodigo());
            especifico.setFarmacia(farmacia);

            pollPost.setEspecifico(especifico);
            pollsPost.add(pollPost);
        }

        // The whole list is sent in one request.
        historyService.postPolls(pollsPost).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Nothing is updated when the activity is already finishing by the time the reply
                // arrives.
                if (!isFinishing()) {
                    if (response.isSuccessful()) {
                        Intent intent = new Intent();
                        // The caller receives RESULT_OK with an empty intent before this screen
                        // closes.
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        Snackbar.make(container, R.string.send_poll_error, Snackbar.LENGTH_LONG).show();
                    }
                    dismissProgress();
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (!isFinishing()) {
                    dismissProgress();
                    Snackbar.make(container, R.string.send_poll_error, Snackbar.LENGTH_LONG).show();
                }
            }
        });
    }
}

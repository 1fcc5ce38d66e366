/*
 * Provides a rating screen for a provider consumption. Five rating bars each fill one slot of a
 * fixed five-entry `items` list and the matching field of an ItemCalificacionPrestador. That
 * object's isComplete decides both the button styling and whether a click sends. sendPoll wraps
 * the items and the selected user's affiliate data into a single PollPost, whose entity code and
 * key depend on whether the consumption is a ConsumoLiquidado. On success the screen returns
 * result code 201 and goes back. onCreate creates the item slots and the rating object before
 * attaching the rating bar listeners that write to them.
 */
package com.fenbevo.clientes.history.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.service.SwissServiceBuilder;
import com.fenbevo.clientes.history.entities.Afiliado;
import com.fenbevo.clientes.history.entities.ConsumoLiquidado;
import com.fenbevo.clientes.history.entities.Especifico;
import com.fenbevo.clientes.history.entities.Generico;
import com.fenbevo.clientes.history.entities.History;
import com.fenbevo.clientes.history.entities.Item;
import com.fenbevo.clientes.history.entities.ItemCalificacionPrestador;
import com.fenbevo.clientes.history.entities.PollPost;
import com.fenbevo.clientes.history.services.HistoryService;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QualifyPrestadorActivity extends BaseActivity {

    public MiembroGrupoFamiliar selectedUser;
    /**
     * Read from the "consumo" extra. Its runtime type chooses the entity code and identifier in
     * sendPoll, and its prestador or efector names the title.
     */
    public History consumption;
    public HistoryService historyService;
    public TextView titleText;
    public LinearLayout mainView;
    /**
     * Collects the five star values; it is created in onCreate before any listener or click can
     * read it.
     */
    public ItemCalificacionPrestador rating;

    public Button sendButton;

    /**
     * This changes only the look of the button and leaves it clickable; the click handler checks
     * isComplete again before sending.
     */
    public final void updateSendButton() {
        if (rating.isComplete()) {
            sendButton.setBackground(getBaseContext().getResources().getDrawable(R.drawable.fondo_defecto));
        } else {
            sendButton.setBackgroundColor(getBaseContext().getResources().getColor(R.color.gray_bc));
        }
    }

    /**
     * One Item per question, indexed in bar order: 0 puntualidad, 1 trato, 2 turno, 3 atencion
     * medica, 4 limpieza. A slot that has not been rated keeps an Item with no id or score.
     */
    public List<Item> items;

    /**
     * Replaces the list with `number` empty Items; onCreate passes 5 to match the five bars.
     */
    public final void createItems(int number) {
        items = new ArrayList<>();
        for (int i = 0; i < number; i++) {
            items.add(new Item());
        }
    }

    public final void sendPoll() {
        showProgress();
        PollPost pollPost = new PollPost();
        Generico generico = new Generico();
        // The live items list is attached, so the post carries whatever ids and scores
        // setItemRating has stored.
        generico.setItems(items);
        generico.setCanal("MOBILE");
        generico.setUsuario(selectedUser.getNombre());
        pollPost.setGenerico(generico);
        Especifico especifico = new Especifico();
        Afiliado afiliado = new Afiliado();
        afiliado.setContra(selectedUser.getContra());
        afiliado.setInte(selectedUser.getInte());
        // The prepaga text is parsed as an int, and a non-numeric value throws
        // NumberFormatException.
        afiliado.setPrepaga(Integer.parseInt(selectedUser.getPrepaga()));
        especifico.setAfiliado(afiliado);

        // A ConsumoLiquidado is posted as CONSLIQUI keyed by its expediente; any other History is
        // posted as TRANSREM keyed by its transaction.
        if (consumption instanceof ConsumoLiquidado) {
            generico.setEntidad("CONSLIQUI");
            especifico.setExpediente(((ConsumoLiquidado) consumption).getExpediente());
        } else {
            generico.setEntidad("TRANSREM");
            especifico.setTransaccion(consumption.getTransaccion());
        }

        pollPost.setEspecifico(especifico);

        List<PollPost> pollList = new ArrayList<>();
        pollList.add(pollPost);


        try {
            historyService.postPolls(pollList).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    dismissProgress();
                    if (!response.isSuccessful()) {
                        Snackbar.make(mainView, R.string.send_poll_error, Snackbar.LENGTH_LONG).show();
                    } else {
                        // The caller receives result code 201, and the screen then closes through
                        // the back handling of the superclass.
                        setResult(201);
                        QualifyPrestadorActivity.super.onBackPressed();
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    // The screen stays open on failure, so the user can press send again.
                    Snackbar.make(mainView, R.string.send_poll_error, Snackbar.LENGTH_LONG).show();
                    dismissProgress();
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }


    // Item ids are one-based positions
    public final void setItemRating(int pos, int rating) {
        // Example: pos 2 rated 4 stores id 3 and score "4".
        items.get(pos).setId(pos + 1);
        items.get(pos).setPuntuacion(String.valueOf(rating));
        items.set(pos, items.get(pos));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.qualify_prestador_activity);

        Toolbar toolbar = findViewById(R.id.toolbar_prestador);
        toolbar.setTitle(R.string.calificar_atencion);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.calificar_atencion));

        getSupportActionBar().setSubtitle(getString(R.string.calificar_atencion_medica));

        mainView = findViewById(R.id.lyt_container);

        // The slots must exist before any rating bar callback calls setItemRating.
        createItems(5);

        // The "selected_user" and "consumo" extras are required; both are dereferenced in onCreate
        // or sendPoll.
        selectedUser = (MiembroGrupoFamiliar) getIntent().getExtras().getSerializable("selected_user");
        consumption = (History) getIntent().getExtras().getSerializable("consumo");
        getIntent().getExtras().getString("aux_filter_mont");
        getIntent().getExtras().getString("filter_mont");

        historyService = SwissServiceBuilder.createService(HistoryService.class);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        mainView = findViewById(R.id.lyt_container);

        titleText = findViewById(R.id.txt_rate_title);
        TextView rateDetail = findViewById(R.id.txt_rate_detail);
        // The question text is built from the provider name; a consumo without a prestador uses
        // the efector's name, as its history row does.
        titleText.setText(getString(R.string.calificar_prestador) + " " + (consumption.getPrestador() != null ? consumption.getPrestador().getRazonSocial() : consumption.getEfector().getRazonSocial()) + " ?");

        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        sendButton = findViewById(R.id.btn_send);
        sendButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // An incomplete rating makes the click do nothing, and no message is shown.
                if (rating.isComplete()) {
                    sendPoll();
                }
            }
        });

        rating = new ItemCalificacionPrestador();

        RatingBar puntualidadRB = findViewById(R.id.rb_puntualidad);
        puntualidadRB.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float r, boolean fromUser) {
                // The float star count is truncated for the item, so 3.5 is stored as "3", while
                // the rating object keeps 3.5.
                setItemRating(0, (int) r);
                rating.setPuntualidad(r);
                updateSendButton();
            }
        });

        RatingBar tratoCordialidadRB = findViewById(R.id.rb_trato_codialidad);
        tratoCordialidadRB.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float r, boolean fromUser) {
                setItemRating(1, (int) r);
                rating.setTratoCordialidad(r);
                updateSendButton();

            }
        });

        RatingBar disponibilidadTurnoRB = findViewById(R.id.rb_disponibilidad_turno);
        disponibilidadTurnoRB.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float r, boolean fromUser) {
                setItemRating(2, (int) r);
                rating.setDisponibilidadTurno(r);
                updateSendButton();

            }
        });


        RatingBar atencionMedicaRB = findViewById(R.id.rb_atencion_medica);
        atencionMedicaRB.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float r, boolean fromUser) {
                setItemRating(3, (int) r);
                rating.setAtencionMedica(r);
                updateSendButton();

            }
        });


        RatingBar limpiezaConfortRB = findViewById(R.id.rb_limpieza_confort);
        limpiezaConfortRB.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float r, boolean fromUser) {
                setItemRating(4, (int) r);
                rating.setLimpiezaConfort(r);
                updateSendButton();

            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the up arrow, behaves as back.
        super.onBackPressed();
        return true;
    }
}

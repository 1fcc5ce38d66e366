/*
 * Shows the selected family member's consumption history of pharmacy, transaction and settled
 * entries as a list, lets the user step or filter by month, and posts poll answers or
 * unknown-consumption reasons to the history service. Loading starts in onCreateView with the
 * first app member and the current month. loadSummaries rebuilds filterDates and the list from
 * every returned month, while loadConsumos, used for month stepping and the filter screen,
 * replaces only the list. Both callbacks flatten the response into ConsumptionWrapper items, sort
 * them by date and build a fresh adapter that reports row actions back through the HistoryListener
 * methods. After a successful action, the list reloads with auxFilterMonth's consumptions when it
 * differs from filterMonth, or with the summaries otherwise.
 */
package com.fenbevo.clientes.history.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.core.fragments.GrupoFamiliarFragment;
import com.fenbevo.clientes.core.service.SwissServiceBuilder;
import com.fenbevo.clientes.core.util.AndroidUtils;
import com.fenbevo.clientes.history.activities.ChargebackActivity;
import com.fenbevo.clientes.history.activities.MonthFilterActivity;
import com.fenbevo.clientes.history.activities.QualifyPharmacyActivity;
import com.fenbevo.clientes.history.activities.QualifyPrestadorActivity;
import com.fenbevo.clientes.history.adapters.HistoryRecyclerViewAdapter;
import com.fenbevo.clientes.history.entities.Afiliado;
import com.fenbevo.clientes.history.entities.ConsumoLiquidado;
import com.fenbevo.clientes.history.entities.Consumos;
import com.fenbevo.clientes.history.entities.ConsumptionWrapper;
import com.fenbevo.clientes.history.entities.Especifico;
import com.fenbevo.clientes.history.entities.Farmacia;
import com.fenbevo.clientes.history.entities.Generico;
import com.fenbevo.clientes.history.entities.History;
import com.fenbevo.clientes.history.entities.HistorySummary;
import com.fenbevo.clientes.history.entities.Item;
import com.fenbevo.clientes.history.entities.ItemPharmacy;
import com.fenbevo.clientes.history.entities.Pharmacy;
import com.fenbevo.clientes.history.entities.PollPost;
import com.fenbevo.clientes.history.entities.Receta;
import com.fenbevo.clientes.history.entities.UnknownReason;
import com.fenbevo.clientes.history.services.HistoryService;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryFragment extends GrupoFamiliarFragment
        implements HistoryRecyclerViewAdapter.HistoryListener {

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult.
     * PRESTADOR_CALIFICADO is instead the result code the provider-rating screen must return to
     * trigger a reload.
     */
    public static final int CALIFICAR_PRESTADOR = 200;
    public static final int PRESTADOR_CALIFICADO = 201;
    public static final int FILTER_BY_DATE_REQUEST_CODE = 101;
    public static final int UNKNOWN_REASONS_REQUEST_CODE = 102;
    public static final int RATE_PHARMACY_REQUEST_CODE = 103;

    @BindView(R.id.recycler_history)
    public RecyclerView mRecyclerView;

    @BindView(R.id.container_layout)
    public LinearLayout mainView;

    public HistoryRecyclerViewAdapter adapter;
    public HistoryService historyService;
    /**
     * Month keys from the last summaries response, sorted newest first. They are passed to the
     * month filter screen and stepped through by moveMonth.
     */
    public ArrayList<String> filterDates;
    public View emptyView;
    /**
     * Reason taken from the latest pharmacy unknown-reasons response. It stays set across dialogs,
     * so a later dialog can start with its send button already enabled.
     */
    public UnknownReason unknownReason;

    public TextView             dateText;
    public ImageView            nextButton;
    public ImageView            previousButton;
    public LinearLayout         dateLayout;
    /**
     * Position in filterDates of the month being shown. 0 is the newest month after sortDates.
     */
    public int                  selectedIndex;
    /**
     * filterMonth is the current month from initialMonth. auxFilterMonth starts equal to it and
     * changes only when the month filter screen returns a month name, which is how reloads choose
     * between summaries and one month's consumptions.
     */
    public String               filterMonth;
    public String               auxFilterMonth;
    public Date                 selectedDate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.history_fragment, container, false);
        setHasOptionsMenu(true);
        // Binding must happen before mRecyclerView is used just below.
        ButterKnife.bind(this, view);
        selectedDate = new Date();
        historyService = SwissServiceBuilder.createService(HistoryService.class);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        filterDates = new ArrayList<>();
        dateLayout = view.findViewById(R.id.linearHisotircoFecha);
        nextButton = view.findViewById(R.id.mesAnteriorHistorico);
        // The button held in nextButton calls moveMonth(1), toward higher indices and therefore
        // older months. previousButton calls moveMonth(-1).
        nextButton.setOnClickListener(this::onNextClick);
        dateText = view.findViewById(R.id.fechaHistorico);
        previousButton = view.findViewById(R.id.mesSiguienteHistorico);
        previousButton.setOnClickListener(this::onPreviousClick);
        emptyView = view.findViewById(R.id.lyt_no_result);
        // Assumes getAppMembers has at least one entry. selectedMember must be set before
        // loadSummaries, which reads its plan, contract and member values.
        selectedMember = (MiembroGrupoFamiliar) ((BaseActivity) getActivity()).getAppMembers().get(0);

        // initialMonth also resets both month fields, so the first load starts with filterMonth
        // equal to auxFilterMonth.
        loadSummaries(initialMonth());
        return view;
    }

    private void onNextClick(View view) {
        nextMonth();
    }

    private void onPreviousClick(View view) {
        previousMonth();
    }

    public final void nextMonth() {
        moveMonth(1);
    }

    public final void previousMonth() {
        moveMonth(-1);
    }

    /**
     * Sets filterMonth and auxFilterMonth to today's date as formatted by AndroidUtils.formatDate
     * and returns it. If formatting throws NumberFormatException, both fields keep their previous
     * values and the old filterMonth is returned, which is null on the very first call.
     */
    public String initialMonth() {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        Date currentDate = c.getTime();

        String formattedMonth;
        try {
            formattedMonth = AndroidUtils.formatDate(currentDate);
            filterMonth = formattedMonth;
            auxFilterMonth = formattedMonth;
        } catch (NumberFormatException e) {
        }
        return filterMonth;
    }

    /**
     * Queues the summaries request for the selected member and month, then shows progress.
     * summariesCallback dismisses the progress and rebuilds both the month list and the rows.
     */
    public void loadSummaries(String month) {
        historyService.getLatestSummaries(selectedMember.getPrepaga(), selectedMember.getContra(),
                selectedMember.getInte(), month).enqueue(summariesCallback);
        ((SwissSideMenuActivity) getActivity()).showProgress();
    }

    /**
     * Same request pattern as loadSummaries, but for a single month. consumosCallback replaces
     * only the rows and leaves filterDates and selectedIndex unchanged.
     */
    public void loadConsumos(String month) {
        historyService.getConsumos(selectedMember.getPrepaga(), selectedMember.getContra(),
                selectedMember.getInte(), month).enqueue(consumosCallback);
        ((SwissSideMenuActivity)getActivity()).showProgress();
    }

    /**
     * Builds one PollPost per item of the pharmacy's first prescription, each carrying the reason
     * id, the member, the item's file and number, the prescription number and the pharmacy code.
     * All of them are sent in a single postPolls call. Requires at least one prescription and a
     * non-null unknownReason, and a prepaga value that Integer.parseInt accepts.
     */
    public void sendPharmacyRating(Pharmacy pharmacy, UnknownReason unknownReason) {
        ArrayList<ItemPharmacy> items = new ArrayList<>();
        items.addAll(pharmacy.getRecetas().get(0).getItems());
        List<PollPost> pollsPost = new ArrayList<>();

        PollPost pollPost;
        for (ItemPharmacy i : items) {
            pollPost = new PollPost();
            Generico gen = new Generico();
            gen.setEntidad("CONSFARMA");
            gen.setCanal("MOBILE");
            gen.setUsuario(selectedMember.getNombre());
            gen.setMotivoDesconoc(unknownReason.getId());
            pollPost.setGenerico(gen);
            Especifico esp = new Especifico();
            Afiliado afiliado = new Afiliado();
            afiliado.setContra(selectedMember.getContra());
            afiliado.setInte(selectedMember.getInte());
            afiliado.setPrepaga(Integer.parseInt(selectedMember.getPrepaga()));
            esp.setAfiliado(afiliado);
            esp.setExpediente(i.getExpediente());
            ItemPharmacy itemPharmacy = new ItemPharmacy();
            itemPharmacy.setNumero(i.getNumero());
            esp.setItem(itemPharmacy);
            Receta receta = new Receta();
            receta.setNumero(pharmacy.getRecetas().get(0).getNumero());
            esp.setReceta(receta);
            Farmacia farmacia = new Farmacia();
            farmacia.setCodigo(pharmacy.getFarmacia().getCodigo());
            esp.setFarmacia(farmacia);
            pollPost.setEspecifico(esp);
            pollsPost.add(pollPost);
        }

        ((SwissSideMenuActivity) getActivity()).showProgress();
        // On success, the reload follows the same auxFilterMonth/filterMonth rule as
        // onActivityResult. Progress is hidden in every outcome.
        historyService.postPolls(pollsPost).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    if(!auxFilterMonth.equals(filterMonth)){
                        loadConsumos(auxFilterMonth);
                    }else{
                        loadSummaries(filterMonth);
                    }
                } else {
                    Snackbar.make(mainView, R.string.send_poll_error, Snackbar.LENGTH_LONG).show();
                }
                hideProgress();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                hideProgress();
                Snackbar.make(mainView, R.string.send_poll_error, Snackbar.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Must run after each new adapter is created and before it is attached, so the rows know the
     * member and have a context.
     */
    public final void configureAdapter() {
        adapter.setFamilyMember(selectedMember);
        adapter.attachContext(getContext());
    }

    /**
     * Sorts newest first by parsing getDate() as a long, so dates must be digit strings of the
     * same length. Entries with an empty date are placed after all dated ones. A date that is not
     * numeric throws NumberFormatException.
     */
    public void sortConsumptions(ArrayList<ConsumptionWrapper> consumptions) {
        Collections.sort(consumptions, new Comparator<ConsumptionWrapper>() {
            @Override
            public int compare(ConsumptionWrapper first, ConsumptionWrapper second) {
                if (TextUtils.isEmpty(first.getDate()) || TextUtils.isEmpty(second.getDate())) {
                    return Boolean.compare(TextUtils.isEmpty(first.getDate()),
                            TextUtils.isEmpty(second.getDate()));
                }
                // Example: dates 20240302 and 20240115 give compareTo = 1, and multiplying by -1
                // gives -1, so the 20240302 entry comes first.
                return Long.valueOf(first.getDate()).compareTo(Long.valueOf(second.getDate())) * -1;
            }
        });
    }

    @Override
    public void onPharmacyQualified(Pharmacy pharmacy) {
        Intent intent = new Intent(getActivity(), QualifyPharmacyActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("selected_user", selectedMember);
        b.putSerializable("pharmacy", pharmacy);
        intent.putExtras(b);
        startActivityForResult(intent, RATE_PHARMACY_REQUEST_CODE);
    }

    /**
     * Sorts month keys newest first by numeric value. Example: "202403" vs "202312" gives 1 * -1 =
     * -1, so "202403" comes first. An empty key compares equal to anything, and a non-numeric key
     * throws NumberFormatException.
     */
    public void sortDates(ArrayList<String> consumptions) {
        Collections.sort(consumptions, new Comparator<String>() {
            @Override
            public int compare(String first, String second) {
                if (TextUtils.isEmpty(first) || TextUtils.isEmpty(second)) {
                    return 0;
                }
                return Long.valueOf(first).compareTo(Long.valueOf(second)) * -1;
            }
        });
    }

    @Override
    public void onHistoryAnswered(ArrayList<Item> items, History history) {
        ((BaseActivity) getActivity()).showProgress();
        PollPost pollPost = new PollPost();
        Generico gen = new Generico();
        gen.setItems(items);
        gen.setCanal("MOBILE");
        gen.setUsuario(selectedMember.getNombre());
        pollPost.setGenerico(gen);
        Especifico esp = new Especifico();
        Afiliado afiliado = new Afiliado();
        afiliado.setContra(selectedMember.getContra());
        afiliado.setInte(selectedMember.getInte());
        afiliado.setPrepaga(Integer.parseInt(selectedMember.getPrepaga()));
        esp.setAfiliado(afiliado);
        // ConsumoLiquidado is a History subtype, so this check must come first to pick the
        // CONSLIQUI branch over the generic transaction one.
        if (history instanceof ConsumoLiquidado) {
            gen.setEntidad("CONSLIQUI");
            esp.setExpediente(((ConsumoLiquidado) history).getExpediente());
        } else {
            gen.setEntidad("TRANSREM");
            esp.setTransaccion(history.getTransaccion());
        }
        pollPost.setEspecifico(esp);
        List<PollPost> pollsPost = new ArrayList<>();
        pollsPost.add(pollPost);

        historyService.postPolls(pollsPost).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                FragmentActivity ctx = getActivity();
                if (ctx == null) {
                    return;
                }
                ((BaseActivity) ctx).dismissProgress();
                if (response.isSuccessful()) {
                    if(!auxFilterMonth.equals(filterMonth)){
                        loadConsumos(auxFilterMonth);
                    }else{
                        loadSummaries(filterMonth);
                    }
                } else {
                    Snackbar.make(mainView, R.string.send_poll_error, Snackbar.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                FragmentActivity ctx = getActivity();
                if (ctx != null) {
                    Snackbar.make(mainView, R.string.send_poll_error, Snackbar.LENGTH_LONG).show();
                    ((SwissSideMenuActivity) ctx).dismissProgress();
                }
            }
        });
    }

    /**
     * Steps through filterDates, refusing to go past either end. If filterDates is empty, both
     * directions are refused.
     */
    public final void moveMonth(int number) {
        // Example: with 3 dates and selectedIndex 2, moveMonth(1) stops here, while moveMonth(-1)
        // moves to index 1.
        if (selectedIndex == 0 && number == -1 ||
                (selectedIndex >= filterDates.size() - 1 && number == 1)) {
            return;
        }
        selectedIndex += number;
        selectedDate = AndroidUtils.parseDate(filterDates.get(selectedIndex));
        // The filterDates entry is parsed and re-formatted as yyyyMMdd, so the consumos request
        // always receives an 8-digit date whatever form the stored month key has.
        String selectedStringDate = new SimpleDateFormat("yyyyMMdd").format(selectedDate);
        loadConsumos(selectedStringDate);
        String displayMonth = AndroidUtils.getMonthName(filterDates.get(selectedIndex)) + " " +
                AndroidUtils.getYear(filterDates.get(selectedIndex) );
        dateText.setText(displayMonth);

        updateArrows();
    }

    /**
     * Hides the whole date bar when there are 0 or 1 months. Otherwise it hides the arrow that
     * points past either end. It never makes dateLayout visible itself; the load callbacks do
     * that.
     */
    public final void updateArrows() {
        if (filterDates.size() <= 1) {
            dateLayout.setVisibility(View.GONE);
        } else {
            if (selectedIndex == filterDates.size() - 1) {
                nextButton.setVisibility(View.INVISIBLE);
            } else {
                nextButton.setVisibility(View.VISIBLE);
            }
            if (selectedIndex == 0) {
                previousButton.setVisibility(View.INVISIBLE);
            } else {
                previousButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onHistoryIgnored(History history) {
        Intent intent = new Intent(getActivity(), ChargebackActivity.class);
        intent.putExtra("selected_user", selectedMember);
        intent.putExtra("consumo", history);
        startActivityForResult(intent, UNKNOWN_REASONS_REQUEST_CODE);
    }

    @Override
    public void onPharmacyIgnored(Pharmacy pharmacy) {
        // Shows a confirmation dialog for an unknown pharmacy entry. Its send button stays
        // disabled until an unknownReason is known, and the reasons request is fired while the
        // dialog is shown.
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_ignore_atention);
        TextView cancelBtn = dialog.findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView descTxt = dialog.findViewById(R.id.txt_ignore_atention_description);
        String date = AndroidUtils.formatDisplayDate(pharmacy.getFecha());
        String description = getString(R.string.ignore_atention_description,
                pharmacy.getFarmacia().getRazonSocial(), pharmacy.getFarmacia().getDomicilio(),
                date);
        // Colors the text from just after the first ")" to the end. If there is no ")", indexOf
        // returns -1, so init is 0 and the whole description is colored.
        int init = description.indexOf(")") + 1;
        CharSequence str = AndroidUtils.colorText(getActivity(), R.color.gray_9d, init,
                description.length(), description);
        descTxt.setText(str);

        final Button sendBtn = dialog.findViewById(R.id.btn_send);
        sendBtn.setEnabled(unknownReason != null);

        ((SwissSideMenuActivity) getActivity()).showProgress();

        historyService.getConsfarmaUnknownReasons().enqueue(new Callback<List<UnknownReason>>() {
            @Override
            public void onResponse(Call<List<UnknownReason>> call,
                                   Response<List<UnknownReason>> response) {
                if (response.isSuccessful()) {
                    List<UnknownReason> reasons = response.body();
                    if (reasons != null && reasons.size() > 0) {
                        // Only the first reason in the response is used. An empty or null list
                        // leaves the previous unknownReason and the button state unchanged.
                        unknownReason = reasons.get(0);
                        sendBtn.setEnabled(unknownReason != null);
                    }
                }
                hideProgress();
            }

            @Override
            public void onFailure(Call<List<UnknownReason>> call, Throwable t) {
                hideProgress();
            }
        });

        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Llamado a WS
                sendPharmacyRating(pharmacy, unknownReason);

                dialog.cancel();
            }
        });

        dialog.show();
    }

    /**
     * Handles the summaries response. It rebuilds filterDates from each summary's month, flattens
     * every month's pharmacy, transaction and settled entries into one list, attaches a new
     * adapter, sorts, and shows the newest month's label. It returns early while detached, so
     * neither the progress nor any views are touched then.
     */
    public final Callback<List<HistorySummary>> summariesCallback = new Callback<List<HistorySummary>>() {
        @Override
        public void onResponse(Call<List<HistorySummary>> call, Response<List<HistorySummary>> response) {
            FragmentActivity ctx = getActivity();
            if (ctx == null) {
                return;
            }

            ((SwissSideMenuActivity) ctx).dismissProgress();

            if (response.isSuccessful()) {
                List<HistorySummary> summariesResponse = response.body();
                if (summariesResponse != null) {
                    ArrayList<ConsumptionWrapper> mHistories = new ArrayList<>();
                    // filterDates is cleared only when a non-null body arrives. A failed or null
                    // response keeps the previous months.
                    filterDates.clear();
                    if (summariesResponse.size() > 0) {
                        for (HistorySummary s : summariesResponse) {
                            filterDates.add(s.getMes());
                            Consumos consumos = s.getConsumos();
                            if (consumos != null) {
                                List<Pharmacy> pharmaciesList = consumos.getFarmacias();
                                if (pharmaciesList != null && pharmaciesList.size() > 0) {

                                    for (Pharmacy p : pharmaciesList) {
                                        ConsumptionWrapper wrapper = new ConsumptionWrapper();
                                        wrapper.setPharmacy(p);
                                        wrapper.setType(ConsumptionWrapper.ConsumptionType.PHARMACY);
                                        wrapper.setDate(p.getFecha());
                                        mHistories.add(wrapper);
                                    }
                                }
                                List<History> transactionsList = consumos.getTransacciones();
                                if (transactionsList != null && transactionsList.size() > 0) {

                                    for (History t : transactionsList) {
                                        ConsumptionWrapper wrapper = new ConsumptionWrapper();
                                        wrapper.setTransaction(t);
                                        wrapper.setType(ConsumptionWrapper.ConsumptionType.TRANSACTION);
                                        wrapper.setDate(t.getFecha());
                                        mHistories.add(wrapper);
                                    }
                                }
                                List<ConsumoLiquidado> liquidadosList = consumos.getLiquidados();
                                if (liquidadosList != null && liquidadosList.size() > 0) {
                                    // Settled entries are wrapped as TRANSACTION rows, the same as
                                    // transactions, and the adapter tells them apart by their
                                    // ConsumoLiquidado type.
                                    for (History l : liquidadosList) {
                                        ConsumptionWrapper wrapper = new ConsumptionWrapper();
                                        wrapper.setTransaction(l);
                                        wrapper.setType(ConsumptionWrapper.ConsumptionType.TRANSACTION);
                                        wrapper.setDate(l.getFecha());
                                        mHistories.add(wrapper);
                                    }
                                }
                            }
                        }
                        // selectedIndex resets to 0 on each summaries load.
                        if(filterDates.size() > 0){
                            selectedIndex = 0;
                            selectedDate = AndroidUtils.parseDate(filterDates.get(selectedIndex));
                        }
                        updateArrows();
                        adapter = new HistoryRecyclerViewAdapter(getActivity(), mHistories,
                                HistoryFragment.this);
                        configureAdapter();
                        mRecyclerView.setAdapter(adapter);
                        // Sorting happens after the adapter is attached. filterDates is sorted
                        // here so index 0 is the newest month for the label below and for
                        // moveMonth.
                        sortConsumptions(mHistories);
                        sortDates(filterDates);
                        String displayMonth;
                        // If the month key cannot be parsed, the label keeps its previous text
                        // instead of failing the whole response.
                        try{
                            displayMonth = AndroidUtils.getMonthName(filterDates.get(0)) + " " +
                                    AndroidUtils.getYear(filterDates.get(0) );
                            dateText.setText(displayMonth);
                        } catch (NumberFormatException e){}
                        // Data shows only when at least one entry exists across all months. A
                        // response with months but no entries shows the empty view.
                        if (mHistories.size() > 0) {
                            emptyView.setVisibility(View.GONE);
                            dateLayout.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            dateLayout.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        dateLayout.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    dateLayout.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                Snackbar.make(mainView, R.string.error_generico, Snackbar.LENGTH_LONG).show();
            }
        }

        @Override
        public void onFailure(Call<List<HistorySummary>> call, Throwable t) {
            FragmentActivity ctx = getActivity();
            if (ctx != null) {
                Snackbar.make(mainView, R.string.error_generico, Snackbar.LENGTH_LONG).show();
                ((SwissSideMenuActivity) ctx).dismissProgress();
            }
        }
    };

    /**
     * Handles a single month's consumptions. It rebuilds and sorts the rows but leaves
     * filterDates, selectedIndex and the label alone, since moveMonth and onActivityResult set
     * those. A null body means the month has no data and shows the empty view.
     */
    public final Callback<Consumos> consumosCallback = new Callback<Consumos>() {
        @Override
        public void onResponse(Call<Consumos> call, Response<Consumos> response) {
            FragmentActivity ctx = getActivity();
            if (ctx == null) {
                return;
            }

            ((SwissSideMenuActivity) ctx).dismissProgress();

            if (response == null || !response.isSuccessful()) {
                Snackbar.make(mainView, R.string.error_generico, Snackbar.LENGTH_LONG).show();
                return;
            }

            ArrayList<ConsumptionWrapper> mHistories = new ArrayList<>();

            Consumos consumos = response.body();

            if (consumos == null) {
                // No hay información de consumo para el mes seleccionado.
                dateLayout.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                return;
            }

            List<Pharmacy> pharmaciesList = consumos.getFarmacias();
            if (pharmaciesList != null && pharmaciesList.size() > 0) {

                for (Pharmacy p : pharmaciesList) {
                    ConsumptionWrapper wrapper = new ConsumptionWrapper();
                    wrapper.setPharmacy(p);
                    wrapper.setType(ConsumptionWrapper.ConsumptionType.PHARMACY);
                    wrapper.setDate(p.getFecha());
                    mHistories.add(wrapper);
                }
            }

            List<History> transactionsList = consumos.getTransacciones();
            if (transactionsList != null && transactionsList.size() > 0) {

                for (History t : transactionsList) {
                    ConsumptionWrapper wrapper = new ConsumptionWrapper();
                    wrapper.setTransaction(t);
                    wrapper.setType(ConsumptionWrapper.ConsumptionType.TRANSACTION);
                    wrapper.setDate(t.getFecha());
                    mHistories.add(wrapper);
                }
            }

            List<ConsumoLiquidado> liquidadosList = consumos.getLiquidados();
            if (liquidadosList != null && liquidadosList.size() > 0) {

                for (History l : liquidadosList) {
                    ConsumptionWrapper wrapper = new ConsumptionWrapper();
                    wrapper.setTransaction(l);
                    wrapper.setType(ConsumptionWrapper.ConsumptionType.TRANSACTION);
                    wrapper.setDate(l.getFecha());
                    mHistories.add(wrapper);
                }
            }

            // Here the list is sorted before the adapter is created, unlike in summariesCallback.
            sortConsumptions(mHistories);
            adapter = new HistoryRecyclerViewAdapter(getActivity(), mHistories,
                    HistoryFragment.this);
            configureAdapter();
            mRecyclerView.setAdapter(adapter);

            emptyView.setVisibility(View.GONE);
            dateLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFailure(Call<Consumos> call, Throwable t) {
            FragmentActivity ctx = getActivity();
            if (ctx != null) {
                Snackbar.make(mainView, R.string.error_generico, Snackbar.LENGTH_LONG).show();
                ((SwissSideMenuActivity) ctx).dismissProgress();
            }
        }
    };

    @Override
    public void onHistoryQualified(MiembroGrupoFamiliar afiliado, History consumo) {
        Intent intent = new Intent(getActivity(), QualifyPrestadorActivity.class);

        intent.putExtra("selected_user", afiliado);
        intent.putExtra("consumo", consumo);
        intent.putExtra("aux_filter_mont", auxFilterMonth);
        intent.putExtra("filter_mont", filterMonth);

        startActivityForResult(intent, CALIFICAR_PRESTADOR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch(requestCode) {
            case FILTER_BY_DATE_REQUEST_CODE:
            	if (resultCode == Activity.RESULT_OK) {
                    // This local selectedDate is the filter screen's formatted date and shadows
                    // the Date field, which is left unchanged.
                    String selectedDate = data.getExtras().getString("selected_formatted_date");
                    String date = data.getExtras().getString("selected_month");
                    String year = data.getExtras().getString("selected_year");

                    // auxFilterMonth and the label change only when a month name came back. The
                    // consumos for the returned date are loaded either way.
                    if (!TextUtils.isEmpty(date)) {
                        date = date + " " + year;
                        dateText.setText(date);
                        auxFilterMonth = selectedDate;
                    }

                    loadConsumos(selectedDate);
                }
                break;

            case RATE_PHARMACY_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    if(!auxFilterMonth.equals(filterMonth)){
                        loadConsumos(auxFilterMonth);
                    }else{
                        loadSummaries(filterMonth);
                    }
                }
                break;

            case UNKNOWN_REASONS_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    if(!auxFilterMonth.equals(filterMonth)){
                        loadConsumos(auxFilterMonth);
                    }else{
                        loadSummaries(filterMonth);
                    }
                }
                break;

            // Last case, so no break is needed. Any other request code falls through to super.
            case CALIFICAR_PRESTADOR:
                if(resultCode == PRESTADOR_CALIFICADO){
                    loadSummaries(this.filterMonth);
                }
        }


        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.history_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);

        // getAppMembers holds the family members. With exactly one member, the first menu item is
        // hidden; otherwise the title is refreshed to the selected member.
        int familyGroupUsersQuantity = ((BaseActivity) getActivity()).getAppMembers().size();

        // Si no hay otros miembros del grupo familiar se oculta el coso de seleccion
        if (familyGroupUsersQuantity == 1) {
            menu.getItem(0).setVisible(false);
        } else {
            updateActionBarTitle();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_filter_history) {
            // Hands the current month list to the filter screen. The chosen month comes back
            // through FILTER_BY_DATE_REQUEST_CODE, and the super result is still returned for
            // every item.
            Intent intent = new Intent(getActivity(), MonthFilterActivity.class);
            Bundle b = new Bundle();
            b.putStringArrayList("filter_params", filterDates);
            intent.putExtras(b);
            startActivityForResult(intent, FILTER_BY_DATE_REQUEST_CODE);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMemberSelected(MiembroGrupoFamiliar selected) {
        selectedMember = selected;
        updateActionBarTitle();
        loadSummaries(initialMonth());
    }
}

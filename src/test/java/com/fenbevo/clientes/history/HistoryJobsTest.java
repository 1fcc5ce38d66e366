/*
 * Exercises the consumption history: listing consumptions by month and by group member, rating a
 * pharmacy dispensation and a provider visit, and reporting an unknown settled charge. openHistory
 * opens the history fragment and waits for its adapter. row lays the list out tall enough to
 * return a row, and lastPoll reads the newest poll the backend stored, which each rating or report
 * check inspects after sending. Child screens are reached with next, and the tests pass their
 * results back to the fragment by calling onActivityResult themselves.
 */
package com.fenbevo.clientes.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.AppTest;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.history.activities.ChargebackActivity;
import com.fenbevo.clientes.history.activities.MonthFilterActivity;
import com.fenbevo.clientes.history.activities.QualifyPharmacyActivity;
import com.fenbevo.clientes.history.activities.QualifyPrestadorActivity;
import com.fenbevo.clientes.history.fragments.HistoryFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

public class HistoryJobsTest extends AppTest {

    static HistoryFragment openHistory(SwissSideMenuActivity home) {
        home.onNavigationItemSelected(new RoboMenuItem(R.id.nav_history));
        // A one-element array lets the lambda store the fragment it found, because a local
        // captured by a lambda must be effectively final.
        HistoryFragment[] f = new HistoryFragment[1];
        waitFor("the consumption history", () -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame)
                instanceof HistoryFragment
                && (f[0] = (HistoryFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame)).adapter != null);
        return f[0];
    }

    static View row(RecyclerView rv, int i) {
        // A height of 4000 leaves room for the three rows in the fixture. A position outside the
        // laid-out area has no holder, and reading its itemView would throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static JsonObject lastPoll() {
        JsonArray polls = backend.data().getAsJsonArray("encuestas");
        // The newest poll is the last element. On an empty array, get(-1) would throw.
        return polls.get(polls.size() - 1).getAsJsonObject();
    }

    @Test
    public void y1_consumptionsByMonthAndMember() {
        SwissSideMenuActivity home = loginHome();
        HistoryFragment history = openHistory(home);
        // Both months of the holder: a pharmacy and a visit this month, an ECG settled last month.
        assertEquals(3, history.adapter.getItemCount());
        // filterDates has two entries, matching the two months of consumptions.
        assertEquals(2, history.filterDates.size());
        assertTrue(String.join(" ", texts(row(history.mRecyclerView, 0))).contains("Farmacia Belgrano"));

        // The month filter offers those months; picking last month loads only that month.
        history.onOptionsItemSelected(new RoboMenuItem(R.id.action_filter_history));
        MonthFilterActivity months = (MonthFilterActivity) next();
        // The radio button with id 1 stands for last month. Checking it finishes the screen at
        // once, with no confirm button.
        RadioButton lastMonth = months.findViewById(1);
        lastMonth.setChecked(true);
        assertTrue(months.isFinishing());
        // The fragment's onActivityResult is called directly with the filter request code.
        history.onActivityResult(HistoryFragment.FILTER_BY_DATE_REQUEST_CODE, shadowOf(months).getResultCode(),
                shadowOf(months).getResultIntent());
        waitFor("last month's consumptions", () -> history.adapter.getItemCount() == 1);
        assertTrue(String.join(" ", texts(row(history.mRecyclerView, 0))).contains("Electrocardiograma"));
        // The month label starts with the text of the chosen button.
        assertTrue(history.dateText.getText().toString().startsWith(lastMonth.getText().toString()));

        // Another member of the group, from the toolbar's member selector.
        history.onOptionsItemSelected(new RoboMenuItem(R.id.action_seleccionar_integrante));
        // Idling the main looper lets the member dialog show before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Position 1 in the dialog's list is the second member. The wait checks the row text as
        // well as the count, since last month's filtered list also had one row.
        waitFor("Sofía's consumptions", () -> history.adapter.getItemCount() == 1
                && String.join(" ", texts(row(history.mRecyclerView, 0))).contains("Consulta pediátrica"));
    }

    @Test
    public void y2_y3_y4_ratePharmacyRateVisitReportUnknown() {
        SwissSideMenuActivity home = loginHome();
        HistoryFragment history = openHistory(home);

        // Y2: the pharmacy dispensation (newest row), rated with stars.
        row(history.mRecyclerView, 0).findViewById(R.id.btn_qualify).performClick();
        // Row 0 is the newest consumption, the pharmacy dispensation.
        QualifyPharmacyActivity pharmacy = (QualifyPharmacyActivity) next();
        // Both the poll items and the unknown reason must be loaded before rating and sending.
        waitFor("the poll items", () -> pharmacy.poll != null && pharmacy.unknownReason != null);
        ((RatingBar) pharmacy.findViewById(R.id.rb_qualify)).setRating(4);
        pharmacy.sendButton.performClick();
        waitFor("the pharmacy rating sent", () -> pharmacy.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pharmacy).getResultCode());
        JsonObject poll = lastPoll();
        assertEquals("CONSFARMA", poll.getAsJsonObject("generico").get("entidad").getAsString());
        // A rating of 4 is stored as a number, which reads back as the string 4.0.
        assertEquals("4.0", poll.getAsJsonObject("generico").getAsJsonArray("items").get(0).getAsJsonObject().get("puntuacion").getAsString());
        assertEquals(1, poll.getAsJsonObject("especifico").getAsJsonObject("farmacia").get("codigo").getAsInt());
        // Passing the OK result back makes the row show its rating bar.
        history.onActivityResult(HistoryFragment.RATE_PHARMACY_REQUEST_CODE, shadowOf(pharmacy).getResultCode(), shadowOf(pharmacy).getResultIntent());
        waitFor("the dispensation rated", () -> row(history.mRecyclerView, 0).findViewById(R.id.ratingBar).getVisibility() == View.VISIBLE);

        // Y3: the provider visit, five aspects rated.
        row(history.mRecyclerView, 1).findViewById(R.id.btn_qualify).performClick();
        QualifyPrestadorActivity prestador = (QualifyPrestadorActivity) next();
        // Five rating bars are set to 5, matching the five items the stored poll must hold.
        for (int id : new int[]{R.id.rb_puntualidad, R.id.rb_trato_codialidad, R.id.rb_disponibilidad_turno, R.id.rb_atencion_medica, R.id.rb_limpieza_confort}) {
            ((RatingBar) prestador.findViewById(id)).setRating(5);
        }
        prestador.sendButton.performClick();
        // This screen reports success with PRESTADOR_CALIFICADO rather than RESULT_OK.
        waitFor("the visit rating sent", () -> shadowOf(prestador).getResultCode() == HistoryFragment.PRESTADOR_CALIFICADO);
        poll = lastPoll();
        assertEquals("TRANSREM", poll.getAsJsonObject("generico").get("entidad").getAsString());
        assertEquals(88001, poll.getAsJsonObject("especifico").get("transaccion").getAsInt());
        assertEquals(5, poll.getAsJsonObject("generico").getAsJsonArray("items").size());

        // Y4: last month's settled ECG is not recognised.
        row(history.mRecyclerView, 2).findViewById(R.id.btn_ignore).performClick();
        ChargebackActivity chargeback = (ChargebackActivity) next();
        RadioGroup reasons = chargeback.findViewById(R.id.rg_chargeback);
        // The reason radio buttons are added once they have loaded; two are expected.
        waitFor("the reasons", () -> reasons.getChildCount() == 2);
        // check(1) selects the button with id 1, yet the stored motivoDesconoc is 2, so the button
        // id and the reason code differ.
        reasons.check(1);
        chargeback.findViewById(R.id.btn_send).performClick();
        waitFor("the report sent", () -> chargeback.isFinishing());
        poll = lastPoll();
        assertEquals("CONSLIQUI", poll.getAsJsonObject("generico").get("entidad").getAsString());
        assertEquals(2, poll.getAsJsonObject("generico").get("motivoDesconoc").getAsInt());
        assertEquals(5501, poll.getAsJsonObject("especifico").getAsJsonObject("expediente").get("numero").getAsInt());
        history.onActivityResult(HistoryFragment.UNKNOWN_REASONS_REQUEST_CODE, shadowOf(chargeback).getResultCode(), shadowOf(chargeback).getResultIntent());
        // Once the result is passed back, the settled row shows its not-attended mark.
        waitFor("the ECG reported", () -> row(history.mRecyclerView, 2).findViewById(R.id.txt_no_attend).getVisibility() == View.VISIBLE);
    }
    @Test
    public void y1_y3_aVisitWithoutProviderShowsItsEfectorAndCanBeRated() {
        // this month's visit as the server may send it: an efector and no prestador
        JsonObject visit = backend.data().getAsJsonArray("consumos").get(0).getAsJsonObject().getAsJsonObject("consumos")
                .getAsJsonArray("transacciones").get(0).getAsJsonObject();
        // remove returns the provider object it took out, which is kept so finally can restore it.
        JsonObject prestador = visit.remove("prestador").getAsJsonObject();
        try {
            SwissSideMenuActivity home = loginHome();
            HistoryFragment history = openHistory(home);
            assertEquals(3, history.adapter.getItemCount());
            // Without a prestador, row 1 shows the efector's name.
            assertTrue(String.join(" ", texts(row(history.mRecyclerView, 1))).contains("Molina Jorge"));

            row(history.mRecyclerView, 1).findViewById(R.id.btn_qualify).performClick();
            QualifyPrestadorActivity rate = (QualifyPrestadorActivity) next();
            // The title is passed as the failure message, so a wrong title is printed.
            assertTrue(rate.titleText.getText().toString(), rate.titleText.getText().toString().contains("Molina Jorge"));
        } finally {
            visit.add("prestador", prestador);
        }
    }
}

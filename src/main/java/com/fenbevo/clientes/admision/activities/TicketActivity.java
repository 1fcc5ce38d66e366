/*
 * Keeps a subclass's ticket current by reloading it from the subclass's repository: once on resume
 * if the last load is more than a minute old, then on a repeating Handler timer. Each timer start
 * installs a new Handler in refreshHandler, and clearing that field in onPause or stopRefresh
 * makes the pending runnable stop at its next tick. A successful load replaces ticket, stamps
 * lastRefreshTime and asks the subclass to redraw through updateView. A failed load hides progress
 * and shows a generic error.
 */
package com.fenbevo.clientes.admision.activities;

import android.os.Handler;

import com.fenbevo.clientes.admision.entities.Ticket;
import com.fenbevo.clientes.admision.repository.AdmisionRepository;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.util.RxUtils;

public abstract class TicketActivity extends BaseActivity {

    /**
     * Refresh period in milliseconds: 60 * 1000 = 60000.
     */
    public static final long TIEMPO_REFRESCO = 60 * 1000;
    public Ticket ticket;
    public Handler refreshHandler;
    /**
     * Starts at 0, so the first refreshIfStale after creation always loads.
     */
    public long lastRefreshTime;

    public abstract void updateView();
    public abstract AdmisionRepository getRepository();

    @Override
    public void onPause() {
        super.onPause();
        refreshHandler = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stale check runs before the timer is scheduled, so a screen resumed after more than
        // 60000 ms reloads at once instead of waiting for the first tick.
        refreshIfStale();
        startRefresh();
    }

    /**
     * The first tick waits 72000 ms (60000 + 12000); later ticks repost every 60000 ms while their
     * handler stays the current one.
     */
    public final void startRefresh() {
        // The no-argument Handler posts to the looper of the thread that calls startRefresh.
        final Handler handler = new Handler();
        Runnable callRefresh = new Runnable() {
            @Override
            public void run() {
                // Only the runnable posted on the current handler keeps polling; one posted on an
                // earlier handler stops here.
                if (refreshHandler == handler) {
                    loadTicket(false);
                    refreshHandler.postDelayed(this, TIEMPO_REFRESCO);
                }
            }
        };
        refreshHandler = handler;
        refreshHandler.postDelayed(callRefresh, TIEMPO_REFRESCO + 12000);
    }

    public final void refreshIfStale() {
        // Example: with the last load at 1000000 ms and now at 1061000 ms, 61000 > 60000, so it
        // reloads; a gap of exactly 60000 does not reload.
        if (System.currentTimeMillis() - lastRefreshTime > TIEMPO_REFRESCO) {
            loadTicket(false);
        }
    }

    public void stopRefresh() {
        refreshHandler = null;
    }

    public void loadTicket(boolean showProgress) {
        // Without a ticket no request is made, and timer ticks then do nothing.
        if (ticket == null) return;
        getRepository().getTicket(ticket, showProgress)
            .compose(RxUtils.applySchedulers())
            .subscribe(this::onTicketReceived, this::onTicketError);
    }

    private void onTicketReceived(Ticket ticket) throws Exception {
        // The received ticket replaces the old one, so the next load asks the repository about
        // this newer object.
        this.ticket = ticket;
        lastRefreshTime = System.currentTimeMillis();
        updateView();
    }

    private void onTicketError(Throwable throwable) throws Exception {
        dismissProgress();
        showGenericError(false);
    }
}

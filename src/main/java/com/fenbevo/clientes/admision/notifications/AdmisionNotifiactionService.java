/*
 * Keeps a foreground notification about a queue ticket up to date. onStartCommand reads the ticket
 * from the intent, injects the repository, posts the first notification and starts a Handler
 * runnable that fetches the ticket; each successful fetch rebuilds the notification and reposts
 * the runnable a minute later. Refreshing stops, and the foreground notification is removed, once
 * the ticket is missing, served or has no one ahead, or when the request fails. The ticket and the
 * people-waiting count are shared between the refresh callbacks and buildNotification.
 */
package com.fenbevo.clientes.admision.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.admision.activities.FilaActivity;
import com.fenbevo.clientes.admision.entities.Ticket;
import com.fenbevo.clientes.admision.repository.AdmisionRepository;
import com.fenbevo.clientes.core.activities.SplashActivity;
import com.fenbevo.clientes.core.util.RxUtils;

import java.util.Date;

public class AdmisionNotifiactionService extends Service {
    public static final String CHANNEL_ID = "admision_fila";
    public Ticket ticket;
    public Runnable refreshRunnable;
    public int personasEnEspera;

    public AdmisionRepository repository;

    @Override public IBinder onBind(Intent intent) {
        return null;
    }

    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        // An intent without an action or a ticket extra is ignored; START_REDELIVER_INTENT asks
        // the system to redeliver the last intent if the process is killed.
        if (intent == null || intent.getAction() == null || intent.getSerializableExtra("ticket") == null)
            return START_REDELIVER_INTENT;

        ticket = (Ticket) intent.getSerializableExtra("ticket");

        ((SwissApplication) getApplication()).getAppComponent().inject(this);

        // Negative people-ahead counts are clamped to zero for display; for example, -1 shows 0.
        personasEnEspera = ticket.getPeopleAhead() < 0 ? 0 : ticket.getPeopleAhead();
        // onTicketUpdated passes the same id to notify, so refreshes replace this notification
        // instead of adding new ones.
        startForeground(329576, buildNotification());

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Handler handler = new Handler();

        // Runnable que se vuelve a postear cada un minuto; cada ejecución también actualiza la notificación
        handler.post(refreshRunnable = () -> refreshTicket(notificationManager, handler));

        // START_STICKY asks the system to restart the service after it is killed, normally with a
        // null intent, which the check above ignores.
        return START_STICKY;
    }

    private void refreshTicket(NotificationManager notificationManager, Handler handler) {
        repository.getTicket(ticket, false)
                .compose(RxUtils.applySchedulers())
                .subscribe(updatedTicket -> onTicketUpdated(notificationManager, handler, updatedTicket), this::onTicketError);
    }

    private void onTicketUpdated(NotificationManager notificationManager, Handler handler, Ticket ticket) throws Exception {
        // Any of these conditions ends refreshing, because the runnable is not reposted and the
        // notification is removed. A ticket with 0 people ahead counts as finished here, while at
        // start 0 is still shown.
        if (ticket == null || ticket.getTaskNum() == null || ticket.getPeopleAhead() <= 0 || ticket.isAtendido()) {
            stopForeground(true);

            return;
        }

        this.ticket = ticket;
        personasEnEspera = ticket.getPeopleAhead();

        notificationManager.notify(329576, buildNotification());
        // Reposting only after a response arrives keeps a single request in flight at a time;
        // 60000 ms is one minute.
        handler.postDelayed(refreshRunnable, 60000L);
    }

    private void onTicketError(Throwable error) throws Exception {
        Log.e("NotificacionGuardia", "Error al actualizar ticket");

        stopForeground(true);
    }

    public final Notification buildNotification() {
        // Tapping the notification opens SplashActivity with the ticket and the tag TICKET as
        // extras.
        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtra("tipo", "TICKET");
        intent.putExtra("ticket", ticket);

        // Request code 0 with FLAG_UPDATE_CURRENT: each rebuild replaces the extras of the one
        // pending intent. Android 12+ also requires the mutability flag.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // For example, an estimated wait of 15 gives the text 15min., which is used in both the
        // title and the expanded view.
        String espera = ticket.getEstimatedWaitTime() + "min.";

        Notification.Builder builder = new Notification.Builder(this);
        // From Android O a notification needs a channel (quiet, as the updates were before);
        // creating it again changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, getString(R.string.admision_en_guardia), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        }

        builder.setContentTitle(ticket.getTaskNum() + " - Tiempo de espera: " + espera)
                .setContentText(ticket.getOrganizationDescription())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent);

        // The expanded custom layout is added only on Android N and later, where
        // DecoratedCustomViewStyle exists; older versions show only the title and text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            RemoteViews view = new RemoteViews(getPackageName(), R.layout.admision_notificacion);
            
            view.setTextViewText(R.id.notificacion_ticket, ticket.getTaskNum());
            view.setTextViewText(R.id.notificacion_personas_espera, String.valueOf(personasEnEspera));
            view.setTextViewText(R.id.notificacion_tiempo_espera, espera);
            view.setTextViewText(R.id.notificacion_centro, ticket.getOrganizationDescription());
            view.setTextViewText(R.id.notificacion_actualizado, getString(R.string.admision_actualizado, FilaActivity.timeFormat.format(new Date())));

            builder.setCustomBigContentView(view)
                    .setStyle(new Notification.DecoratedCustomViewStyle());
        }

        return builder.build();
    }
}

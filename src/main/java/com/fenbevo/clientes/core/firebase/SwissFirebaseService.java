/*
 * Receives Firebase push messages and turns those whose data has tipo CONSUMOS into a local
 * notification. onMessageReceived filters each message and passes only its notification body to
 * showConsumosNotification. That method builds an auto-cancelling notification whose tap opens
 * SplashActivity, carrying the same tipo extra.
 */
package com.fenbevo.clientes.core.firebase;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.SplashActivity;

public class SwissFirebaseService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {

        // Both a data payload and a notification part are required; a message with only one of
        // them is dropped silently, as is any tipo other than CONSUMOS.
        if (!message.getData().isEmpty() && message.getNotification() != null) {
            String tipo = message.getData().get("tipo");
            if ("CONSUMOS".equals(tipo)) {
                showConsumosNotification(message.getNotification().getBody());
            }
        }
    }

    public final void showConsumosNotification(String message) {
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setContentText(message);
        notificationBuilder.setAutoCancel(true);

        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtra("tipo", "CONSUMOS");

        // The remainder is between 0 and Integer.MAX_VALUE minus 1, so the cast gives a
        // non-negative int. The same value serves as the request code and the notification id, so
        // notifications posted in different milliseconds do not replace each other.
        int id = (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, id, intent, 0);
        notificationBuilder.setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        notificationManager.notify(id, notificationBuilder.build());
    }

}

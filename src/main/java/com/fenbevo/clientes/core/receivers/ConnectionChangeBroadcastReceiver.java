/*
 * Turns each connectivity broadcast into a single connected-or-not flag handed to the subclass.
 */
package com.fenbevo.clientes.core.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Registered for ConnectivityManager.CONNECTIVITY_ACTION; reports whether the device has an
 * active, connected network after each change.
 */
public abstract class ConnectionChangeBroadcastReceiver extends BroadcastReceiver {

    public abstract void onConnectionChanged(boolean isConnected);

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both count as disconnected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        onConnectionChanged(info != null && info.isConnected());
    }
}

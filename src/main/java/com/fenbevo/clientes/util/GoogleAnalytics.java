/*
 * Logs a Firebase Analytics event named by the caller with an empty parameter bundle, using the
 * context's shared FirebaseAnalytics instance.
 */
package com.fenbevo.clientes.util;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class GoogleAnalytics {

    public static void logEvent2(Context context, String screenName){
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        Bundle bundle = new Bundle();

        mFirebaseAnalytics.logEvent(screenName, bundle);
    }

    public static void logEvent(Context context, String screenName){
        logEvent2(context, screenName);
    }

    public static void registrarEvento(Context context, String eventName){
        logEvent2(context, eventName);
    }

}

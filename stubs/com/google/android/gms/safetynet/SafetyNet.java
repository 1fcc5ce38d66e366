/*
 * Stand-in for Play Services SafetyNet's com.google.android.gms.safetynet.SafetyNet (no Play Services or Google
 * reCAPTCHA servers here). Only the member the app calls.
 */
package com.google.android.gms.safetynet;

import android.app.Activity;

public final class SafetyNet {

    private SafetyNet() {
    }

    public static SafetyNetClient getClient(Activity activity) {
        return new SafetyNetClient();
    }
}

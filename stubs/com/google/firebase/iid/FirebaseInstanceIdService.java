// Stand-in for com.google.firebase.iid.FirebaseInstanceIdService (removed from firebase-iid; the
// served 20.x artifact no longer has it): the plain Service the app's FirebaseIdService extends.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

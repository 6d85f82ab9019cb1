// Stand-in for the old com.google.firebase.iid.FirebaseInstanceIdService, which firebase-iid 19
// (served) no longer has. RofoFirebaseInstanceIDService extends it and adds nothing, so it is a
// plain Service that binds to nothing.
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

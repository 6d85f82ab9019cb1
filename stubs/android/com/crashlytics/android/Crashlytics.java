// Stand-in for Fabric's com.crashlytics.android.Crashlytics (not served here). It is the kit that
// RofoApplication registers; what the app logs through it (log, logException) is written to the
// Android log under the tag "Crashlytics", so a run can read it back.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    public static final String TAG = "Crashlytics";

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "Non-fatal exception", throwable);
    }
}

// Stand-in for play-services-wallet's com.google.android.gms.wallet.WalletConstants (not served
// here): the constants the app passes to and reads from the wallet clients.
package com.google.android.gms.wallet;

import android.app.Activity;

public final class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int THEME_LIGHT = 1;
    /** The result code AutoResolveHelper gives the activity when the task failed. */
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER;
    /** The int extra that carries the failed task's status code with RESULT_ERROR. */
    public static final String EXTRA_ERROR_CODE = "com.google.android.gms.wallet.EXTRA_ERROR_CODE";

    private WalletConstants() {
    }
}

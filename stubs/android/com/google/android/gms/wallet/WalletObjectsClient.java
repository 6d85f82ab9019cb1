// Stand-in for play-services-wallet's com.google.android.gms.wallet.WalletObjectsClient (not served
// here). There is no wallet on the machines this runs on, so a created loyalty object is written to
// the Android log (tag "WalletObjects") and the returned task succeeds.
package com.google.android.gms.wallet;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class WalletObjectsClient {
    private final Wallet.WalletOptions options;

    WalletObjectsClient(Wallet.WalletOptions options) {
        this.options = options;
    }

    public Task<Void> createWalletObjects(CreateWalletObjectsRequest request) {
        Log.i("WalletObjects", "Saved " + request.getLoyaltyWalletObject()
                + " (environment " + options.environment + ")");
        return Tasks.forResult(null);
    }
}

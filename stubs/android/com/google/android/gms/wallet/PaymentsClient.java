// Stand-in for play-services-wallet's com.google.android.gms.wallet.PaymentsClient (not served
// here). There is no Google Pay on the machines this runs on, so isReadyToPay answers not ready.
// Test hook: test code may set PaymentsClient.readyToPay = true; the answer is then ready for any
// request that allows at least one payment method.
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    /** Whether a user can pay with Google Pay here; only test code sets it. */
    public static volatile boolean readyToPay = false;

    PaymentsClient() {
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(readyToPay && !request.getAllowedPaymentMethods().isEmpty());
    }
}

// Stand-in for play-services-wallet's com.google.android.gms.wallet.CreateWalletObjectsRequest (not
// served here): a request to save one loyalty object.
package com.google.android.gms.wallet;

public final class CreateWalletObjectsRequest {
    private final LoyaltyWalletObject loyaltyWalletObject;

    public CreateWalletObjectsRequest(LoyaltyWalletObject loyaltyWalletObject) {
        this.loyaltyWalletObject = loyaltyWalletObject;
    }

    public LoyaltyWalletObject getLoyaltyWalletObject() {
        return loyaltyWalletObject;
    }
}

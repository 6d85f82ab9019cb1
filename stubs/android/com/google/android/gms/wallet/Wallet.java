// Stand-in for play-services-wallet's com.google.android.gms.wallet.Wallet (not served here): makes
// the payments client (Google Pay readiness) and the wallet objects client (saving a loyalty
// card), each with its options.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Context;

public final class Wallet {
    private Wallet() {
    }

    /**
     * Context and options are ignored here, unlike play-services-wallet, where the options'
     * environment picks the Google Pay backend the client uses.
     */
    public static PaymentsClient getPaymentsClient(Context context, WalletOptions options) {
        return new PaymentsClient();
    }

    public static WalletObjectsClient getWalletObjectsClient(Activity activity, WalletOptions options) {
        return new WalletObjectsClient(options);
    }

    public static final class WalletOptions {
        public final int environment;
        public final int theme;

        WalletOptions(int environment, int theme) {
            this.environment = environment;
            this.theme = theme;
        }

        public static final class Builder {
            private int environment = WalletConstants.ENVIRONMENT_PRODUCTION;
            private int theme = WalletConstants.THEME_LIGHT;

            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            public Builder setTheme(int theme) {
                this.theme = theme;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(environment, theme);
            }
        }
    }
}

// Stand-in for Fabric's io.fabric.sdk.android.Fabric (not served here). RofoApplication builds it
// with Fabric.Builder(context).kits(Crashlytics()).build() and registers it with Fabric.with();
// the process then keeps that one instance and its kits.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Fabric {
    private static volatile Fabric singleton;

    private final List<Kit> kits;

    Fabric(List<Kit> kits) {
        this.kits = kits;
    }

    /** Registers the instance for the process; a later call keeps the first instance. */
    public static synchronized Fabric with(Fabric fabric) {
        if (singleton == null) {
            singleton = fabric;
            for (Kit kit : fabric.kits) {
                Log.i("Fabric", "Initialized kit " + kit.getClass().getName());
            }
        }
        return singleton;
    }

    public static class Builder {
        private List<Kit> kits = Collections.emptyList();

        public Builder(Context context) {
        }

        public Builder kits(Kit... kits) {
            this.kits = Arrays.asList(kits);
            return this;
        }

        public Fabric build() {
            return new Fabric(kits);
        }
    }
}

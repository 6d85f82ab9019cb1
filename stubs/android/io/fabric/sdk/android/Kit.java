// Stand-in for Fabric's io.fabric.sdk.android.Kit (not served here): the base of the kits that
// Fabric.Builder.kits() takes. Crashlytics is the only one the app uses.
package io.fabric.sdk.android;

public abstract class Kit {
}

// Stands in for the Android data binding runtime (androidx.databinding:databinding-runtime).
package androidx.databinding;

/** Holder of binding adapter instances; the app's adapters are all static, so it is empty. */
public interface DataBindingComponent {
}

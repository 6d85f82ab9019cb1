// Stands in for the Android data binding runtime (androidx.databinding:databinding-runtime).
package androidx.databinding;

import java.util.concurrent.CopyOnWriteArrayList;

/** An Observable that tells its callbacks which property id changed; safe to notify from any thread. */
public class BaseObservable implements Observable {
    private final transient CopyOnWriteArrayList<OnPropertyChangedCallback> mCallbacks = new CopyOnWriteArrayList<>();

    public BaseObservable() {
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        mCallbacks.addIfAbsent(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        mCallbacks.remove(callback);
    }

    /** Calls every callback with this object and fieldId (a BR id; 0 means all properties). */
    public void notifyPropertyChanged(int fieldId) {
        for (OnPropertyChangedCallback callback : mCallbacks) {
            callback.onPropertyChanged(this, fieldId);
        }
    }
}

package com.lanvoto.roforewards.application

import androidx.databinding.BaseObservable
import kotlin.reflect.KProperty

/**
 * A class to handle automatically refreshing fields when their underlying data changes.  This is not annotated with @Bindable; the
 * caller specifies which fields should be updated when this field is updated.
 */
class DataBinding<T>(
    var value: T,
    private vararg val ids: Int
) {
    /**
     * Reads return the stored value directly; no notification is sent, so getters stay cheap
     * inside bindings.
     */
    operator fun getValue(observable: BaseObservable, property: KProperty<*>): T {
        return value
    }

    operator fun setValue(observable: BaseObservable, property: KProperty<*>, t: T) {
        // Store before notifying so observers that re-read the property see the new value.
        value = t
        // Every listed id is notified on each assignment, even when the value is unchanged; with
        // no ids nothing refreshes.
        ids.forEach { observable.notifyPropertyChanged(it) }
    }
}

/*
 * Exposes each LocationFilter option as a bindable Boolean for two-way data binding. Getters read
 * straight from the wrapped filter. Setters write into the filter and then raise a change notice
 * with the matching BR id. The filter object itself holds the state, so any other holder of the
 * same instance sees these changes.
 */
package com.lanvoto.roforewards.viewmodel.locations

import androidx.databinding.Bindable
import com.brasalor.LanvoTo4.BR
import com.lanvoto.roforewards.model.LocationFilter
import com.lanvoto.roforewards.ui.common.viewmodel.ViewModel

class LocationFilterViewModel(var filter: LocationFilter): ViewModel() {

    /**
     * Getter, setter and change notice share the bindable name hasChicken.
     */
    @get:Bindable
    var hasChicken: Boolean
        get() = filter.hasChicken
        set(value) {
            filter.hasChicken = value
            notifyPropertyChanged(BR.hasChicken)
        }

    @get:Bindable
    var hasGas: Boolean
        get() = filter.hasGas
        set(value) {
            filter.hasGas = value
            notifyPropertyChanged(BR.hasGas)
        }

    @get:Bindable
    var hasDiesel: Boolean
        get() = filter.hasDiesel
        set(value) {
            filter.hasDiesel = value
            notifyPropertyChanged(BR.hasDiesel)
        }

    @get:Bindable
    var hasElectric: Boolean
        get() = filter.hasElectric
        set(value) {
            filter.hasElectric = value
            notifyPropertyChanged(BR.hasElectric)
        }

    @get:Bindable
    var isOpen24Hours: Boolean
        get() = filter.isOpen24Hours
        set(value) {
            filter.isOpen24Hours = value
            // The id is open24Hours, not isOpen24Hours, because data binding drops the "is" prefix
            // of a Boolean getter when naming the property.
            notifyPropertyChanged(BR.open24Hours)
        }

    @get:Bindable
    var hasCarWash: Boolean
        get() = filter.hasCarWash
        set(value) {
            filter.hasCarWash = value
            notifyPropertyChanged(BR.hasCarWash)
        }


}

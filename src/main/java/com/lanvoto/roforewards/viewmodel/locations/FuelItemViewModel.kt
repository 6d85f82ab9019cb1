/*
 * Wraps one Fuel record for a list row and maps its fuelCode to a FuelType. Unrecognised codes
 * give null, which callers use to drop the record; isLastItem is left for the owner to set.
 */
package com.lanvoto.roforewards.viewmodel.locations

import com.lanvoto.roforewards.model.Fuel
import com.lanvoto.roforewards.ui.common.viewmodel.ViewModel

class FuelItemViewModel(val fuel: Fuel): ViewModel() {

    enum class FuelType {
        REGULAR_87,
        REGULAR_89,
        REGULAR_93,
        DIESEL,
        DEF,
        KEROSENE
    }

    var isLastItem: Boolean = false

    val fuelType: FuelType?
        get() {
            var type: FuelType? = null

            // The match is exact and case-sensitive: "DSL" gives DIESEL, but "dsl" or any unlisted
            // code leaves type null.
            if (fuel.fuelCode == "87") {
                type = FuelType.REGULAR_87
            }
            else if (fuel.fuelCode == "89") {
                type = FuelType.REGULAR_89
            }
            else if (fuel.fuelCode == "93") {
                type = FuelType.REGULAR_93
            }
            else if (fuel.fuelCode == "DSL") {
                type = FuelType.DIESEL
            }

            return type
        }


}

package com.lanvoto.roforewards.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The switches of the location filter screen; every flag starts off, so a new filter keeps every
 * location. It travels to and from that screen as "PARCEL_LOCATION_PARCEL".
 */
class LocationFilter(
        var hasChicken: Boolean = false,
        var hasGas: Boolean = false,
        var hasDiesel: Boolean = false,
        var hasElectric: Boolean = false,
        var isOpen24Hours: Boolean = false,
        var hasCarWash: Boolean = false
) : Parcelable {

    /**
     * Fields are read in the order writeToParcel writes them.
     */
    constructor(source: Parcel) : this() {
        hasChicken = source.readInt() != 0
        hasGas = source.readInt() != 0
        hasDiesel = source.readInt() != 0
        hasElectric = source.readInt() != 0
        isOpen24Hours = source.readInt() != 0
        hasCarWash = source.readInt() != 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (hasChicken) 1 else 0)
        dest.writeInt(if (hasGas) 1 else 0)
        dest.writeInt(if (hasDiesel) 1 else 0)
        dest.writeInt(if (hasElectric) 1 else 0)
        dest.writeInt(if (isOpen24Hours) 1 else 0)
        dest.writeInt(if (hasCarWash) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocationFilter> {
            override fun createFromParcel(source: Parcel): LocationFilter {
                return LocationFilter(source)
            }

            override fun newArray(size: Int): Array<LocationFilter?> {
                return arrayOfNulls(size)
            }
        }
    }
}

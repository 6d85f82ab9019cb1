/*
 * Holds a reward that Gson fills from JSON, keeping its start and expiry times as strings and
 * turning them into Date values on each read. Parsing uses a fixed US-locale pattern, and a string
 * that fails to parse yields a date DEFAULT_EXPIRATION_DURATION_DAYS after the current moment. The
 * class is Parcelable: writeToParcel and the Parcel constructor must handle the seven fields in
 * the same order and types, and CREATOR rebuilds instances through that constructor.
 */
package com.lanvoto.roforewards.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import timber.log.Timber

class Reward(
        @SerializedName("id")
        var id: Long = 0,

        @SerializedName("name")
        var name: String = "",

        @SerializedName("description")
        var description: String = "",

        @SerializedName("imageUrl")
        var imageUrl: String = "",

        @SerializedName("pointCost")
        var pointCost: Int = 0,

        @SerializedName("startedAt")
        var startDateString: String = "",

        @SerializedName("expiresAt")
        var endDateString: String = ""
) : Parcelable {

    /**
     * This is recomputed on every read, so for an unparseable string two reads return fallback
     * dates that differ by the time elapsed between them.
     */
    val startDate: Date
        get() = getDateFromDateString(startDateString)
    val expiresDate: Date
        get() = getDateFromDateString(endDateString)

    // Falls back to one year from now when the string can't be parsed
    private fun getDateFromDateString(dateString: String): Date {
        // Pattern uses a 12-hour clock with the server's English AM/PM marker, so "03/01/2024
        // 02:30:00 PM" parses as 14:30 in the device's default time zone, whatever its language.
        val dateFormat = SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US)
        var date: Date
        // The date starts as now plus 365 days, and that value is returned only when parse throws.
        date = Calendar.getInstance().run {
            add(Calendar.DAY_OF_YEAR, DEFAULT_EXPIRATION_DURATION_DAYS)
            time
        }

        try {
            date = dateFormat.parse(dateString)
        } catch (e: Exception) {
            Timber.d("Date parsing error!")
        }

        return date
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them, and each !! throws if a
     * string comes back null.
     */
    constructor(source: Parcel) : this() {
        id = source.readLong()
        name = source.readString()!!
        description = source.readString()!!
        imageUrl = source.readString()!!
        pointCost = source.readInt()
        startDateString = source.readString()!!
        endDateString = source.readString()!!
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(imageUrl)
        dest.writeInt(pointCost)
        dest.writeString(startDateString)
        dest.writeString(endDateString)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        const val DEFAULT_EXPIRATION_DURATION_DAYS: Int = 365

        @JvmField
        val CREATOR = object : Parcelable.Creator<Reward> {
            override fun createFromParcel(source: Parcel): Reward {
                return Reward(source)
            }

            override fun newArray(size: Int): Array<Reward?> {
                return arrayOfNulls(size)
            }
        }
    }
}

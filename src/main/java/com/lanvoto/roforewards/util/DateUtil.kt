/*
 * Converts between date-picker parts, "yyyy-MM-dd" strings and ages in whole years.
 */
package com.lanvoto.roforewards.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import timber.log.Timber

object DateUtil {
    fun getStringFromDateComponents(year: Int, month: Int, dayOfMonth: Int): String {
        // month starts with '0' so need to increase by 1
        val properMonth: String = String.format("%02d", (month + 1))
        // For example, month 11 and day 3 become "12" and "03".
        val properDay: String = String.format("%02d", dayOfMonth)

        return "$year-$properMonth-$properDay"
    }

    /**
     * A null or unparsable string falls back to today's date through getDOBDate, so the result is
     * 0.
     */
    fun getAge(dobString: String?): Int {
        val today: Calendar = Calendar.getInstance()
        today.time = Date()
        val dob: Calendar = Calendar.getInstance()
        dob.time = getDOBDate(dobString)
        val currentYear = today.get(Calendar.YEAR)
        val currentMonth: Int = today.get(Calendar.MONTH)
        val currentDay: Int = today.get(Calendar.DAY_OF_MONTH)
        val birthYear = dob.get(Calendar.YEAR)
        val birthMonth = dob.get(Calendar.MONTH)
        val birthDayOfMonth = dob.get(Calendar.DAY_OF_MONTH)

        var ageBasedOnYear = currentYear - birthYear

        // The year difference is cut by one until the birthday has come this year: birth month 5
        // day 20 against today month 5 day 10 gives one less.
        if (birthMonth > currentMonth) {
            ageBasedOnYear--    // havent yet had your nth birthday this year
        } else if (birthMonth == currentMonth && birthDayOfMonth > currentDay) {
            ageBasedOnYear--    // havent yet had yoyr nth birthday this month
        }

        return ageBasedOnYear
    }

    /**
     * Returns the current date whenever the input is null or fails to parse, and never throws.
     */
    fun getDOBDate(dobString: String?): Date {
        var date = Date()
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        if (dobString != null) {
            try {
                date = sdf.parse(dobString)
            } catch (e: Exception) {
                Timber.d("Date parsing error!")
            }
        }

        return date
    }
}

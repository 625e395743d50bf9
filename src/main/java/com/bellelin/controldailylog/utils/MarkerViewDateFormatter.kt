/*
 * Turns a chart x index into a 12-hour clock time in a given time zone.
 */
package com.bellelin.controldailylog.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object MarkerViewDateFormatter {

    /**
     * The wall-clock time of an x index, which counts steps of [step] minutes from midnight, in a
     * 12-hour form. Ex: 795 with step 1 gives "01:15 PM", and 1440 gives "12:00 AM".
     */
    @JvmStatic
    fun convertIndexToTime(timeZone: TimeZone, index: Int, step: Int): String {
        // Example: index 53 with step 15 is minute 795, which is 13:15.
        val minutes = index * step
        // Today's date in that zone with the time replaced; a lenient Calendar carries an hour of
        // 24 into the next midnight.
        val calendar = Calendar.getInstance(timeZone).apply {
            set(Calendar.HOUR_OF_DAY, minutes / 60)
            set(Calendar.MINUTE, minutes % 60)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // The AM/PM marker follows the device locale.
        val format = SimpleDateFormat("hh:mm a", Locale.getDefault())
        format.timeZone = timeZone
        return format.format(calendar.time)
    }
}

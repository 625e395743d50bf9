/*
 * Helpers for the chart screens: they turn a duty status into its localized short label, format a
 * span of minutes as hours and minutes, and read the current minute count from DateUtils as an
 * Int.
 */
package com.bellelin.eld.ui.chart

import android.content.Context
import com.bellelin.eld.R
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.utils.DateUtils
import java.util.Locale
import java.util.concurrent.TimeUnit

fun DriverStatus.getShortLabel(context: Context): String {
    val resId = when (this) {
        DriverStatus.Driving -> R.string.chart_short_state_driving
        DriverStatus.OnDuty -> R.string.chart_short_state_on_duty
        DriverStatus.OffDuty -> R.string.chart_short_state_off_duty
        DriverStatus.SleeperBerth -> R.string.chart_short_state_sleep
    }
    return context.getString(resId)
}

/**
 * Both arguments are read as minutes. For example, 135 minutes splits into 2 hours and 15 minutes,
 * giving "2h 15m". 60 gives "1h", 45 gives "45m", and equal times give "0m".
 */
fun getDuration(startTime: Long, endTime: Long): String {
    val diff = endTime - startTime
    val diffHours = TimeUnit.MINUTES.toHours(diff)
    val diffMins = diff - TimeUnit.HOURS.toMinutes(diffHours)
    return when {
        diffHours == 0L -> "%dm".format(Locale.US, diffMins)
        diffMins == 0L -> "%dh".format(Locale.US, diffHours)
        else -> "%dh %dm".format(Locale.US, diffHours, diffMins)
    }
}

fun getCurrentTimeInMinutesForToday(): Int {
    val time = DateUtils.getMinutes()
    return time.toInt()
}

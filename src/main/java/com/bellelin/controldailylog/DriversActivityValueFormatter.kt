/*
 * Gives the short label of a row of the daily-log grid, for use as the left axis's formatter.
 */
package com.bellelin.controldailylog

import com.bellelin.controldailylog.components.YAxis

/**
 * Names the rows of the daily-log grid. A row's value is its state's ordinal() + 1, so 1 is
 * OnDuty and 4 OffDuty; 0 is the oil-field waiting row.
 */
class DriversActivityValueFormatter : YAxis.ValueFormatter {

    /**
     * The value is truncated first, so 2.7 reads as row 2; a value past the last state gets an
     * empty label.
     */
    override fun getFormattedValue(value: Float): String =
        when (ChartDriverState.values().getOrNull(value.toInt() - 1)) {
            ChartDriverState.OnDuty -> "ON"
            ChartDriverState.Driving -> "D"
            ChartDriverState.SleepingBerth -> "SB"
            ChartDriverState.OffDuty -> "OFF"
            null -> if (value.toInt() == 0) "WT" else ""
        }
}

/*
 * Shared constants for the chart screens, including minimum lengths for location and note input
 * and the index range that covers one day.
 */
package com.bellelin.eld.ui.chart

object CommonChartValues {
    const val CHART_EMPTY_VALUE = ""
    const val LOCATION_MIN_LENGTH = 5
    const val NOTE_MIN_LENGTH = 4
    const val CO_DRIVER_ASSIGNED = "CODRIVER_ASSIGNED"
    const val CHART_VIEW_TIME: Long = 500
    const val HOURS_IN_DAY = 24
    const val MINS_IN_HOUR = 60
    const val CHART_START_INDEX = 0
    /**
     * One day in minutes: 0 + 60 × 24 = 1440.
     */
    const val CHART_END_INDEX = CHART_START_INDEX +(MINS_IN_HOUR * HOURS_IN_DAY)
    const val VALUE_ZERO = 0
    const val VALUE_ONE = 1
    const val VALUE_TWO = 2
    const val VALUE_THREE = 3
    const val VALUE_FOUR = 4
}

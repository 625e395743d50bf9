/*
 * Key names for the entry position, log id and log passed as extras.
 */
package com.bellelin.eld.ui.chart

object ExtraChartValues {
    const val EXTRA_ENTRY_POSITION = "extra_entry_position"
    const val EXTRA_LOG_ID = "extra_log_id"
    const val EXTRA_UD_LOG = "extra_ud_log"
}

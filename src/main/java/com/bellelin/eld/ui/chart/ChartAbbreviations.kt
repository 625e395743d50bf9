/*
 * Holds string constants for chart note prefixes and labels tied to special driving statuses; all
 * but one end in a space so further text can follow directly.
 */
package com.bellelin.eld.ui.chart

object ChartAbbreviations {
    const val YARD_MOVES_NOTE_ABBREVIATION = "YM "
    const val PERSONAL_USE_NOTE_ABBREVIATION = "PC "
    const val OIL_FIELD_WAITING_NOTE_ABBREVIATION = "OW "
    const val AG_EXEMPTION_ABBREVIATION = "AG "
    const val BIG_DAY_SHORT_HAUL = "Big-Day Short Haul"
    const val ADVERSE_DRIVING_CONDITION_NOTE_ABBREVIATION = "ADC "
    const val NON_DOT_TRIP_ABBREVIATION = "Non-DOT Trip "
}

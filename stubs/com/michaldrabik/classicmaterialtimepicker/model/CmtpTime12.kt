// Stand-in for the classicmaterialtimepicker library's 12-hour time (hour 1..12, minute, AM/PM).
package com.michaldrabik.classicmaterialtimepicker.model

data class CmtpTime12(val hour: Int, val minute: Int, val pmAm: PmAm) {

    enum class PmAm { AM, PM }

    // 0..23: 12 AM is 0, 12 PM is 12.
    internal val hourOfDay: Int
        get() = hour % 12 + if (pmAm == PmAm.PM) 12 else 0

    companion object {
        internal fun fromHourOfDay(hourOfDay: Int, minute: Int) = CmtpTime12(
            if (hourOfDay % 12 == 0) 12 else hourOfDay % 12,
            minute,
            if (hourOfDay < 12) PmAm.AM else PmAm.PM
        )
    }
}

/*
 * Holds string resource ids for alert labels and severity time texts, plus an empty-string
 * constant.
 */
package com.bellelin.eld.ui.violations

import com.bellelin.eld.R

object AlertConstants {
    const val PWCM = R.string.alert_pwcm
    const val DRCM = R.string.alert_drcm
    const val PCM = R.string.alert_pcm
    const val ESCM = R.string.alert_escm
    const val DTCM = R.string.alert_dtcm
    const val DIAGNOSTIC_UNIDENTIFIED = R.string.alert_ud

    /**
     * Severity levels P0 to P3 map to duration texts that grow from two minutes to one hour.
     */
    const val P0_SEVERITY_TEXT = R.string.two_minutes
    const val P1_SEVERITY_TEXT = R.string.five_minutes
    const val P2_SEVERITY_TEXT = R.string.thirty_minutes
    const val P3_SEVERITY_TEXT = R.string.one_hour

    const val EMPTY_STRING = """"""
}

/*
 * Tells how a log location was entered; get maps the stored text to a constant, turning null or
 * unknown text into Manually.
 */
package com.bellelin.eldcore.eldmanager.dailylog.model

enum class DailyLogLocationEntryType(val value: String) {
    Manually("MANUALLY"),
    Auto("AUTO"),
    Pcm("PCM");

    companion object {
        fun get(value: String?) =
            when (value) {
                Manually.value -> Manually
                Auto.value -> Auto
                Pcm.value -> Pcm
                else -> Manually
            }
    }
}

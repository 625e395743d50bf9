/*
 * Lists the daily log states; each constant's value string is the same as its name.
 */
package com.bellelin.eldcore.eldmanager.dailylog.model

enum class DailyLogStatus(val value: String) {
    INCOMPLETE("INCOMPLETE"),
    SIGNED("SIGNED"),
    PENDING("PENDING"),
    TRANSITIVE("TRANSITIVE"),
    REJECTED("REJECTED"),
    CODRIVER_ASSIGNED("CODRIVER_ASSIGNED"),
    CODRIVER_REJECTED("CODRIVER_REJECTED"),
}

/*
 * Names the two daily log decisions, each carrying an uppercase string in value.
 */
package com.bellelin.eldcore.eldmanager.dailylog.model.network

enum class ApproveDailyLogAction(val value: String) {
    Approve("APPROVE"),
    Reject("REJECT")
}

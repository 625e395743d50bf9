/*
 * Shared constant values for the ELD manager; DAY_END_TIME evaluates to 1440.
 */
package com.bellelin.eldcore.eldmanager.models

object EldManagerConstants {
    const val SERVICE_ID = 999
    const val TAG_ELD = "ELD"
    const val MIN_TIME_TO_SPLIT_LOG = 5L
    const val INTERVAL_INCOMPLETE_DAILY_LOG_SYNC = 30L
    const val DAY_END_TIME = 60 * 24L
}

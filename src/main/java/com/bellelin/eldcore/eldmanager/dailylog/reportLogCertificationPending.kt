package com.bellelin.eldcore.eldmanager.dailylog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reports on the main thread whether the daily log is not yet signed
 */
suspend fun DailyLogManager.reportLogCertificationPending(result: (Boolean) -> Unit) {
    // The signed-state check also runs on the main thread, not the caller's.
    withContext(Dispatchers.Main) { result.invoke(isDailyLogNotSigned()) }
}

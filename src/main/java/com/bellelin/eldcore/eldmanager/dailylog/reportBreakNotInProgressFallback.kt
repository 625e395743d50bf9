/*
 * Reports false to the callback immediately, with no dispatcher change and no suspension.
 */
package com.bellelin.eldcore.eldmanager.dailylog

suspend fun reportBreakNotInProgressFallback(result: (Boolean) -> Unit) {
    result.invoke(false)
}

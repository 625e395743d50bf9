/*
 * Suspending helper that reports true to the callback straight away, without switching context.
 */
package com.bellelin.eldcore.eldmanager.dailylog

suspend fun reportBreakInProgress(result: (Boolean) -> Unit) {
    result.invoke(true)
}

/*
 * Suspending helper that reports false to the callback at once, without switching dispatcher.
 */
package com.bellelin.eldcore.eldmanager.dailylog

suspend fun reportBreakNotInProgress(result: (Boolean) -> Unit) {
    result.invoke(false)
}

/*
 * Reports false to the callback right away, on the caller's coroutine context, without switching.
 */
package com.bellelin.eldcore.eldmanager.dailylog

suspend fun reportBreakNotInProgressAlt(result: (Boolean) -> Unit) {
    result.invoke(false)
}

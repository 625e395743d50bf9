package com.bellelin.eldcore.eldmanager.dailylog

/**
 * Singleton callback that discards its Long argument and holds no state.
 */
internal object IgnoredLongCallback : (Long) -> Unit {
    override fun invoke(p1: Long) {
        //Do nothing, just ignore
    }
}

/*
 * Ignores its Boolean argument, so invoking it has no effect.
 */
package com.bellelin.eldcore.eldmanager

object SyncLogHistoryCallback: (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // noop
    }
}

/*
 * Completion handler that ignores its Boolean result; malfunction entries are created with it.
 */
package com.bellelin.eldcore.eldmanager

object SetMalfunctionListenerNoOpCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // no op
    }
}

/*
 * Completion handler that discards its Boolean result without acting on it.
 */
package com.bellelin.eldcore.eldmanager

object StopCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // noop
    }
}

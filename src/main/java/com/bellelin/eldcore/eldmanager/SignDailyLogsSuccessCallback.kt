/*
 * Wraps a no-argument success handler and calls it unchanged when invoked.
 */
package com.bellelin.eldcore.eldmanager

class SignDailyLogsSuccessCallback(private val onSuccess: () -> Unit) : () -> Unit {

    override fun invoke() {
        onSuccess()
    }
}

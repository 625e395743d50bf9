package com.bellelin.eldcore.eldmanager

/**
 * Forwards the error message unchanged.
 */
class SignDailyLogsErrorCallback(private val onError: (String) -> Unit) : (String) -> Unit {

    override fun invoke(error: String) {
        onError(error)
    }
}

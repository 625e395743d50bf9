package com.bellelin.eldcore.eldmanager

/**
 * Forwards the error message unchanged. It may be null.
 */
class SignDailyLogsErrorCallback(private val onError: (String?) -> Unit) : (String?) -> Unit {

    override fun invoke(error: String?) {
        onError(error)
    }
}

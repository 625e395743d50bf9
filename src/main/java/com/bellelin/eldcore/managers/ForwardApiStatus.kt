/*
 * Wraps a status callback as a function object, forwarding the success flag and response
 * unchanged.
 */
package com.bellelin.eldcore.managers

class ForwardApiStatus(
    private val isApiSuccess: (Boolean, String?) -> Unit
) : (Boolean, String?) -> Unit {

    override fun invoke(isSuccess: Boolean, response: String?) {
        isApiSuccess(
            isSuccess,
            response
        )
    }
}

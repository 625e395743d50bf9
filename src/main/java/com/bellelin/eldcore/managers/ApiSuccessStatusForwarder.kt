/*
 * Reports the constructor's success flag, with a null message, whenever called; the incoming
 * isSaved value is ignored.
 */
package com.bellelin.eldcore.managers

class ApiSuccessStatusForwarder(
    private val apiSuccessStatus: (Boolean, String?) -> Unit,
    private val success: Boolean,
) : (Boolean) -> Unit {
    override fun invoke(isSaved: Boolean) {
        apiSuccessStatus(success, null)
    }
}

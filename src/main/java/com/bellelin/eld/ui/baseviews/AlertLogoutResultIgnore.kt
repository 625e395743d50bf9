/*
 * Logout result callback that drops both the success flag and the message.
 */
package com.bellelin.eld.ui.baseviews

internal object AlertLogoutResultIgnore : (Boolean, String?) -> Unit {
    override fun invoke(isSuccess: Boolean, message: String?) {}
}

/*
 * Callback taking a success flag and a nullable message, ignoring both.
 */
package com.bellelin.eld.ui.baseviews

internal object HandleLogoutResultIgnore : (Boolean, String?) -> Unit {
    override fun invoke(isSuccess: Boolean, message: String?) {}
}

/*
 * Carries the outcome of a logout action; openUdLogs is false unless given.
 */
package com.bellelin.eld.logout

data class LogoutActionResponse(
    val isLoggedOut: Boolean,
    val openLogs: Boolean,
    val cancelled: Boolean,
    val msg: String?,
    val responseCode: Int,
    val openUdLogs:Boolean = false
)

/*
 * Performs a logout when invoked. With callLogoutApi set, it shows the loader and passes control
 * to LogoutHelper, and AlertLogoutResultIgnore discards the result. Otherwise it goes straight to
 * the login screen and finishes the activity.
 */
package com.bellelin.eld.ui.baseviews

import com.bellelin.eld.logout.LogoutHelper
import com.bellelin.eld.ui.login.Util

internal class AlertLogoutAction(private val callLogoutApi: Boolean, private val activity: BaseActivity) : () -> Unit {
    override fun invoke() {
        if (callLogoutApi) {
            activity.showLoader()
            // The second parameter of logout keeps its default value
            LogoutHelper.logout(activity) { isSuccess, message -> AlertLogoutResultIgnore(isSuccess, message) }
        } else {
            // Navigation starts before finish, so the login screen opens before this activity
            // closes.
            Util.navigateToLogin(activity, true)
            activity.finish()
        }
    }
}

/*
 * Sends the user back to the login screen in a fresh task, optionally wiping violation indicators
 * and user data first.
 */
package com.bellelin.eld.ui.login

import android.content.Context
import android.content.Intent
import com.bellelin.eld.ClutchApp
import com.bellelin.eld.ui.violations.AlertAndViolationsIndicator

object Util {
    fun navigateToLogin(context: Context?, clearUserData: Boolean = false) {
        // Clearing runs before the launch, so a null context still clears the data but starts
        // nothing.
        if (clearUserData) {
            AlertAndViolationsIndicator.clear()
            ClutchApp.instance.clearUserData()
        }
        val intent = Intent(context, LoginActivity::class.java)
        //Current task gets finished as soon as launched activity get launched.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context?.startActivity(intent)

    }
}

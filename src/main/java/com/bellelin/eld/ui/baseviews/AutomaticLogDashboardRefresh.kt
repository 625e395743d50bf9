/*
 * Boolean callback that acts only when a log was saved. It then reloads the initial driver status
 * on the dashboard fragment.
 */
package com.bellelin.eld.ui.baseviews

import com.bellelin.eld.ui.dashboard.DashboardFragment

internal class AutomaticLogDashboardRefresh(private val activity: BaseActivity) : (Boolean) -> Unit {
    override fun invoke(logSaved: Boolean) {
        if (logSaved) {
            (activity.supportFragmentManager.findFragmentByTag("DashboardFragment") as? DashboardFragment)?.setInitialDriverStatus()
        }
    }
}

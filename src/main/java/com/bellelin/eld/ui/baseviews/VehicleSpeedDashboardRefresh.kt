/*
 * Boolean callback that reloads the dashboard fragment's initial driver status when a log was
 * saved. It behaves the same as AutomaticLogDashboardRefresh.
 */
package com.bellelin.eld.ui.baseviews

import com.bellelin.eld.ui.dashboard.DashboardFragment

internal class VehicleSpeedDashboardRefresh(private val activity: BaseActivity) : (Boolean) -> Unit {
    override fun invoke(logSaved: Boolean) {
        // A false value, or no DashboardFragment under that tag, leaves everything unchanged.
        if (logSaved) {
            (activity.supportFragmentManager.findFragmentByTag("DashboardFragment") as? DashboardFragment)?.setInitialDriverStatus()
        }
    }
}

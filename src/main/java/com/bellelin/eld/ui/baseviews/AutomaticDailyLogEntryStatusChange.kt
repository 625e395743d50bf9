/*
 * Handles an automatic driver status change. It logs the new status, then calls the activity's
 * findFragmentByTag for the dashboard tag with AutomaticLogDashboardRefresh as the Boolean
 * callback. The hasConnection flag is not read.
 */
package com.bellelin.eld.ui.baseviews

import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.utils.LogUtil

internal class AutomaticDailyLogEntryStatusChange(private val driverStatus: DriverStatus, private val activity: BaseActivity) : (Boolean) -> Unit {
    override fun invoke(hasConnection: Boolean) {
        LogUtil.d("DEBUG", "Automatic status change to $driverStatus - ELD")
        activity.findFragmentByTag(
            "DashboardFragment",
            AutomaticLogDashboardRefresh(activity),
        )
    }
}

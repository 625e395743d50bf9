/*
 * Passes today's last daily log entry on to the caller, then pushes that entry's driver status and
 * status modifier into the manager's vehicle state.
 */
package com.bellelin.eldcore.eldmanager

import com.bellelin.eldcore.eldmanager.dailylog.DailyLogUtils
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLogEntry
import com.bellelin.eldcore.models.DriverStatus

class GetLastDailyLogEntryForTodayCallback (
    private val result: (DailyLogEntry?) -> Unit,
    private val manager: SDKManager
    ) : (DailyLogEntry?) -> Unit {

    override fun invoke(entry: DailyLogEntry?) {
        result(entry)

        // On null, only the caller is notified and the vehicle state stays as it was.
        entry?.let {
            val driverStatus = DriverStatus.get(it.driverState)
            val driverStatusModifier = DailyLogUtils.getDriverStatusModifier(it)
            manager.updateDriverStatusInVehicleState(driverStatus, driverStatusModifier)
        }

    }
}

/*
 * Completion handler for an automatic status change that publishes whether the new status is
 * Driving and then clears both of the manager's auto-switch flags.
 */
package com.bellelin.eldcore.eldmanager

import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.utils.LogUtil

class CreateNewAutomaticDailyLogEntryCallback(
    private val driverStatus: DriverStatus,
    private val manager: SDKManager
) : (Boolean) -> Unit {
    /**
     * The Boolean outcome is never read, so the Driving flag is posted and both flags are cleared
     * even when no entry was created.
     */
    override fun invoke(value: Boolean) {
        LogUtil.d("DEBUG", "Automatic status change to $driverStatus - ELD")
        VehicleState.movedToDriving.postValue(driverStatus == DriverStatus.Driving)
        manager.hasStartedAutoDrivingSwitchLogic = false
        LogUtil.d(
            "Auto_Switch",
            "createNewDailyLogEntry hasStartedAutoDrivingSwitchLogic: ${manager.hasStartedAutoDrivingSwitchLogic} | Thread: ${Thread.currentThread().id}")
        manager.hasStartedAutoOndutySwitchLogic = false
        LogUtil.d(
            "Auto_Switch",
            "createNewDailyLogEntry hasStartedAutoOndutySwitchLogic: ${manager.hasStartedAutoOndutySwitchLogic} | Thread: ${Thread.currentThread().id}")
    }
}

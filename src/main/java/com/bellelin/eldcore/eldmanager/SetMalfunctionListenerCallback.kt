/*
 * Decides whether a reported malfunction or diagnostic gets recorded, based on the last daily log
 * value that carries a malfunction. The manager's malfunction analyzer compares that value with
 * the new malfunction. If it says yes, a new daily log value is created from the current driver
 * status, the latest location address and the ELD hardware data, with the malfunction code
 * attached. If it says no, the code only logs that the entry already exists.
 */
package com.bellelin.eldcore.eldmanager

import android.content.Context

import com.bellelin.eldcore.eldmanager.dailylog.model.DailyLogLocationEntryType
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLogValue
import com.bellelin.eldcore.eldmanager.malfunction.MalfunctionType
import com.bellelin.eldcore.models.DailyLogValueType
import com.bellelin.eldcore.models.EldMalfunction
import com.bellelin.eldcore.utils.LogUtil

class SetMalfunctionListenerCallback (
    private val manager: SDKManager,
    private val newMalfunction: EldMalfunction,
    private val context: Context) : (DailyLogValue?) -> Unit {
    override fun invoke(value: DailyLogValue?) {
        LogUtil.d("${SDKManager::class.java.simpleName}", "lastDailyLogValueWithMalfunction: $value.")

        val shouldAddNewMalfunctionEvent =
            manager.malfunctionAnalyzer.shouldAddNewMalfunctionEvent(value, newMalfunction)
        if (shouldAddNewMalfunctionEvent) {
            // Recording stops silently, with no log line, when there is no current driver status
            // or when the malfunction has no daily log value type.
            val driverStatus = VehicleState.driverStatus.value ?: return
            val event = newMalfunction.dailyLogValueType ?: return
            LogUtil.d("${SDKManager::class.java.simpleName}", "new Malfunction: $newMalfunction")
            LogUtil.d(
                "${SDKManager::class.java.simpleName}",
                "Malfunction ${newMalfunction.malfunctionOrDiagnosticCode} ${event.value} entered."
            )
            // A cleared code passes null instead of the diagnostic-triggered flag, and Position
            // malfunctions get the Pcm location entry type instead of Auto. Completion is
            // discarded through the no-op callback.
            manager.createNewDailyLogValue(
                driverStatus,
                manager.locationManager.getLatestLocationAddress(context),
                null,
                VehicleState.eldHardwareData.value,
                event,
                newMalfunction.malfunctionOrDiagnosticCode,
                SetMalfunctionListenerNoOpCallback,
                if (newMalfunction.dailyLogValueType == DailyLogValueType.ELD_MALFUNCTION_CLEARED_CODE) null else
                    newMalfunction.getIsDiagnosticTriggered(),
                if (newMalfunction.malfunctionType == MalfunctionType.Position) DailyLogLocationEntryType.Pcm else
                    DailyLogLocationEntryType.Auto
            )
        } else {
            LogUtil.d(
                "${SDKManager::class.java.simpleName}",
                "new Malfunction: $newMalfunction"
            )
            LogUtil.d(
                "${SDKManager::class.java.simpleName}",
                "Malfunction ${newMalfunction.malfunctionOrDiagnosticCode} not entered. Already exists in database."
            )
        }

    }
}

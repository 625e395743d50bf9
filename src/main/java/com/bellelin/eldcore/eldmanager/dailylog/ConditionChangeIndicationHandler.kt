/*
 * Records a conditions-change event for a daily log when invoked as a (Long) -> Unit callback. It
 * skips recording if the shared reference holds STATE_NOT_CHANGED. The reference is read when
 * invoke runs, not when the handler is built, so a later change to the reference's element decides
 * what is saved. The save goes through DailyLogManager.saveDailyLogValueByEventType, and its
 * response is dropped through IgnoredLongCallbackNested.
 */
package com.bellelin.eldcore.eldmanager.dailylog

import android.location.Location
import com.bellelin.eldcore.eldmanager.dailylog.model.DailyLogLocationEntryType
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntryEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.eldmanager.hardware.model.HardwareData
import com.bellelin.eldcore.eldmanager.hardware.model.HwConnectionStatus
import com.bellelin.eldcore.models.ConditionsChange
import com.bellelin.eldcore.models.DailyLogValueType
import com.bellelin.eldcore.models.DriverStatus
import kotlin.jvm.internal.Ref

internal class ConditionChangeIndicationHandler(
    private val conditionChangeValue: Ref.ObjectRef<ConditionsChange>,
    private val manager: DailyLogManager,
    private val dailyLog: DailyLog,
    private val hardwareData: HardwareData,
    private val locationAddress: String?,
    private val location: Location?,
    private val newEntry: DailyLogEntryEntity?,
    private val previousEntry: DailyLogEntryEntity?,
    private val driverStatus: DriverStatus?,
    private val eldConnectionStatus: HwConnectionStatus?,
    private val locationEntryType: DailyLogLocationEntryType?,
) : (Long) -> Unit {
    /**
     * The Long argument is never used.
     */
    override fun invoke(p1: Long) {
        // takeIf returns null for STATE_NOT_CHANGED, so the save is skipped; inside apply, element
        // is the reference's current value.
        conditionChangeValue.takeIf { it.element != ConditionsChange.STATE_NOT_CHANGED }?.apply {
            // element must be non-null here, since its name is written as the saved value.
            manager.saveDailyLogValueByEventType(
                dailyLog,
                hardwareData,
                DailyLogValueType.CONDITIONS_CHANGE,
                element!!.name,
                locationAddress,
                location,
                newEntry,
                if (element == ConditionsChange.INDICATION_CLEARED) {
                    // When the indication is cleared, the status saved is looked up from the
                    // previous entry's driverState; otherwise the given driverStatus is used.
                    DriverStatus[previousEntry?.driverState]
                } else {
                    driverStatus
                },
                eldConnectionStatus,
                locationEntryType,
                IgnoredLongCallbackNested
            )
        }
    }
}

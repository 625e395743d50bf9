/*
 * Builds one daily log value for an event from the log, hardware readings, location and connection
 * state, then saves it through the manager and reports its id. The network log is converted to an
 * entity only to read its id and vehicle id. The current entry supplies the personal-use and
 * oil-field-waiting flags.
 */
package com.bellelin.eldcore.eldmanager.dailylog

import android.location.Location
import com.bellelin.eldcore.eldmanager.common.DateFormatter
import com.bellelin.eldcore.eldmanager.dailylog.model.DailyLogLocationEntryType
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntryEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.eldmanager.hardware.model.HardwareData
import com.bellelin.eldcore.eldmanager.hardware.model.HwConnectionStatus
import com.bellelin.eldcore.models.DailyLogValueType
import com.bellelin.eldcore.models.DriverStatus

internal fun dailyLogValueByEventType(
    dailyLog: DailyLog,
    hardwareData: HardwareData?,
    eventType: DailyLogValueType,
    eventValue: String?,
    address: String?,
    currentLog: DailyLogEntryEntity?,
    currentLocation: Location?,
    manager: DailyLogManager,
    hwConnectionStatus: HwConnectionStatus?,
    driverStatus: DriverStatus?,
    locationEntryType: DailyLogLocationEntryType?,
    dailyLogValueId: (Long) -> Unit
) {
    val log = DailyLogEntity(dailyLog)

    // Without hardware data, zero engine hours and zero odometer are recorded rather than leaving
    // them out.
    val engineHours = hardwareData?.engineHours ?: 0.0
    val odometer = hardwareData?.odometer ?: 0.0

    // A null value or address becomes an empty string. Without a current entry, both flags are
    // false. Without a location, longitude and latitude stay null. A null connection status is
    // recorded as NotStarted.
    val newValue = manager.createDailyLogValue(
        log.id,
        DateFormatter.getMinutes(),
        value = eventValue ?: "",
        type = eventType.value,
        location = address ?: "",
        engineHours,
        odometer,
        eventId = "",
        isPC = currentLog?.personalUse ?: false,
        isOW = currentLog?.oilFieldWaiting ?: false,
        longitude = currentLocation?.longitude,
        latitude = currentLocation?.latitude,
        timeZone = manager.userInfo.timeZone,
        driverStatus = driverStatus,
        locationEntryType = locationEntryType,
        eldState = hwConnectionStatus?.eldStatus
            ?: HwConnectionStatus.NotStarted.eldStatus,
        vehicleId = log.vehicleId
    )

    manager.saveDailyLogValue(newValue, dailyLogValueId)
}

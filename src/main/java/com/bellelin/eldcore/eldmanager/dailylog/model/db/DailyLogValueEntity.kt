/*
 * Holds one daily-log value event as a mutable record, built field by field or copied from a
 * network DailyLogValue. Each event carries its value, type, location, engine hours, odometer,
 * coordinates, time zone, driver state and ELD state.
 */
package com.bellelin.eldcore.eldmanager.dailylog.model.db

import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLogValue

/**
 * dailyLogId, personalUse and driverState have no defaults, so direct construction must pass them,
 * though each may be null.
 */
data class DailyLogValueEntity(
    var id: Long? = null,

    var dailyLogId: Long?,

    var time: Long? = null,

    var value: String? = null,

    var type: String? = null,

    var location: String? = null,

    var engineHours: Double? = null,

    var odometer: Double? = null,

    var eventId: String? = null,

    var personalUse: Boolean?,

    var oilFieldWaiting: Boolean? = null,

    var longitudeNew: Double? = null,

    var latitudeNew: Double? = null,

    var timeZone: String? = null,

    var driverState: String?,

    var locationEntryType: String? = null,

    var eldState: String? = null,

    var vehicleId: Int? = null,

    var dailyLogHistoryId: Long? = null
) {
    /**
     * Accepts a null source, in which case every copied field becomes null. dailyLogHistoryId is
     * never copied and stays null.
     */
    constructor(dailyLogValue: DailyLogValue?) : this(
        id = dailyLogValue?.id,
        dailyLogId = dailyLogValue?.dailyLogId,
        time = dailyLogValue?.time,
        value = dailyLogValue?.value,
        type = dailyLogValue?.type,
        location = dailyLogValue?.location,
        engineHours = dailyLogValue?.engineHours,
        odometer = dailyLogValue?.odometer,
        eventId = dailyLogValue?.eventId,
        personalUse = dailyLogValue?.personalUse,
        oilFieldWaiting = dailyLogValue?.oilFieldWaiting,
        longitudeNew = dailyLogValue?.longitudeNew,
        latitudeNew = dailyLogValue?.latitudeNew,
        timeZone = dailyLogValue?.timeZone,
        driverState = dailyLogValue?.driverState,
        locationEntryType = dailyLogValue?.locationEntryType,
        eldState = dailyLogValue?.eldState,
        vehicleId = dailyLogValue?.vehicleId
    )
}

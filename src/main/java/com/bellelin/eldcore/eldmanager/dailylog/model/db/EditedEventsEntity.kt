/*
 * Holds the stored form of an edited duty-status event, with every field nullable and mutable,
 * plus a constructor that copies a network EditedEvents into that form. The copy flattens the
 * coordinates into separate latitude and longitude fields, maps driverState through DriverStatus,
 * and leaves dailyLogHistoryId unset for the caller to fill in.
 */
package com.bellelin.eldcore.eldmanager.dailylog.model.db

import com.bellelin.eldcore.eldmanager.dailylog.model.network.EditedEvents
import com.bellelin.eldcore.models.DriverStatus

/**
 * Only dailyLogId has no default, so a direct call must always pass it, even as null. fromEld
 * defaults to false, but the secondary constructor passes the source value, which can be null.
 */
data class EditedEventsEntity(
        var id: Long? = null,

        var dailyLogId: Long?,

        var driverState: String? = null,

        var startTime: Long? = null,

        var endTime: Long? = null,

        var location: String? = null,

        var latitude: Double? = null,

        var longitude: Double? = null,

        var note: String? = null,

        var personalUse: Boolean? = null,

        var yardMoves: Boolean? = null,

        var oilFieldWaiting: Boolean? = null,

        var adverseDrivingCondition: Boolean? = null,

        var nonDotTripEnabled: Boolean? = null,

        var aGExemption: Boolean? = null,

        var eventId: String? = null,

        var engineHours: Double? = null,

        var odometer: Double? = null,

        var endEngineHours: Double? = null,

        var distance: Double? = null,

        var fromEld: Boolean? = false,

        var readOnly: Boolean? = null,

        var vehicleId: Int? = null,

        var driverId: Int? = null,

        var locationEntryType: String? = null,

        var assignerRole: String? = null,

        var malfunctionEventOccurred: Boolean? = null,

        var dataDiagnosticEventOccurred: Boolean? = null,

        var metadata: String? = null,

        var dailyLogHistoryId: Long? = null,

        var eventEditTime: Int? = null,

        var eventEditDate: String? = null,

        var eventRecord: String? = null,

        var eventReference: Int? = null,

        var isBigDayShortHaul: Boolean? = null

) {
    /**
     * A null editedEvents yields an entity whose fields are null apart from driverState, because
     * DriverStatus.get still runs with a null argument and its value is stored. Coordinates are
     * read by position, with index 0 as latitude and index 1 as longitude. For example, [41.8,
     * -87.6] gives latitude 41.8 and longitude -87.6. dailyLogHistoryId is always null here.
     */
    constructor(editedEvents: EditedEvents?) : this(
            id = editedEvents?.id,
            dailyLogId = editedEvents?.dailyLogId,
            driverState = DriverStatus.get(editedEvents?.driverState).value,
            startTime = editedEvents?.startTime,
            endTime = editedEvents?.endTime,
            location = editedEvents?.location,
            latitude = editedEvents?.coordinates?.get(0),
            longitude = editedEvents?.coordinates?.get(1),
            note = editedEvents?.note,
            personalUse = editedEvents?.personalUse,
            yardMoves = editedEvents?.yardMoves,
            oilFieldWaiting = editedEvents?.oilFieldWaiting,
            adverseDrivingCondition = editedEvents?.adverseDrivingCondition,
            nonDotTripEnabled = editedEvents?.nonDotTripEnabled,
            aGExemption = editedEvents?.aGExemption,
            eventId = editedEvents?.eventId,
            engineHours = editedEvents?.engineHours,
            odometer = editedEvents?.odometer,
            endEngineHours = editedEvents?.endEngineHours,
            distance = editedEvents?.distance,
            fromEld = editedEvents?.fromEld,
            readOnly = editedEvents?.readOnly,
            vehicleId = editedEvents?.vehicleId,
            driverId = editedEvents?.driverId,
            locationEntryType = editedEvents?.locationEntryType,
            assignerRole = editedEvents?.assignerRole,
            malfunctionEventOccurred = editedEvents?.malfunctionEventOccurred,
            dataDiagnosticEventOccurred = editedEvents?.dataDiagnosticEventOccurred,
            metadata = editedEvents?.metadata,
            dailyLogHistoryId = null,
            eventEditTime = editedEvents?.eventEditTime,
            eventEditDate = editedEvents?.eventEditDate,
            eventRecord = editedEvents?.eventRecord,
            eventReference = editedEvents?.eventReference,
            isBigDayShortHaul = editedEvents?.isBigDayShortHaul
    )
}

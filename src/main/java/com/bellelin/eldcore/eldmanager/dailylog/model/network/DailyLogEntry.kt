/*
 * Holds one daily log entry in the JSON shape used over the network, with each property bound to
 * its JSON key by Gson's SerializedName. Several keys differ from the Kotlin names, such as
 * adverseCondition for adverseDrivingCondition and malfunctionIndicatorStatus for
 * malfunctionEventOccurred, so renaming a property leaves the wire format unchanged, but editing
 * an annotation changes it. A secondary constructor builds the object from the database entity. It
 * copies most fields one to one and reshapes two of them: the coordinates and the edited entry
 * ids.
 */
package com.bellelin.eldcore.eldmanager.dailylog.model.network

import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntryEntity
import com.google.gson.annotations.SerializedName

/**
 * Every field except isIncorrect is nullable. Without an argument, fromEld and readOnly default to
 * false, eventRecord to "1" and isIncorrect to false; the other fields default to null.
 */
data class DailyLogEntry(@SerializedName("id") var id: Long? = null,
                         @SerializedName("dailyLogId") var dailyLogId: Long? = null,
                         @SerializedName("driverState") var driverState: String? = null,
                         @SerializedName("startTime") var startTime: Long? = null,
                         @SerializedName("endTime") var endTime: Long? = null,
                         @SerializedName("location") var location: String? = null,
                         @SerializedName("coordinates") var coordinates: List<Double>? = null,
                         @SerializedName("note") var note: String? = null,
                         @SerializedName("personalUse") var personalUse: Boolean? = null,
                         @SerializedName("yardMoves") var yardMoves: Boolean? = null,
                         @SerializedName("oilFieldWaiting") var oilFieldWaiting: Boolean? = null,
                         @SerializedName("adverseCondition") var adverseDrivingCondition: Boolean? = null,
                         @SerializedName("nonDotTrip") var nonDotTripEnabled: Boolean? = null,
                         @SerializedName("agExemption") var aGExemption: Boolean? = null,
                         @SerializedName("eventId") var eventId: String? = null,
                         @SerializedName("engineHours") var engineHours: Double? = null,
                         @SerializedName("odometer") var odometer: Double? = null,
                         @SerializedName("endEngineHours") var endEngineHours: Double? = null,
                         @SerializedName("distance") var distance: Double? = null,
                         @SerializedName("fromEld") var fromEld: Boolean? = false,
                         @SerializedName("readOnly") var readOnly: Boolean? = false,
                         @SerializedName("vehicleId") var vehicleId: Int? = null,
                         @SerializedName("driverId") var driverId: Int? = null,
                         @SerializedName("locationEntryType") var locationEntryType: String? = null,
                         @SerializedName("assignerRole") var assignerRole: String? = null,
                         @SerializedName("malfunctionIndicatorStatus") var malfunctionEventOccurred: Boolean? = null,
                         @SerializedName("dataDiagnosticEventIndicatorStatus") var dataDiagnosticEventOccurred: Boolean? = null,
                         @SerializedName("metadata") var metadata: String? = null,
                         @SerializedName("isIncorrect") var isIncorrect: Boolean = false,
                         @SerializedName("eventEditDate") var eventEditDate: String? = null,
                         @SerializedName("eventEditTime") var eventEditTime: Int? = null,
                         @SerializedName("eventRecord") var eventRecord: String? = "1",
                         @SerializedName("editedEntryId") var editedEntryId: List<Int>? = null,
                         @SerializedName("isBigDayShortHaul") var isBigDayShortHaul: Boolean? = null
) {
    // Passes every field to the primary constructor explicitly, so its defaults do not apply here.
    // A null entity therefore gives null for fromEld, readOnly and eventRecord rather than false,
    // false and "1". Only isIncorrect falls back to false, through the elvis operator. The edited
    // entry id string is split on commas and each trimmed part is parsed, so "3, 7,12" becomes [3,
    // 7, 12]. An empty string or a null value gives null. A part that is not a whole number throws
    // NumberFormatException; this includes the empty part in "1,,2".
    constructor(dailyLogEntry: DailyLogEntryEntity?) : this(
            id = dailyLogEntry?.id,
            dailyLogId = dailyLogEntry?.dailyLogId,
            driverState = dailyLogEntry?.driverState,
            startTime = dailyLogEntry?.startTime,
            endTime = dailyLogEntry?.endTime,
            location = dailyLogEntry?.location,
            // Coordinates are only sent when both latitude and longitude are known
            coordinates = if (dailyLogEntry?.latitude != null && dailyLogEntry.longitude != null) {
                // Both values were checked for null just above, and the list keeps latitude first
                // and longitude second. For example, latitude 41.5 with longitude -87.6 gives
                // [41.5, -87.6].
                listOf(dailyLogEntry.latitude!!, dailyLogEntry.longitude!!)
            } else {
                // Reached when the entity is null or either coordinate is missing. For example, a
                // known latitude with a null longitude yields no coordinates at all rather than a
                // one-element list.
                null
            },
            note = dailyLogEntry?.note,
            personalUse = dailyLogEntry?.personalUse,
            yardMoves = dailyLogEntry?.yardMoves,
            oilFieldWaiting = dailyLogEntry?.oilFieldWaiting,
            adverseDrivingCondition = dailyLogEntry?.adverseDrivingCondition,
            nonDotTripEnabled = dailyLogEntry?.nonDotTripEnabled,
            aGExemption = dailyLogEntry?.aGExemption,
            eventId = dailyLogEntry?.eventId,
            engineHours = dailyLogEntry?.engineHours,
            odometer = dailyLogEntry?.odometer,
            endEngineHours = dailyLogEntry?.endEngineHours,
            distance = dailyLogEntry?.distance,
            fromEld = dailyLogEntry?.fromEld,
            readOnly = dailyLogEntry?.readOnly,
            vehicleId = dailyLogEntry?.vehicleId,
            driverId = dailyLogEntry?.driverId,
            locationEntryType = dailyLogEntry?.locationEntryType,
            assignerRole = dailyLogEntry?.assignerRole,
            malfunctionEventOccurred = dailyLogEntry?.malfunctionEventOccurred,
            dataDiagnosticEventOccurred = dailyLogEntry?.dataDiagnosticEventOccurred,
            metadata = dailyLogEntry?.metadata,
            isIncorrect = dailyLogEntry?.isIncorrect ?: false,
            eventEditDate = dailyLogEntry?.eventEditDate,
            eventEditTime = dailyLogEntry?.eventEditTime,
            eventRecord = dailyLogEntry?.eventRecord,
            editedEntryId = dailyLogEntry?.editedEntryId?.takeIf { it != "" }?.split(",")?.map { it.trim().toInt() },
            isBigDayShortHaul = dailyLogEntry?.isBigDayShortHaul
    )
}

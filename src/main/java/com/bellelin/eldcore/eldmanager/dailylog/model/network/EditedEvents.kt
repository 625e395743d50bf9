/*
 * Holds an edited duty-status event in the shape exchanged over the network, with Gson mapping
 * each property to a JSON key. A secondary constructor builds one from the local database row,
 * copying fields one to one except for coordinates. There, the separate latitude and longitude
 * columns become a single two-element list.
 */
package com.bellelin.eldcore.eldmanager.dailylog.model.network

import com.bellelin.eldcore.eldmanager.dailylog.model.db.EditedEventsEntity
import com.google.gson.annotations.SerializedName

/**
 * Several properties differ from their JSON keys, such as adverseCondition to
 * adverseDrivingCondition and malfunctionIndicatorStatus to malfunctionEventOccurred, so renaming
 * a Kotlin property keeps the wire format, but editing a SerializedName value changes it.
 * isBigDayShortHaul has no annotation, so Gson uses its field name. Only fromEld and readOnly
 * default to false, and all others default to null.
 */
data class EditedEvents constructor(
    @SerializedName("id") var id: Long? = null,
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
    @SerializedName("eventEditDate") var eventEditDate: String? = null,
    @SerializedName("eventEditTime") var eventEditTime: Int? = null,
    @SerializedName("eventRecord") var eventRecord: String? = null,
    @SerializedName("eventReference") var eventReference: Int? = null,
    var isBigDayShortHaul: Boolean? = null
) {
    // Arguments are passed by position, so their order must track the primary constructor exactly.
    // A null entity yields every property null, including fromEld and readOnly, because explicit
    // nulls override their false defaults.
    constructor(editedEventsEntry: EditedEventsEntity?) : this(
        editedEventsEntry?.id,
        editedEventsEntry?.dailyLogId,
        editedEventsEntry?.driverState,
        editedEventsEntry?.startTime,
        editedEventsEntry?.endTime,
        editedEventsEntry?.location,
        if (editedEventsEntry?.latitude == null || editedEventsEntry.longitude == null) {
            // Coordinates are all or nothing: if either latitude or longitude is missing, the list
            // is null rather than holding one value.
            null
        } else {
            // Latitude comes first, then longitude. For example, a row with latitude 41.5 and
            // longitude -87.6 gives [41.5, -87.6].
            listOf(editedEventsEntry.latitude!!, editedEventsEntry.longitude!!)
        },
        editedEventsEntry?.note,
        editedEventsEntry?.personalUse,
        editedEventsEntry?.yardMoves,
        editedEventsEntry?.oilFieldWaiting,
        editedEventsEntry?.adverseDrivingCondition,
        editedEventsEntry?.nonDotTripEnabled,
        editedEventsEntry?.aGExemption,
        editedEventsEntry?.eventId,
        editedEventsEntry?.engineHours,
        editedEventsEntry?.odometer,
        editedEventsEntry?.endEngineHours,
        editedEventsEntry?.distance,
        editedEventsEntry?.fromEld,
        editedEventsEntry?.readOnly,
        editedEventsEntry?.vehicleId,
        editedEventsEntry?.driverId,
        editedEventsEntry?.locationEntryType,
        editedEventsEntry?.assignerRole,
        editedEventsEntry?.malfunctionEventOccurred,
        editedEventsEntry?.dataDiagnosticEventOccurred,
        editedEventsEntry?.metadata,
        editedEventsEntry?.eventEditDate,
        editedEventsEntry?.eventEditTime,
        editedEventsEntry?.eventRecord,
        editedEventsEntry?.eventReference,
        editedEventsEntry?.isBigDayShortHaul
    )
}

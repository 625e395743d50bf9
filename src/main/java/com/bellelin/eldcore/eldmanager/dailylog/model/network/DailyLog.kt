/*
 * DailyLog is the Gson-mapped form of one driver's daily log, holding header fields plus lists of
 * entries, edited events, notes and values. The secondary constructor rebuilds it from the stored
 * entity and its child entity lists, wrapping each child in its network counterpart.
 * getAllTrailerNames and getAllVehicleNames combine the single-name and list-style fields into one
 * display string. updateTotalDistanceFromHardware replaces distance with a sum over the qualifying
 * dailyLogEntries.
 */
package com.bellelin.eldcore.eldmanager.dailylog.model.network

import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntryEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogNoteEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogValueEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.db.EditedEventsEntity
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.models.settings.CycleRule
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.utils.LogUtil
import com.bellelin.eldcore.utils.trim
import com.google.gson.annotations.SerializedName

data class DailyLog(
    @SerializedName("id") var dailyLogExternalId: String?,
    @SerializedName("idDriver") var driverId: Int?,
    @SerializedName("idVehicle") var vehicleId: Int?,
    @SerializedName("driverName") var driverName: String?,
    @SerializedName("vehilceName") var vehicleName: String?,
    @SerializedName("distance") var distance: Double? = 0.0,
    @SerializedName("day") var day: String?,
    @SerializedName("cycleRule") var cycleRule: String?,
    @SerializedName("idCoDriver") var coDriverId: Int? = 0,
    @SerializedName("timeZone") var timeZone: String?,
    @SerializedName("codriverFirstName") var codriverFirstName: String? = null,
    @SerializedName("codriverLastName") var codriverLastName: String? = null,
    @SerializedName("trailerName") var trailerName: String? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("coDriverNames") var coDriverNames: String? = null,
    @SerializedName("coDriverIds") var coDriverIds: List<String>? = null,
    @SerializedName("vehicleIds") var vehicleIds: String? = null,
    @SerializedName("vehicleNames") var vehiclesList: String? = null,
    @SerializedName("trailerIds") var trailerIds: String? = null,
    @SerializedName("trailerNames") var trailerNames: String? = null,
    @SerializedName("deviceType") var deviceType: String? = null,
    @SerializedName("eldAuthValue") var eldAuthValue: String? = null,
    @SerializedName("logSigningLocation") var logSigningLocation: String? = null,
    @SerializedName("deviceVIN") var deviceVIN: String? = null,
    @SerializedName("carrierName") var carrierName: String? = null,
    @SerializedName("mainOffice") var mainOffice: String? = null,
    @SerializedName("terminal") var terminal: String? = null,
    @SerializedName("fromLocation") var fromLocation: String? = null,
    @SerializedName("toLocation") var toLocation: String? = null,
    @SerializedName("city") var city: String? = null,
    @SerializedName("state") var state: String? = null,
    @SerializedName("version") var logVersion: String? = null,
    @SerializedName("timeZoneOffsetFromUtc") var timezoneOffsetFromUtc: String? = null,
    @SerializedName("shippingDocs") var shippingDocs: String? = null,
    @SerializedName("assignerRole") var assignerRole: String? = null,
    @SerializedName("assignerName") var assignerName: String? = null,
    @SerializedName("notes") var notes: String? = null,
    @SerializedName("annotation") var annotation: String? = null,
    @SerializedName("additionalTrailer") var additionalTrailers: String? = null,
    @SerializedName("dailyLogEntries") var dailyLogEntries: List<DailyLogEntry>? = null,
    @SerializedName("editedEvents") var editedEvents: List<EditedEvents>? = null,
    @SerializedName("dailyLogNotes") var dailyLogNotes: List<DailyLogNote>? = null,
    @SerializedName("dailyLogValues") var dailyLogValues: List<DailyLogValue>? = null,
    @SerializedName("deferralStatus") var deferralStatus: Int? = 0,
    @SerializedName("deferredTime") var deferredTime: Double? = 0.0,
    @SerializedName("periodStartTime") var periodStartTime: Int? = 0
) {
    // Declared in the class body, not the primary constructor, so it is left out of equals,
    // hashCode, toString and copy; only the secondary constructor sets it.
    var dailyLogDbId: Long? = null
    // Also outside the primary constructor, so two logs that differ only in this flag still
    // compare equal.
    var isPending: Boolean = false

    // Passes every argument to the primary constructor by position, so a null entity gives null
    // even where the primary constructor has a default (distance becomes null, not 0.0). The
    // stored coDriverIds string is split on commas, so "4,7" becomes ["4","7"]. The entity's
    // terminalLocation fills terminal.
    constructor(dailyLog:DailyLogEntity?, dailyLogEntries: List<DailyLogEntryEntity>?, dailyLogValues: List<DailyLogValueEntity>?,
                dailyLogNotes: List<DailyLogNoteEntity>?, editedEvents:List<EditedEventsEntity>?
    ) : this(
        dailyLog?.externalId, dailyLog?.driverId, dailyLog?.vehicleId, dailyLog?.driverName,
        dailyLog?.vehicleName, dailyLog?.distance, dailyLog?.day,
        dailyLog?.cycleRule, dailyLog?.coDriverId, dailyLog?.timeZone,
        dailyLog?.codriverFirstName, dailyLog?.codriverLastName, dailyLog?.trailerName,
        dailyLog?.status, dailyLog?.coDriverNames, dailyLog?.coDriverIds?.split(","),
        dailyLog?.vehicleIds, dailyLog?.vehiclesList, dailyLog?.trailerIds,
        dailyLog?.trailerNames, dailyLog?.deviceType, dailyLog?.eldAuthValue, dailyLog?.logSigningLocation,
        dailyLog?.deviceVIN, dailyLog?.carrierName, dailyLog?.mainOffice,dailyLog?.terminalLocation,
        dailyLog?.fromLocation, dailyLog?.toLocation, dailyLog?.city,
        dailyLog?.state, dailyLog?.logVersion, dailyLog?.timezoneOffsetFromUtc, dailyLog?.shippingDocs,
        dailyLog?.assignerRole, dailyLog?.assignerName, dailyLog?.notes, dailyLog?.annotation, dailyLog?.additionalTrailers,
        dailyLogEntries?.map{ DailyLogEntry(it) }, editedEvents?.map { EditedEvents(it) }, dailyLogNotes?.map { DailyLogNote(it) }, dailyLogValues?.map { DailyLogValue(it) },
        dailyLog?.deferralStatus, dailyLog?.deferredTime, dailyLog?.periodStartTime
    ) {
        // Assigned after delegation because neither property is a primary constructor parameter.
        dailyLogDbId = dailyLog?.id
        // A null entity or null pending flag is treated as not pending.
        isPending = dailyLog?.pending ?: false
    }

    /**
     * Returns all the trailer Names with comma separated
     */
    fun getAllTrailerNames(): String? {
        // Starts from the list-style trailerNames, which may be null.
        var allTrailers = trailerNames

        // A null or empty additionalTrailers leaves allTrailers unchanged, so no comma is added.
        if (!additionalTrailers.isNullOrEmpty()){
            // For example, trailerNames "T1" and additionalTrailers "T2,T3" give "T1,T2,T3"; with
            // trailerNames null the result is just "T2,T3".
            allTrailers = if (allTrailers == null) additionalTrailers else "$allTrailers,$additionalTrailers"
        }

        // Falls back to the single trailerName only when the combined value is null, not when it
        // is an empty string.
        return allTrailers?.trim(",") ?: trailerName
    }

    fun getAllVehicleNames():String?{
        // Both a null and an empty vehiclesList fall back to the single vehicleName.
        if (vehiclesList.isNullOrEmpty()) return vehicleName
        else return vehiclesList
    }

    // Does nothing when dailyLogEntries is null, so distance keeps its value; an empty list sets
    // distance to 0.0.
    fun updateTotalDistanceFromHardware(){
        dailyLogEntries?.let { logEntry ->
            var totalDistance = 0.0
            logEntry.forEach {
                // Driving entries always count; other statuses count only under the Canadian
                // checks below.
                var isValidDuty = false
                if (it.driverState == DriverStatus.Driving.value)
                    isValidDuty = true
                else if (cycleRule != null){
                    // The cycle rule code is looked up again for each non-driving entry.
                    val cycleRuleCode = CycleRule.get(cycleRule!!)
                    // Comparing with true makes a null compliance setting count as false.
                    if (cycleRuleCode!!.isCanada && PreferenceHelper.isCanadaCompliance() == true){
                        // Under a Canadian rule with Canada compliance on, off-duty personal-use
                        // entries and on-duty yard-move entries count toward distance.
                        if (it.driverState == DriverStatus.OffDuty.value && it.personalUse == true)
                            isValidDuty = true
                        else if (it.driverState == DriverStatus.OnDuty.value && it.yardMoves == true)
                            isValidDuty = true
                    }
                }

                // A null distance counts as 0.0, and only positive distances are added. Example:
                // Driving 10.5, OffDuty with personalUse 3.0, plain OnDuty 2.0 gives 13.5 under
                // Canadian compliance and 10.5 otherwise.
                if (isValidDuty && (it.distance ?: 0.0) > 0.0){
                    totalDistance += (it.distance ?: 0.0)
                }
            }
            // Overwrites whatever distance came from the server or the database.
            distance = totalDistance
            // Logs the day and its new total for debugging.
            LogUtil.d("Distance", "DailyLog day = $day distance = $distance")
        }
    }
}

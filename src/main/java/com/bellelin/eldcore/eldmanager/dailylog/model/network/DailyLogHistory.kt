/*
 * Carries one driver's daily log between the app's database rows and the server's JSON. Gson maps
 * each primary-constructor property to the JSON key named in its @SerializedName. A secondary
 * constructor builds an outgoing instance from a DailyLogHistoryEntity and its lists of entry,
 * note, value and edited-event entities, converting each child through the matching network type's
 * own constructor. On that path the server id is always null, coDriverIds is split from a
 * comma-separated string into a list, terminal comes from the entity's terminalLocation, and every
 * other header field is copied unchanged; a null entity or list simply yields null properties.
 */
package com.bellelin.eldcore.eldmanager.dailylog.model.network

import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogEntryEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogHistoryEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogNoteEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogValueEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.db.EditedEventsEntity
import com.google.gson.annotations.SerializedName

/**
 * Several JSON keys differ from their property names and must stay exactly as written for the
 * payload to match: vehicleName uses "vehilceName", vehiclesList uses "vehicleNames",
 * additionalTrailers uses "additionalTrailer" and timezoneOffsetFromUtc uses
 * "timeZoneOffsetFromUtc". Because parameters such as driverId and version have no default, Kotlin
 * generates no no-argument constructor, so Gson allocates instances without running this
 * constructor; defaults like distance = 0.0 and coDriverId = 0 apply only when code builds the
 * object, and a key missing from JSON leaves its property null. When built from an entity,
 * coDriverIds "12,40" becomes ["12", "40"], while an empty string becomes the one-element list
 * [""].
 */
data class DailyLogHistory(@SerializedName("id") var dailyLogServerId :Long?=null,
                           @SerializedName("idDriver") var driverId: Int?,
                           @SerializedName("idVehicle") var vehicleId: Int?,
                           @SerializedName("driverName") var driverName : String?,
                           @SerializedName("vehilceName") var vehicleName : String?,
                           @SerializedName("distance") var distance : Double? = 0.0,
                           @SerializedName("day") var day : String?,
                           @SerializedName("cycleRule") var cycleRule : String?,
                           @SerializedName("idCoDriver") var coDriverId : Int? = 0,
                           @SerializedName("timeZone") var timeZone : String?,
                           @SerializedName("codriverFirstName") var codriverFirstName : String? = null,
                           @SerializedName("codriverLastName") var codriverLastName : String? = null,
                           @SerializedName("trailerName") var trailerName : String? = null,
                           @SerializedName("status") var status : String? = null,
                           @SerializedName("coDriverNames") var coDriverNames : String? = null,
                           @SerializedName("coDriverIds") var coDriverIds : List<String>? = null,
                           @SerializedName("vehicleIds") var vehicleIds : String? = null,
                           @SerializedName("vehicleNames") var vehiclesList : String? = null,
                           @SerializedName("trailerIds") var trailerIds : String? = null,
                           @SerializedName("trailerNames") var trailerNames : String? = null,
                           @SerializedName("deviceType") var deviceType : String? = null,
                           @SerializedName("eldAuthValue") var eldAuthValue : String? = null,
                           @SerializedName("logSigningLocation") var logSigningLocation : String? = null,
                           @SerializedName("deviceVIN") var deviceVIN : String? = null,
                           @SerializedName("carrierName") var carrierName : String? = null,
                           @SerializedName("mainOffice") var mainOffice : String? = null,
                           @SerializedName("terminal") var terminal : String? = null,
                           @SerializedName("fromLocation") var fromLocation : String? = null,
                           @SerializedName("toLocation") var toLocation : String? = null,
                           @SerializedName("city") var city : String? = null,
                           @SerializedName("state") var state : String? = null,
                           @SerializedName("timeZoneOffsetFromUtc") var timezoneOffsetFromUtc : String? = null,
                           @SerializedName("shippingDocs") var shippingDocs : String? = null,
                           @SerializedName("assignerRole") var assignerRole : String? = null,
                           @SerializedName("assignerName") var assignerName : String? = null,
                           @SerializedName("notes") var notes : String? = null,
                           @SerializedName("annotation") var annotation : String? = null,
                           @SerializedName("additionalTrailer") var additionalTrailers : String? = null,
                           @SerializedName("dailyLogEntries") var dailyLogEntries : List<DailyLogEntry>? = null,
                           @SerializedName("dailyLogNotes") var dailyLogNotes : List<DailyLogNote>? = null,
                           @SerializedName("dailyLogValues") var dailyLogValues : List<DailyLogValue>? = null,
                           @SerializedName("editedEvents") var editedEvents : List<EditedEvents>? = null,
                           @SerializedName("version") var version :Long?){

    // Declared in the class body rather than the primary constructor, so equals, hashCode,
    // toString, copy and componentN all ignore it, and copy() returns an instance where it is back
    // to null. It has no @SerializedName, so Gson, which handles non-transient fields by name,
    // reads and writes it under the key "dailyLogDbId". When Gson creates an instance without
    // calling a constructor, this null initializer does not run, and the field keeps whatever the
    // JSON supplied, or null if that key is absent.
    var dailyLogDbId :Long? = null

    // Builds the network model from a stored daily log and its child rows.
    constructor(dailyLog :DailyLogHistoryEntity?,
                dailyLogEntries :List<DailyLogEntryEntity>?,
                dailyLogValues :List<DailyLogValueEntity>?,
                dailyLogNotes :List<DailyLogNoteEntity>?,
                editedEvents :List<EditedEventsEntity>?) :
            this(null,dailyLog?.driverId,
                    dailyLog?.vehicleId,
                    dailyLog?.driverName,
                    dailyLog?.vehicleName,
                    dailyLog?.distance,
                    dailyLog?.day,
                    dailyLog?.cycleRule,
                    dailyLog?.coDriverId,
                    dailyLog?.timeZone,
                    dailyLog?.codriverFirstName,
                    dailyLog?.codriverLastName,
                    dailyLog?.trailerName,
                    dailyLog?.status,
                    dailyLog?.coDriverNames,
                    dailyLog?.coDriverIds?.split(","),
                    dailyLog?.vehicleIds,
                    dailyLog?.vehiclesList,
                    dailyLog?.trailerIds,
                    dailyLog?.trailerNames,
                    dailyLog?.deviceType,
                    dailyLog?.eldAuthValue,
                    dailyLog?.logSigningLocation,
                    dailyLog?.deviceVIN,
                    dailyLog?.carrierName,
                    dailyLog?.mainOffice,
                    dailyLog?.terminalLocation,
                    dailyLog?.fromLocation,
                    dailyLog?.toLocation,
                    dailyLog?.city,
                    dailyLog?.state,
                    dailyLog?.timezoneOffsetFromUtc,
                    dailyLog?.shippingDocs,
                    dailyLog?.assignerRole,
                    dailyLog?.assignerName,
                    dailyLog?.notes,
                    dailyLog?.annotation,
                    dailyLog?.additionalTrailers,
                    dailyLogEntries?.map { DailyLogEntry(it) },
                    dailyLogNotes?.map { DailyLogNote(it) },
                    dailyLogValues?.map { DailyLogValue(it) },
                    editedEvents?.map { EditedEvents(it) },
                    dailyLog?.version
            ){
        dailyLogDbId = dailyLog?.version
    }
}

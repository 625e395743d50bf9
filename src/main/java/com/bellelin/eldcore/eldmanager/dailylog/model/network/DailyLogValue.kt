/*
 * Holds one daily log entry in the shape Gson reads from and writes to the network, and builds it
 * from the database entity DailyLogValueEntity. Data passes one way here, from entity to network
 * object, with each property copied under the same name. Every property is nullable, so a missing
 * JSON key or a missing entity leaves null rather than failing.
 */
package com.bellelin.eldcore.eldmanager.dailylog.model.network

import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogValueEntity
import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName key equals its property name, which keeps the JSON keys fixed even if a
 * Kotlin property is renamed later; locationEntryType and vehicleId have no default, so callers of
 * the primary constructor must pass them, even as null.
 */
data class DailyLogValue(
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("dailyLogId")
    var dailyLogId: Long? = null,
    @SerializedName("time")
    var time: Long? = null,
    @SerializedName("value")
    var value: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("location")
    var location: String? = null,
    @SerializedName("engineHours")
    var engineHours: Double? = null,
    @SerializedName("odometer")
    var odometer: Double? = null,
    @SerializedName("eventId")
    var eventId: String? = null,
    @SerializedName("personalUse")
    var personalUse: Boolean? = null,
    @SerializedName("oilFieldWaiting")
    var oilFieldWaiting: Boolean? = null,
    @SerializedName("longitudeNew")
    var longitudeNew: Double? = null,
    @SerializedName("latitudeNew")
    var latitudeNew: Double? = null,
    @SerializedName("timeZone")
    var timeZone: String? = null,
    @SerializedName("driverState")
    var driverState: String? = null,
    @SerializedName("locationEntryType")
    var locationEntryType: String?,
    @SerializedName("eldState")
    var eldState: String? = null,
    @SerializedName("vehicleId")
    var vehicleId: Int?
) {
    /**
     * Uses a safe call on every argument, so passing null gives an object whose fields are all
     * null instead of throwing; adding or retyping a property in the entity or here needs a
     * matching change in this list.
     */
    constructor(dailyLogValue: DailyLogValueEntity?) :
            this(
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

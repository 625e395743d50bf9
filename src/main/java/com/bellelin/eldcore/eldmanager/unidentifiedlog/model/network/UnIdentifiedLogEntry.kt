/*
 * Holds one entry of an unidentified driving log in the shape Gson reads and writes, and can be
 * built from a stored entry row.
 */
package com.bellelin.eldcore.eldmanager.unidentifiedlog.model.network

import com.bellelin.eldcore.eldmanager.unidentifiedlog.model.db.UnIdentifiedLogEntryEntity
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One entry of an unidentified log; startTime and endTime are minutes of the day. dbId is the
 * local row id.
 */
data class UnIdentifiedLogEntry(
    @SerializedName("id") var id: Long? = null,
    @SerializedName("driverState") var driverState: String? = null,
    @SerializedName("startTime") var startTime: Long? = null,
    @SerializedName("endTime") var endTime: Long? = null,
    @SerializedName("distance") var distance: Double? = null,
    @SerializedName("odometer") var odometer: Double? = null,
    @SerializedName("engineHours") var engineHours: Double? = null,
    @SerializedName("driverId") var driverId: Int? = null,
    @SerializedName("location") var location: String? = null,
    var dbId: Long? = null
) : Serializable {
    /**
     * The row's id goes to dbId, and the server id stays null: a row with id 7 gives dbId 7 and id
     * null. All other fields are copied as they are.
     */
    constructor(entity: UnIdentifiedLogEntryEntity) : this(
        driverState = entity.driverState,
        startTime = entity.startTime,
        endTime = entity.endTime,
        distance = entity.distance,
        odometer = entity.odometer,
        engineHours = entity.engineHours,
        driverId = entity.driverId,
        location = entity.location,
        dbId = entity.id
    )
}

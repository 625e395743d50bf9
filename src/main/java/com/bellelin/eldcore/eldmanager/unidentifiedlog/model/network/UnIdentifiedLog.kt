package com.bellelin.eldcore.eldmanager.unidentifiedlog.model.network

import com.bellelin.eldcore.eldmanager.unidentifiedlog.model.db.UnidentifiedLogWithCompleteData
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An unidentified driving log as the server sends and receives it. id is the server's id, dbId
 * the local row id. fromServer tells a log fetched from the server from one recorded here.
 */
data class UnIdentifiedLog(
    @SerializedName("id") var id: Long? = null,
    @SerializedName("vehicleId") var vehicleId: Int? = null,
    @SerializedName("day") var day: String? = null,
    @SerializedName("distance") var distance: Double? = null,
    @SerializedName("eldAuthValue") var eldAuthValue: String? = null,
    @SerializedName("vehicleName") var vehicleName: String? = null,
    @SerializedName("timezone") var timezone: String? = null,
    @SerializedName("fromLocation") var fromLocation: String? = null,
    @SerializedName("toLocation") var toLocation: String? = null,
    @SerializedName("dailyLogEntries") var dailyLogEntries: List<UnIdentifiedLogEntry>? = null,
    var dbId: Long? = null,
    var fromServer: Boolean? = null
) : Serializable {
    /**
     * Built from a stored log and its entries, in the order they were read.
     */
    constructor(data: UnidentifiedLogWithCompleteData) : this(
        vehicleId = data.unIdentifiedLogEntity?.vehicleId,
        day = data.unIdentifiedLogEntity?.day,
        distance = data.unIdentifiedLogEntity?.distance,
        eldAuthValue = data.unIdentifiedLogEntity?.eldAuthValue,
        vehicleName = data.unIdentifiedLogEntity?.vehicleName,
        timezone = data.unIdentifiedLogEntity?.timezone,
        fromLocation = data.unIdentifiedLogEntity?.fromLocation,
        toLocation = data.unIdentifiedLogEntity?.toLocation,
        dailyLogEntries = data.udLogEntries?.map { UnIdentifiedLogEntry(it) },
        dbId = data.unIdentifiedLogEntity?.id,
        fromServer = data.unIdentifiedLogEntity?.fromServer
    )

    /**
     * A copy whose entry list and entries are new objects, so changing the copy leaves this log as
     * it is.
     */
    fun deepCopy(): UnIdentifiedLog = copy(dailyLogEntries = dailyLogEntries?.map { it.copy() })
}

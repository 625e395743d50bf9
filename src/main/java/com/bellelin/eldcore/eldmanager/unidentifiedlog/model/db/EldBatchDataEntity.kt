/*
 * Holds one vehicle reading together with its vehicle, driver, auth value and timezone. The
 * secondary constructor builds it from an EldUnidentifiedData plus that context, leaving id null.
 */
package com.bellelin.eldcore.eldmanager.unidentifiedlog.model.db

import com.bellelin.eldcore.eldmanager.common.EldUnidentifiedData

data class EldBatchDataEntity
constructor(

    var id: Long? = null,
    var odometer: Double? = null,
    var engineOn: Boolean? = null,
    var engineHours: Double? = null,
    var roadSpeed: Double? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var date: String? = null,
    var time: String? = null,

    var vehicleId: Int? = null,
    var vehicleName: String? = null,
    var eldAuthValue: String? = null,
    var timezone: String? = null,
    var driverId: Int? = null,

    var eventId: Long? = null
) {
    // A null data leaves every reading field null; speed becomes roadSpeed and lat/lng become
    // latitude/longitude.
    constructor(
        data: EldUnidentifiedData?,
        vehicleId: Int?,
        vehicleName: String?,
        eldAuthValue: String?,
        timezone: String?,
        driverId: Int?
    ) : this(
        null,
        data?.odometer,
        data?.engineOn,
        data?.engineHours,
        data?.speed,
        data?.lat,
        data?.lng,
        data?.date,
        data?.time,
        vehicleId,
        vehicleName,
        eldAuthValue,
        timezone,
        driverId,
        data?.eventId
    )

    fun hasSpeed(): Boolean {
        // Elvis binds tighter than the comparison, so a null speed counts as 0.0 and yields false;
        // only a positive speed yields true.
        return this.roadSpeed ?: 0.0 > 0.0
    }
}

/*
 * Holds a trailer's identity, registration and status fields, and can be built directly from a
 * Trailer model.
 */
package com.bellelin.eldcore.database.entities

import com.bellelin.eldcore.models.Trailer

data class TrailerEntity(
    val id: Int?,
    val name: String?,
    val type: String?,
    val vin: String?,
    val year: Int?,
    val make: String?,
    val model: String?,
    val vehicleId: Int?,
    val isInUse: Boolean,
    var isOutOfService: Boolean?,
    val plateNumber: String?,
    val gvw: String?,
    val notes: String?,
    val deviceSn: String?,
) {
    /**
     * Copies each field from the Trailer, taking vehicleId from vehicleIdPub; a null trailer
     * yields all-null fields, and isInUse always starts false.
     */
    constructor(trailer: Trailer?) : this(
        id = trailer?.id, name = trailer?.name, type = trailer?.type, vin = trailer?.vin,
        year = trailer?.year, make = trailer?.make, model = trailer?.model,
        vehicleId = trailer?.vehicleIdPub, isInUse = false,
        isOutOfService = trailer?.isOutOfService,
        plateNumber = trailer?.plateNumber,
        gvw = trailer?.gvw,
        notes = trailer?.notes,
        deviceSn = trailer?.deviceSn,
    )
}

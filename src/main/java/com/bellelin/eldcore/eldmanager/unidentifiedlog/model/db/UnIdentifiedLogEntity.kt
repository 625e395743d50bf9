/*
 * Holds one per-day vehicle summary: distance, start and end locations, and whether the record
 * came from the server.
 */
package com.bellelin.eldcore.eldmanager.unidentifiedlog.model.db

data class UnIdentifiedLogEntity(
    var id: Long?,

    var vehicleId: Int? = null,
    var day: String? = null,
    var distance: Double? = null,
    var eldAuthValue: String? = null,
    var vehicleName: String? = null,
    var timezone: String? = null,
    var fromLocation: String? = null,
    var toLocation: String? = null,
    var fromServer: Boolean = false
)

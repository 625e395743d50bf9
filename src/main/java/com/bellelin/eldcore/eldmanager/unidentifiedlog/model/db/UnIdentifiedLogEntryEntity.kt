/*
 * Holds one unidentified log entry with its driver state, time span, distance, odometer, engine
 * hours and position, all nullable.
 */
package com.bellelin.eldcore.eldmanager.unidentifiedlog.model.db

data class UnIdentifiedLogEntryEntity (
    var id: Long?,
    var udLogId: Long?,
    var driverState: String? = null,
    var startTime: Long? = null,
    var endTime: Long? = null,
    var distance: Double? = null,
    var odometer: Double? = null,
    var startOdometer: Double? = null,
    var engineHours: Double? = null,
    var driverId: Int? = null,
    var location: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null
)

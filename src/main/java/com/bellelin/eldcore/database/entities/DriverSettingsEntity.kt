/*
 * Stores a driver's settings as a Room row: current, default and assigned cycle rules, vehicle
 * types and exceptions, plus distance unit, oilfield waiting flag and start time.
 */
package com.bellelin.eldcore.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A null id lets Room generate one on insert.
 */
@Entity
data class DriverSettingsEntity(
    @PrimaryKey(autoGenerate = true) var id: Int?,
    var cycleRule: String? = null,
    var vehicleType: String? = null,
    var exceptions: String? = null,
    var distanceUnit: String? = null,
    var defaultCycleRule: String? = null,
    var defaultVehicleType: String? = null,
    var assignedCycleRules: String? = null,
    var assignedVehicleTypes: String? = null,
    var assignedExceptions: String? = null,
    var isOilfieldWaitingAvailable: Boolean? = null,
    var startTime: Int? = null
)

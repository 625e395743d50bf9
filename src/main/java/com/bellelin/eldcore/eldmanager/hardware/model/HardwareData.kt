package com.bellelin.eldcore.eldmanager.hardware.model

import com.bellelin.eldcore.eldmanager.VehicleLocation

/**
 * Data from hardware device and it objects parsing
 */

data class HardwareData(
    var speed: Double? = null,
    var engineOn: Boolean? = null,
    var engineHours: Double? = null,
    var odometer: Double? = null,
    var vehicleLocation: VehicleLocation? = null,
    var vehicleVin: String? = null,
    var timeMillis: Long? = null,
    var isUD: Boolean? = false,
    var serialKey: String? = null,
    var lastTime: HardwareDataTime? = null,
    var udTime: String? = null,
    var udDate: String? = null,
    var eventId: Long? = null
)

/*
 * Holds mutable Long timestamps, a common one plus one per reading such as speed or odometer; each
 * defaults to null.
 */
package com.bellelin.eldcore.eldmanager.hardware.model

data class HardwareDataTime(
    var commonTime: Long? = null,
    var speedTime: Long? = null,
    var engineOnTime: Long? = null,
    var engineHoursTime: Long? = null,
    var odometerTime: Long? = null,
    var locationTime: Long? = null,
    var vehicleVinTime: Long? = null
)

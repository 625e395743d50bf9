/*
 * Holds one driver's session profile as a single data class with every field mutable: identity,
 * vehicle and trailer, office and terminal, timezone, cycle rule, co-drivers and exceptions.
 */
package com.bellelin.eldcore.eldmanager.models

import com.bellelin.eldcore.models.settings.Exceptions
import com.bellelin.eldcore.models.settings.VehicleType

/**
 * Only driverId and timeZone are non-null. Equality, copy and toString cover every constructor
 * field.
 */
data class UserInfo(
        var driverId: Int,
        var driverFirstName: String?,
        var driverLastName: String?,
        var vehicleId: Int?,
        var vehicleName: String?,
        var deviceType: String?,
        var mainOffice: String?,
        var terminal: String?,
        var day: String?,
        var timezoneOffsetFromUtc: String?,
        var timeZone: String,
        var cycleRule: String?,
        var companyName: String?,
        var city: String?,
        var state: String?,
        var trailerName: String?,
        var trailerNames: String?,
        var firstLoginDate: String?,
        var unidentifiedDriverId: Int?,
        var exceptions: List<Exceptions>?,
        var vehicleType: VehicleType?,
        var hardwareDeviceKey: Int?,
        var vehicleVin: String?,
        var coDriverNames: String?,
        var coDriverIds: String?,
        var email: String?
)

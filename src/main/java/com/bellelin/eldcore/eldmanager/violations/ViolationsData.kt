package com.bellelin.eldcore.eldmanager.violations

import com.bellelin.eldcore.models.settings.CycleRule
import com.bellelin.eldcore.models.settings.HardwareType
import com.bellelin.eldcore.models.settings.VehicleType

/**
 * The alerts and violations of one cycle snapshot, with the rule, vehicle type and ELD hardware
 * they were found for.
 */
data class ViolationsData(
    val cycleRule: CycleRule,
    val vehicleType: VehicleType,
    val alerts: MutableMap<ViolationType, AlertDetails>,
    val violations: MutableMap<ViolationType, ViolationDetails>,
    val hardwareType: HardwareType
)

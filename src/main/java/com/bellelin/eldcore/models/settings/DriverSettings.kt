/*
 * Holds a driver's chosen cycle rule, vehicle type, exceptions and distance unit as raw strings,
 * and can be built from a stored DriverSettingsEntity. The entity constructor always copies the
 * chosen settings. The assigned and default options are packed into cycleRulesResponse only when
 * loadAll is true, and otherwise it stays null.
 */
package com.bellelin.eldcore.models.settings

import com.bellelin.eldcore.database.entities.DriverSettingsEntity
import com.bellelin.eldcore.network.responsemodels.CycleRulesResponse
import com.bellelin.eldcore.utils.SettingsUtils

data class DriverSettings(
    /** What cycle rule you are running under **/
    var cycleRule: String?,

    /** What vehicle type you are driving **/
    var vehicleType: String?,

    /** What exceptions are you applying **/
    var exceptions: List<String?>?,

    var distanceUnit: String?,

    var isOilfieldWaitingAvailable: Boolean = false,

    var cycleRulesResponse: CycleRulesResponse? = null,

    var startTime: Int? = 0
) {
    /**
     * Exception strings pass through SettingsUtils.getList, and a null isOilfieldWaitingAvailable
     * in the entity becomes false. startTime is copied from the entity rather than taking the
     * primary constructor's default of 0.
     */
    constructor(driverSettingsEntity: DriverSettingsEntity, loadAll: Boolean = false) : this(
        driverSettingsEntity.cycleRule,
        driverSettingsEntity.vehicleType,
        SettingsUtils.getList(driverSettingsEntity.exceptions),
        driverSettingsEntity.distanceUnit,
        driverSettingsEntity.isOilfieldWaitingAvailable ?: false,
        startTime = driverSettingsEntity.startTime ) {
        // Runs after the primary constructor has set cycleRulesResponse to null, so it replaces
        // that value. Arguments go in order: default rule, default vehicle type, then assigned
        // vehicle types, assigned cycle rules and assigned exceptions.
        if (loadAll) {
            cycleRulesResponse = CycleRulesResponse(
                driverSettingsEntity.defaultCycleRule,
                driverSettingsEntity.defaultVehicleType,
                SettingsUtils.getList(driverSettingsEntity.assignedVehicleTypes),
                SettingsUtils.getList(driverSettingsEntity.assignedCycleRules),
                SettingsUtils.getList(driverSettingsEntity.assignedExceptions)
            )
        }
    }
}

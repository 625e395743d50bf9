/*
 * Keeps the current user's driver settings. Each save reads that user's stored entity, or creates
 * one keyed by the current user's id, applies its changes, and then inserts or updates through the
 * DAO. The CycleRulesResponse save stores the cycle rules, vehicle types and exceptions assigned
 * to the driver. The validating save limits the driver's choices to those assigned lists. The
 * cached settings change only in loadSettings, which only the first save overload calls, so after
 * the other overloads the cache stays as it was until loadSettings runs.
 */
package com.bellelin.eldcore.managers

import com.bellelin.eldcore.database.dao.DriverSettingsDao
import com.bellelin.eldcore.database.entities.DriverSettingsEntity
import com.bellelin.eldcore.models.settings.CycleRule
import com.bellelin.eldcore.models.settings.DriverSettings
import com.bellelin.eldcore.models.settings.Exceptions
import com.bellelin.eldcore.models.settings.VehicleType
import com.bellelin.eldcore.network.responsemodels.CycleRulesResponse
import com.bellelin.eldcore.utils.SettingsUtils

@Suppress("MemberVisibilityCanBePrivate")
class SettingsManager(val settingsDao: DriverSettingsDao, val userManager: UserManager) {

    val settings: DriverSettings?
        get() {
            return _settings
        }

    private var _settings: DriverSettings? = null

    /**
     * Builds a new DriverSettings from the stored row on every call, passing true, and leaves the
     * cache untouched; it returns null when there is no user or no row.
     */
    fun getCompleteDriverSettings() = getSettingsEntity()?.let { DriverSettings(it, true) }

    fun loadSettings() {
        _settings = getSettingsEntity()?.let { DriverSettings(it) }
    }

    @Suppress("IfThenToElvis")
    private fun saveOrUpdate(entity: DriverSettingsEntity, create: Boolean) {
        if (create) {
            settingsDao.saveSettings(entity)
        } else {
            settingsDao.updateSettings(entity)
        }
    }

    fun saveSettings(cycleRule: String?, vehicleType: String?, exceptions: List<String>?, distanceUnit: String?, validate: Boolean=false, startTime: Int = 0) {
        var settingsEntity = getSettingsEntity()

        val create: Boolean
        if (settingsEntity == null) {
            // The id is the current user's id, which is null when no user is set.
            settingsEntity = DriverSettingsEntity(id = userManager.currentUser?.id)
            create = true
        } else {
            create = false
        }

        // A value the caller passes is kept only if the assigned list contains it. If the list
        // holds rules X and Y and the caller passes Z, or the list is null, the stored rule
        // becomes defaultCycleRule.
        if (validate) {
            if(SettingsUtils.getList(settingsEntity.assignedCycleRules)?.contains(cycleRule) == true) {
                settingsEntity.cycleRule = cycleRule
            } else {
                settingsEntity.cycleRule = settingsEntity.defaultCycleRule
            }

            if (SettingsUtils.getList(settingsEntity.assignedVehicleTypes)?.contains(vehicleType) == true) {
                settingsEntity.vehicleType = vehicleType
            } else {
                settingsEntity.vehicleType = settingsEntity.defaultVehicleType
            }

            // Exceptions that are not assigned are dropped without notice, and null input is
            // stored as an empty list.
            val exceptionsList = mutableListOf<String>()
            exceptions?.forEach {
                if (SettingsUtils.getList(settingsEntity.assignedExceptions)?.contains(it) == true) {
                    exceptionsList.add(it)
                }
            }
            settingsEntity.exceptions = SettingsUtils.getString(exceptionsList)
        } else {
            // Without validation, values are stored exactly as given, nulls included.
            settingsEntity.cycleRule = cycleRule
            settingsEntity.vehicleType = vehicleType
            settingsEntity.exceptions = SettingsUtils.getString(exceptions)
        }

        // These two are overwritten on every call, so leaving out startTime resets it to 0.
        settingsEntity.startTime = startTime
        settingsEntity.distanceUnit = distanceUnit
        saveOrUpdate(settingsEntity, create)
        // Refreshes the cache so that settings, getCycleRule and getVehicleType see the values
        // just saved.
        loadSettings()
    }

    /**
     * Changes only the oilfield-waiting flag and does not reload the cache.
     */
    fun saveSettings(isOilfieldWaitingAvailable: Boolean) {
        var settingsEntity = getSettingsEntity()

        val create: Boolean
        if (settingsEntity == null) {
            settingsEntity = DriverSettingsEntity(id = userManager.currentUser?.id)
            create = true
        } else {
            create = false
        }

        settingsEntity.isOilfieldWaitingAvailable = isOilfieldWaitingAvailable
        saveOrUpdate(settingsEntity, create)
    }

    fun saveSettings(cycleRulesResponse: CycleRulesResponse) {
        var settingsEntity = getSettingsEntity()

        val create: Boolean
        if (settingsEntity == null) {
            settingsEntity = DriverSettingsEntity(id = userManager.currentUser?.id)
            create = true
        } else {
            create = false
        }

        // A null or empty assigned list from the server means every value is allowed, so the full
        // list is stored.
        settingsEntity.assignedCycleRules = if (cycleRulesResponse.assignedCycleRules == null || cycleRulesResponse.assignedCycleRules.isEmpty()) {
            SettingsUtils.getAllCycleRulesAsString()
        } else {
            SettingsUtils.getString(cycleRulesResponse.assignedCycleRules)
        }

        settingsEntity.assignedVehicleTypes = if ( cycleRulesResponse.assignedVehicleTypes == null || cycleRulesResponse.assignedVehicleTypes.isEmpty()) {
            SettingsUtils.getAllVehicleTypesAsString()
        } else {
            SettingsUtils.getString(cycleRulesResponse.assignedVehicleTypes)
        }

        settingsEntity.assignedExceptions = if (cycleRulesResponse.assignedExceptions == null || cycleRulesResponse.assignedExceptions.isEmpty()) {
            SettingsUtils.getAllExceptionsAsString()
        } else {
            SettingsUtils.getString(cycleRulesResponse.assignedExceptions)
        }

        // The assigned lists are written first because a blank default falls back to entry 0 of
        // the list just stored.
        settingsEntity.defaultCycleRule = if (cycleRulesResponse.defaultCycleRule.isNullOrBlank()) SettingsUtils.getList(settingsEntity.assignedCycleRules)?.get(0) else cycleRulesResponse.defaultCycleRule

        settingsEntity.defaultVehicleType = if (cycleRulesResponse.defaultVehicleType.isNullOrBlank()) SettingsUtils.getList(settingsEntity.assignedVehicleTypes)?.get(0) else cycleRulesResponse.defaultVehicleType

        saveOrUpdate(settingsEntity, create)
    }

    private fun getSettingsEntity(): DriverSettingsEntity? {
        // Returns null when there is no current user or when no row exists for that user.
        return userManager.currentUser?.id?.let { settingsDao.getSettings(it) }
    }

    fun clearSettings(id: Int?) {
        // A null id does nothing.
        id?.let { settingsDao.deleteSettings(it) }
    }

    /**
     * The match ignores case and uses only the cached settings, so it is false before loadSettings
     * has run.
     */
    fun isOilFieldExceptionSelected() = settings?.exceptions?.find { it.equals(Exceptions.OilfieldException.value, ignoreCase = true) } != null

    fun getCycleRule(): CycleRule {
        return settings?.cycleRule?.let { CycleRule.get(it) } ?: CycleRule.default
    }

    fun getVehicleType(): VehicleType {
        return settings?.vehicleType?.let { VehicleType.get(it) } ?: VehicleType.Property
    }
}

/*
 * Tells the HOS detail screens which distance unit the user prefers, read from the stored
 * settings.
 */
package com.bellelin.eldcore.repositories

import com.bellelin.eldcore.managers.SettingsManager
import com.bellelin.eldcore.models.settings.DistanceUnit

class HosDetailRepository(private val settingsManager: SettingsManager) {

    //**Get the preferred distance unit of the user**/
    fun getDistanceUnitOfUser(): DistanceUnit {
        // Falls back to Miles if settings or the unit is missing.
        return settingsManager.settings?.distanceUnit?.let { DistanceUnit.get(it) } ?: DistanceUnit.Miles
    }
}

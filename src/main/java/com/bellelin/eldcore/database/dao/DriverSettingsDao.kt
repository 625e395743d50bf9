/*
 * Saves, reads, updates and deletes driver settings rows by driverId. getSettings returns null
 * when the driver has none stored.
 */
package com.bellelin.eldcore.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.bellelin.eldcore.database.entities.DriverSettingsEntity

@Dao
interface DriverSettingsDao {
    /**
     * Saving settings whose key is already present replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveSettings(settingsEntity: DriverSettingsEntity)

    @Query("DELETE FROM driverSettingsTable WHERE driverId = :id")
    fun deleteSettings(id : Int)

    @Query("SELECT * FROM driverSettingsTable WHERE driverId = :id")
    fun getSettings(id : Int) : DriverSettingsEntity?

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateSettings(settingsEntity: DriverSettingsEntity) : Int
}

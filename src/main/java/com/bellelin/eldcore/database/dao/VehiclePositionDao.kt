/*
 * Buffers vehicle positions for upload. Rows are inserted, read by time, flagged through
 * updateIsSynced, and then removed either by id or, once flagged, by deleteAllSyncedEntries.
 */
package com.bellelin.eldcore.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bellelin.eldcore.database.entities.VehiclePositionEntity

@Dao
interface VehiclePositionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVehiclePosition(vehiclePositionEntity: VehiclePositionEntity)

    @Query("DELETE FROM vehiclePositionTable WHERE is_synced = 1")
    fun deleteAllSyncedEntries()

    /**
     * Both bounds are inclusive, and positions come back oldest first.
     */
    @Query("SELECT * FROM vehiclePositionTable WHERE timeStamp BETWEEN :startTime AND :endTime ORDER BY timeStamp ASC")
    fun getAllVehiclePositionBetweenTime(startTime : Long, endTime : Long): List<VehiclePositionEntity>

    /**
     * On a constraint failure, OR ABORT rolls back this statement's changes and raises an error.
     */
    @Query("UPDATE OR ABORT vehiclePositionTable set is_synced = :synced Where id IN (:idList)")
    fun updateIsSynced(idList: List<Long>, synced : Boolean)

    @Query("DELETE FROM vehiclePositionTable Where id IN (:idList)")
    fun deleteEntriesById(idList: List<Long>)

    @Query("SELECT * FROM vehiclePositionTable ORDER BY timeStamp")
    fun getAllVehiclePosition(): List<VehiclePositionEntity>
}

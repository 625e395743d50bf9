/*
 * Stores vehicles in vehicleTable keyed by vehicleId, loads a vehicle with its trailers in one
 * transaction, and toggles the is_mechanic_mode flag that getMechanicVehicles filters on.
 */
package com.bellelin.eldcore.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.bellelin.eldcore.database.entities.VehicleAndTrailers
import com.bellelin.eldcore.database.entities.VehicleEntity

@Dao
interface VehicleDao {
    /**
     * Returns the row id of the inserted or replaced vehicle.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveVehicle(vehicle: VehicleEntity) : Long

    @Query("SELECT * FROM vehicleTable WHERE vehicleId = (:vehicleId)")
    fun getVehicle(vehicleId: Int): VehicleEntity?

    @Transaction
    @Query("SELECT * FROM vehicleTable WHERE vehicleId = :vehicleId")
    fun getVehicleAndTrailers(vehicleId: Int) : VehicleAndTrailers?

    @Query("DELETE FROM vehicleTable WHERE vehicleId = (:vehicleId)")
    fun deleteVehicleById(vehicleId: Int)

    /**
     * Only resets trailersAssigned to an empty string; the vehicle row stays.
     */
    @Query("UPDATE vehicleTable SET trailersAssigned = '' WHERE vehicleId = (:vehicleId)")
    fun deleteVehicleAndTrailers(vehicleId: Int)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateVehicle(vehicle: VehicleEntity) : Int

    @Query("DELETE FROM vehicleTable")
    fun deleteAllVehicles()

    /**
     * setMechanicFlag and clearMechanicFlag write 1 and 0. An unknown vehicleId changes nothing.
     */
    @Query("UPDATE vehicleTable SET is_mechanic_mode = 1 WHERE vehicleId = (:vehicleId)")
    fun setMechanicFlag(vehicleId: Int)

    @Query("UPDATE vehicleTable SET is_mechanic_mode = 0 WHERE vehicleId = (:vehicleId)")
    fun clearMechanicFlag(vehicleId: Int)

    @Query("SELECT * FROM vehicleTable")
    fun getAllVehicles(): List<VehicleEntity>

    @Query("SELECT * FROM vehicleTable where is_mechanic_mode = 1")
    fun getMechanicVehicles(): List<VehicleEntity>

    /**
     * Excludes the given ids. An empty list becomes NOT IN (), which excludes nothing, so every
     * mechanic-mode vehicle is returned.
     */
    @Query("SELECT * FROM vehicleTable where is_mechanic_mode = 1 AND vehicleID NOT IN (:vehicleIds)")
    fun getMechanicVehicles(vehicleIds: List<Int>): List<VehicleEntity>
}

/*
 * Keeps trailer rows keyed by id. Single and bulk saves replace rows with matching keys, lookups
 * return null for unknown ids, and deletes work by id, by id list or on the whole table.
 */
package com.bellelin.eldcore.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.bellelin.eldcore.database.entities.TrailerEntity

@Dao
interface TrailerDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveTrailer(trailer: TrailerEntity)

    @Query("DELETE FROM trailer WHERE id = (:trailerId)")
    fun deleteTrailerById(trailerId: Int)

    /**
     * An empty trailerIds list becomes IN (), so nothing is deleted.
     */
    @Query("DELETE FROM trailer WHERE id IN (:trailerIds)")
    fun deleteTrailerByIds(trailerIds: List<Int>)

    @Query("SELECT * FROM trailer WHERE id = (:trailerId)")
    fun getTrailer(trailerId: Int): TrailerEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAllTrailer(trailerList: List<TrailerEntity>)

    @Query("SELECT * FROM trailer")
    fun getAllTrailers(): List<TrailerEntity>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateTrailer(trailer: TrailerEntity) : Int

    @Query("DELETE FROM trailer")
    fun deleteAllTrailers()
}

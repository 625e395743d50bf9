/*
 * Records ELD malfunctions and reads them all or by malfunction_type. getMalfunction returns null
 * when that type has no row, and only the first row if several share it.
 */
package com.bellelin.eldcore.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bellelin.eldcore.database.entities.EldMalfunctionEntity

@Dao
interface EldMalfunctionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveEldMalfunction(malfunction: EldMalfunctionEntity): Long

    @Query("SELECT * FROM malfunctionTable")
    fun getAllMalfunction(): List<EldMalfunctionEntity>

    @Query("SELECT * FROM malfunctionTable WHERE malfunction_type = :malfunctionType")
    fun getMalfunction(malfunctionType: String): EldMalfunctionEntity?

    @Query("DELETE FROM malfunctionTable")
    fun deleteAllMalfunction()
}

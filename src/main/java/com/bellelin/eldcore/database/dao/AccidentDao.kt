/*
 * Reads and writes accident rows in accidentTable through Room, keyed by accidentId. The two
 * @Transaction lookups load one accident with its related images or witnesses inside a single
 * transaction, so the parent row and its children are read consistently.
 */
package com.bellelin.eldcore.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.bellelin.eldcore.database.entities.AccidentEntity
import com.bellelin.eldcore.database.entities.ImagesAndAccident
import com.bellelin.eldcore.database.entities.WitnessesAndAccident

@Dao
interface AccidentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAccident(accident: AccidentEntity)

    /**
     * Every lookup and delete here takes a nullable id. A null binds as SQL NULL, and accidentId =
     * NULL matches no row, so the reads return null and the delete removes nothing.
     */
    @Transaction
    @Query("SELECT * FROM accidentTable WHERE accidentId = :accidentId")
    fun getAccidentAndImages(accidentId: Int?) : ImagesAndAccident?

    @Transaction
    @Query("SELECT * FROM accidentTable WHERE accidentId = :accidentId")
    fun getAccidentAndWitnesses(accidentId: Int?) : WitnessesAndAccident?

    @Query("SELECT * FROM accidentTable WHERE accidentId = :accidentId")
    fun getAccident(accidentId: Int?) : AccidentEntity?

    @Query("DELETE FROM accidentTable WHERE accidentId = :accidentId")
    fun deleteAccidentById(accidentId: Int?)

    @Query("DELETE FROM accidentTable")
    fun deleteAllAccidents()

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateUser(accident: AccidentEntity) : Int
}

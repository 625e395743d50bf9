/*
 * Buffers ELD batch data rows. Single or list saves replace rows with matching keys, getAllData
 * reads everything, and purgeAllData empties the table and returns how many rows it removed.
 */
package com.bellelin.eldcore.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bellelin.eldcore.eldmanager.unidentifiedlog.model.db.EldBatchDataEntity

@Dao
interface EldBatchDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveData(data: EldBatchDataEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveDataList(datalist: List<EldBatchDataEntity>)

    @Query("DELETE FROM eldBatchData")
    fun purgeAllData(): Int

    @Query("SELECT * FROM eldBatchData")
    fun getAllData(): List<EldBatchDataEntity>
}

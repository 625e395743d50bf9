/*
 * Saves fuel receipts and deletes them by id or by entity.
 */
package com.bellelin.eldcore.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bellelin.eldcore.database.entities.FuelInfoEntity

@Dao
interface FuelInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveFuelReceipt(fuelInfoEntity: FuelInfoEntity): Long

    /**
     * LIMIT 10 with no ORDER BY returns at most ten receipts, in whatever order SQLite yields
     * them.
     */
    @Query("SELECT * FROM fuel LIMIT 10")
    fun getAllFuelReceipts(): List<FuelInfoEntity>?

    @Query("DELETE FROM fuel WHERE id = :receiptId")
    fun deleteFuelReceiptById(receiptId: Long): Int

    @Delete
    fun deleteFuelReceipt(fuelInfoEntity: FuelInfoEntity)
}

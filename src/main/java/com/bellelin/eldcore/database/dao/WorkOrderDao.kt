/*
 * Caches work orders in work_order_table: bulk saves with replace-on-conflict, reads by woStatus
 * or woId, and updates of a single order.
 */
package com.bellelin.eldcore.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.bellelin.eldcore.database.entities.WorkOrderEntity

@Dao
interface WorkOrderDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAllWorkOrders(workOrders: List<WorkOrderEntity>)

    /**
     * Deletes every work order whose woStatus is not in states, keeping only those listed. An
     * empty array deletes all rows.
     */
    @Query("DELETE FROM work_order_table WHERE woStatus NOT IN (:states)")
    fun deleteAllWorkOrdersHavingState(states: Array<String>)

    @Query("SELECT * FROM work_order_table WHERE woStatus in (:states)")
    fun getWorkOrdersByState(states: Array<String>): List<WorkOrderEntity>

    @Query("SELECT * FROM work_order_table WHERE woId = :workOrderId")
    fun getWorkOrderById(workOrderId: Long): WorkOrderEntity?

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateWorkOrderDetails(workOrder: WorkOrderEntity)
}

/*
 * Stores work orders in the local database through WorkOrderDao and returns them as
 * WorkOrderResponse objects. Each entity is converted on read, and each response is converted back
 * to WorkOrderEntity on write. Reads and bulk deletes work on fixed sets of WorkOrderState values.
 * PDF downloads are passed on to DocumentApiManager.
 */
package com.bellelin.eldcore.managers

import android.content.Context
import com.bellelin.eldcore.database.dao.WorkOrderDao
import com.bellelin.eldcore.database.entities.WorkOrderEntity
import com.bellelin.eldcore.eldmanager.dailylog.DocumentApiManager
import com.bellelin.eldcore.models.WorkOrderState
import com.bellelin.eldcore.network.responsemodels.WorkOrderResponse

class WorkOrderManager(private val workOrderDao: WorkOrderDao, private val documentApiManager: DocumentApiManager) {

    fun getNewWorkOrdersFromDB(): MutableList<WorkOrderResponse> {
        return workOrderDao.getWorkOrdersByState(arrayOf(WorkOrderState.NOT_STARTED.value)).map { WorkOrderResponse(it) }.toMutableList()
    }

    /**
     * Covers three active states; deleteAllScheduledWorkOrders clears exactly these three.
     */
    fun getScheduledWorkOrdersFromDB(): MutableList<WorkOrderResponse> {
        return workOrderDao.getWorkOrdersByState(arrayOf(
            WorkOrderState.SCHEDULED.value,
            WorkOrderState.IN_PROGRESS.value,
            WorkOrderState.AWAITING_PARTS.value)
        ).map { WorkOrderResponse(it) }.toMutableList()
    }

    /**
     * History includes COMPLETED, which getWorkOrderAwaitingReview also returns, so a completed
     * order shows in both lists.
     */
    fun getWorkOrderHistoryFromDB(): MutableList<WorkOrderResponse> {
        return workOrderDao.getWorkOrdersByState(
            arrayOf(
                WorkOrderState.APPROVED.value,
                WorkOrderState.CLOSED.value,
                WorkOrderState.COMPLETED.value
            )
        ).map { WorkOrderResponse(it) }
            .toMutableList()
    }
    fun getWorkOrderById(workOrderId: Long): WorkOrderResponse? {
        return workOrderDao.getWorkOrderById(workOrderId)?.let { WorkOrderResponse(it) }
    }
    /**
     * Null entries are dropped before conversion, so a list of only nulls passes an empty list to
     * the DAO.
     */
    fun saveAllWorkOrders(workOrderList: List<WorkOrderResponse?>){
        workOrderDao.saveAllWorkOrders(workOrderList.filterNotNull().map { WorkOrderEntity(it) }.toMutableList())
    }

    fun updateWorkOrderDetails(workOrder:WorkOrderResponse){
        workOrderDao.updateWorkOrderDetails(WorkOrderEntity(workOrder))
    }

    fun deleteAllNewWorkOrders(){
        workOrderDao.deleteAllWorkOrdersHavingState(arrayOf(WorkOrderState.NOT_STARTED.value))
    }
    fun deleteAllScheduledWorkOrders(){
        workOrderDao.deleteAllWorkOrdersHavingState(arrayOf(WorkOrderState.SCHEDULED.value,WorkOrderState.AWAITING_PARTS.value,WorkOrderState.IN_PROGRESS.value))
    }

    /**
     * Removes only CLOSED and APPROVED rows; COMPLETED rows stay until
     * deleteAllWorkOrdersAwaitingReview runs.
     */
    fun deleteAllPastWorkOrders(){
        workOrderDao.deleteAllWorkOrdersHavingState(arrayOf(WorkOrderState.CLOSED.value,WorkOrderState.APPROVED.value))
    }

    /**
     * The let has no safe call, so the callback always runs, synchronously, and gets null when the
     * order, its inspection or its document name is missing.
     */
    fun getDocumentName(workorderId:Long,result:(String?)->Unit){
        workOrderDao.getWorkOrderById(workorderId)?.inspection?.documentName.let {
            result(it)
        }
    }

    /**
     * Suspends until downloadPdf returns, then hands its result, which may be null, straight to
     * the callback.
     */
    suspend fun downLoadPdf(context: Context, link: String?,fileName:(String?)-> Unit){
        documentApiManager.downloadPdf(context, link).let {
           fileName(it)
        }
    }

    fun deleteAllWorkOrdersAwaitingReview() {
        workOrderDao.deleteAllWorkOrdersHavingState(arrayOf(WorkOrderState.COMPLETED.value))
    }
    fun getWorkOrderAwaitingReview(): MutableList<WorkOrderResponse> {
        return workOrderDao.getWorkOrdersByState(
            arrayOf(
                WorkOrderState.COMPLETED.value
            )
        ).map { WorkOrderResponse(it) }
            .toMutableList()
    }

}

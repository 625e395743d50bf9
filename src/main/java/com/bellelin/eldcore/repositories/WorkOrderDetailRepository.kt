/*
 * Backs a work order detail screen by reading a stored work order and its document name through
 * WorkOrderManager on IO coroutines, and by sending schedule, edit, approve/reject, part search
 * and inventory requests through callApiForApiResult. Each network method first posts
 * Resource.loading() to its LiveData field. It then observes the returned LiveData with the
 * caller's LifecycleOwner and forwards each response to that field. After a successful update, the
 * caller's work order is written to local storage. Scheduling, editing and approve/reject all
 * share observeWorkOrderUpdateResponse, so one observer sees all three in call order.
 */
package com.bellelin.eldcore.repositories

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.bellelin.eldcore.enterprisefeature.EnterpriseFeatureManager
import com.bellelin.eldcore.managers.WorkOrderManager
import com.bellelin.eldcore.models.WorkOrderState
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.NetworkRequest
import com.bellelin.eldcore.network.responsemodels.ApproveRejectWorkOrder
import com.bellelin.eldcore.network.responsemodels.PartSearchDetails
import com.bellelin.eldcore.network.responsemodels.WorkOrderInspectionDefects
import com.bellelin.eldcore.network.responsemodels.WorkOrderInventory
import com.bellelin.eldcore.network.responsemodels.WorkOrderResponse
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class WorkOrderDetailRepository(
    private val workOrderManager: WorkOrderManager,
    private val apiInterface: ApiInterface,
    private val enterpriseFeatureManager: EnterpriseFeatureManager
) : BaseRepository() {

    val observeWorkOrderEntity = MutableLiveData<WorkOrderResponse>()
    /**
     * Shared by scheduleNewWorkOrder, submitWorkOrderDetailChanges and approveRejectWorkOrder; a
     * value carries no mark of which call produced it.
     */
    val observeWorkOrderUpdateResponse = MutableLiveData<Resource<Void>>()
    val observePartsSearchResult = MutableLiveData<Resource<List<PartSearchDetails>>>()
    /**
     * Written by both getExistingDocumentName and getDocument, so whichever callback posts last is
     * what observers see.
     */
    val documentName = MutableLiveData<String>()
    val observeSaveInventoryResponse = MutableLiveData<Resource<Void>>()

    fun getWorkOrderDetailsById(workOrderId: Long) {
        // Runs off the main thread, which is why results go out with postValue rather than
        // setValue.
        CoroutineScope(Dispatchers.IO).launch {
            val entity = workOrderManager.getWorkOrderById(workOrderId)
            observeWorkOrderEntity.postValue(entity)
        }
    }

    fun scheduleNewWorkOrder(workOrder: WorkOrderResponse, lifecycleOwner: LifecycleOwner) {
        observeWorkOrderUpdateResponse.postValue(Resource.loading())
        // Only id, dates and the SCHEDULED state are sent; the local save below stores the
        // caller's workOrder unchanged, so its state field is whatever the caller set.
        val request = WorkOrderResponse(
            id = workOrder.id,
            beginDate = workOrder.beginDate,
            endDate = workOrder.endDate,
            state = WorkOrderState.SCHEDULED.value
        )

        // Gson leaves null fields out by default, so unset properties of the request never reach
        // the server.
        val json = Gson().toJson(request)
        val body = json.toRequestBody()

        // The local write happens only on success, but the response is posted in every case,
        // failures included.
        callApiForApiResult { NetworkRequest.updateWorkOrder(apiInterface, body) }
            .observe(lifecycleOwner, { response ->
                if (response.isSuccess()) {
                    // The write is launched, not awaited, so observers can get the success before
                    // the local record is updated.
                    CoroutineScope(Dispatchers.IO).launch {
                        workOrderManager.updateWorkOrderDetails(workOrder)
                    }
                }
                observeWorkOrderUpdateResponse.postValue(response)
            })
    }

    fun getExistingDocumentName(workorderId: Long) {
        CoroutineScope(Dispatchers.IO).launch {
            workOrderManager.getDocumentName(workorderId) { name -> documentName.postValue(name) }
        }
    }

    fun getDocument(context: Context, link: String?) {
        CoroutineScope(Dispatchers.IO).launch {
            workOrderManager.downLoadPdf(context, link) { mName ->
                documentName.postValue(mName)
            }
        }
    }

    /**
     * Local-only save of the whole work order; nothing is sent to the server.
     */
    fun updateDocumentName(workorder: WorkOrderResponse) {
        CoroutineScope(Dispatchers.IO).launch {
            workOrderManager.updateWorkOrderDetails(workorder)
        }
    }

    /**
     * By default receipt files are attached (isReceiptImagesChanged true) and parts are left out
     * (isPartsUpdated false).
     */
    fun submitWorkOrderDetailChanges(
        workOrder: WorkOrderResponse,
        lifecycleOwner: LifecycleOwner,
        isAdvancedWorkOrderDetailEnabled: Boolean,
        isReceiptImagesChanged: Boolean = true,
        isPartsUpdated: Boolean = false
    ) {
        observeWorkOrderUpdateResponse.postValue(Resource.loading())
        // A null defects list yields an empty list, so the request always has a defects array.
        // Only the seven fields copied below are sent for each defect.
        val defects = arrayListOf<WorkOrderInspectionDefects>()
        workOrder.defects?.forEach { defect ->
            defects.add(
                WorkOrderInspectionDefects(
                    info = defect.info,
                    mechanicComments = defect.mechanicComments,
                    driverComments = defect.driverComments,
                    mechanicFixStatus = defect.mechanicFixStatus,
                    driverApproved = defect.driverApproved,
                    sectionName = defect.sectionName,
                    categoryType = defect.categoryType
                )
            )
        }
        val request = WorkOrderResponse(
            id = workOrder.id,
            beginDate = workOrder.beginDate,
            endDate = workOrder.endDate,
            state = workOrder.state,
            concern = workOrder.concern,
            note = workOrder.note,
            defects = defects
        )

        // Advanced fields are sent only when the flag is on, and parts also need isPartsUpdated.
        // With the flag on and isPartsUpdated false, cost, cause, correction and receipts go out,
        // but parts stays null and Gson omits it.
        if (isAdvancedWorkOrderDetailEnabled) {
            request.apply {
                cost = workOrder.cost
                labourCost = workOrder.labourCost
                partCost = workOrder.partCost
                cause = workOrder.cause
                correction = workOrder.correction
                receipts = workOrder.receipts
                if (isPartsUpdated)
                    parts = workOrder.parts
            }
        }
        // Sent whether or not the advanced flag is set.
        request.dailyLiquids = workOrder.dailyLiquids
        val json = Gson().toJson(request)
        val body = json.toRequestBody()
        // Each receipt with a non-null localFilePath becomes one "files" part of type image/jpeg
        // named by mFileName, and the rest are skipped. Three receipts with one local path give
        // one part. Files are attached even when the advanced flag is off.
        val receipts = arrayListOf<MultipartBody.Part>()
        if (isReceiptImagesChanged) {
            val imageType = "image/jpeg"
            workOrder.receipts?.forEach {
                val requestFile = it.localFilePath?.let { it1 ->
                    File(it1).asRequestBody(imageType.toMediaType())
                }
                requestFile?.let { it1 ->
                    MultipartBody.Part.createFormData(
                        "files",
                        it.mFileName,
                        it1
                    )
                }?.let { it2 ->
                    receipts.add(it2)
                }
            }
        }

        callApiForApiResult { NetworkRequest.updateWorkOrder(apiInterface, body, receipts) }
            .observe(lifecycleOwner, { response ->
                if (response.isSuccess()) {
                    CoroutineScope(Dispatchers.IO).launch {
                        workOrderManager.updateWorkOrderDetails(workOrder)
                    }
                }
                observeWorkOrderUpdateResponse.postValue(response)
            })
    }

    fun approveRejectWorkOrder(
        workOrder: WorkOrderResponse,
        isApproved: Boolean,
        lifecycleOwner: LifecycleOwner
    ) {
        observeWorkOrderUpdateResponse.postValue(Resource.loading())
        // Unlike the edit request, the defects list is passed through as is, and the action is the
        // literal APPROVE or REJECT.
        val request = ApproveRejectWorkOrder(
            workOrderId = workOrder.id,
            driverNotes = workOrder.note,
            action = if (isApproved) "APPROVE" else "REJECT",
            defects = workOrder.defects
        )

        callApiForApiResult { NetworkRequest.approveRejectWorkOrder(apiInterface, request) }
            .observe(lifecycleOwner, { response ->
                if (response.isSuccess()) {
                    CoroutineScope(Dispatchers.IO).launch {
                        workOrderManager.updateWorkOrderDetails(workOrder)
                    }
                }
                observeWorkOrderUpdateResponse.postValue(response)
            })
    }

    /**
     * Each call starts its own request and observer, and responses are posted as they arrive, so
     * an older search can land after a newer one.
     */
    fun searchPart(searchString: String, lifecycleOwner: LifecycleOwner) {
        observePartsSearchResult.postValue(Resource.loading())
        callApiForApiResult { NetworkRequest.searchWorkOrderParts(apiInterface, searchString) }
            .observe(lifecycleOwner, { response ->
                observePartsSearchResult.postValue(response)
            })
    }

    /**
     * Reads the enterprise feature flag on every call rather than caching it.
     */
    fun isPartsInventoryEnabled(): Boolean {
        return enterpriseFeatureManager.enterpriseFeature.partsInventoryEnabled
    }

    fun saveInventoryParts(
        workOrderInventory: WorkOrderInventory,
        lifecycleOwner: LifecycleOwner
    ) {
        // Uses its own LiveData, so inventory saves never appear on
        // observeWorkOrderUpdateResponse.
        observeSaveInventoryResponse.postValue(Resource.loading())
        callApiForApiResult {
            NetworkRequest.saveWorkOrderInventoryParts(
                apiInterface,
                workOrderInventory
            )
        }.observe(lifecycleOwner, { response ->
            observeSaveInventoryResponse.postValue(response)
        })
    }

    fun isInspectionPdfCanadaEnabled(): Boolean {
        return enterpriseFeatureManager.enterpriseFeature.isInspectionPdfCanadaEnabled
    }
}

/*
 * Passes the UI's work order requests to the repository and hands back the repository's LiveData
 * for work order details, updates, part search, inventory saves and document names. Request
 * methods such as getWorkOrder or submitWorkOrderDetailChanges return nothing here. Any result
 * must therefore be read from the LiveData that the matching observe method returns. The view
 * model also reads feature flags, some from the app configuration and some from the repository. It
 * logs work order state changes and completions to analytics.
 */
package com.bellelin.eld.ui.work_order_detail

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bellelin.eld.config.AppConfiguration
import com.bellelin.eldcore.firebase.AnalyticsEvent
import com.bellelin.eldcore.firebase.AnalyticsUtils
import com.bellelin.eldcore.network.responsemodels.PartSearchDetails
import com.bellelin.eldcore.network.responsemodels.WorkOrderInventory
import com.bellelin.eldcore.network.responsemodels.WorkOrderResponse
import com.bellelin.eldcore.repositories.Resource
import com.bellelin.eldcore.repositories.WorkOrderDetailRepository

class WorkOrderDetailViewModel(
    private val repository: WorkOrderDetailRepository,
    private val appConfiguration: AppConfiguration
) : ViewModel() {

    /**
     * Returns the repository's LiveData as it is, with its mutable type, so all observers of work
     * order details share this one holder.
     */
    fun observeWorkOrderDetails(): MutableLiveData<WorkOrderResponse> {
        return repository.observeWorkOrderEntity
    }

    fun observeWorkOrderUpdateResponse(): MutableLiveData<Resource<Void>> {
        return repository.observeWorkOrderUpdateResponse
    }

    fun observeWorkOrderPartsSearchResults(): MutableLiveData<Resource<List<PartSearchDetails>>> {
        return repository.observePartsSearchResult
    }

    fun observeSaveInventory(): MutableLiveData<Resource<Void>> {
        return repository.observeSaveInventoryResponse
    }

    fun getWorkOrder(id: Long) {
        repository.getWorkOrderDetailsById(id)
    }

    fun scheduleNewWorkOrder(workOrder: WorkOrderResponse, lifecycleOwner: LifecycleOwner) {
        repository.scheduleNewWorkOrder(workOrder, lifecycleOwner)
    }

    fun getExistingDocumentName(workorderId: Long) {
        repository.getExistingDocumentName(workorderId)
    }

    fun observeDocument(): MutableLiveData<String> {
        return repository.documentName
    }

    fun getDocument(context: Context, link: String?) {
        repository.getDocument(context, link)
    }

    fun updateDocumentName(workOrder: WorkOrderResponse) {
        repository.updateDocumentName(workOrder)
    }

    /**
     * Both change flags default to false, so a caller that passes only the work order and owner
     * reports no receipt image change and no parts change.
     */
    fun submitWorkOrderDetailChanges(
        workOrder: WorkOrderResponse,
        lifecycleOwner: LifecycleOwner,
        isReceiptImageChanged: Boolean = false,
        isPartsUpdated: Boolean = false
    ) {
        // The advanced-details flag is read from the configuration on each submit, not cached, and
        // is passed on with the caller's flags.
        repository.submitWorkOrderDetailChanges(
            workOrder,
            lifecycleOwner,
            isAdvancedWorkOrderDetailsEnabled(),
            isReceiptImageChanged,
            isPartsUpdated
        )
    }

    fun approveRejectWorkOrder(workOrder: WorkOrderResponse, isApproved: Boolean, lifecycleOwner: LifecycleOwner) {
        repository.approveRejectWorkOrder(workOrder, isApproved, lifecycleOwner)
    }

    /**
     * Null id or state is put into the text as the word null, for example "Work order #null state
     * changed to null".
     */
    fun logWorkOrderStateChangeEvent(workOrderId: Long?, workOrderState: String?) {
        AnalyticsUtils.logEvent(
            AnalyticsEvent.WorkOrderStateChanged,
            WorkOrderDetailViewModel::class.java.simpleName,
            "Work order #$workOrderId state changed to $workOrderState"
        )
    }

    fun logWorkOrderCompleted(workOrderId: Long?) {
        AnalyticsUtils.logEvent(
            AnalyticsEvent.CompletedWorkOrder,
            WorkOrderDetailViewModel::class.java.simpleName, "Completed Work Order #$workOrderId"
        )
    }

    fun isAdvancedWorkOrderDetailsEnabled(): Boolean {
        val appFeatures = appConfiguration.appFeatures
        // A missing appFeatures gives false instead of an error.
        return if (appFeatures == null) false else appFeatures.advancedWorkOrderDetails
    }

    fun showDefectsList(): Boolean {
        // Unlike the method above, a null appFeatures or a null showDefectsList makes !! throw
        // NullPointerException instead of returning false.
        return appConfiguration.appFeatures?.showDefectsList!!
    }

    fun searchPart(searchString: String, lifecycleOwner: LifecycleOwner) {
        repository.searchPart(searchString, lifecycleOwner)
    }

    fun isPartsInventoryEnabled(): Boolean {
        // This flag comes from the repository, not from appConfiguration.
        return repository.isPartsInventoryEnabled()
    }

    fun saveInventoryParts(workOrderInventory: WorkOrderInventory, lifecycleOwner: LifecycleOwner) {
        repository.saveInventoryParts(workOrderInventory, lifecycleOwner)
    }

    fun isInspectionPdfCanadaEnabled(): Boolean {
        return repository.isInspectionPdfCanadaEnabled()
    }
}

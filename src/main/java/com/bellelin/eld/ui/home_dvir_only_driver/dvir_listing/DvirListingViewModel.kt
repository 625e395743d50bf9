/*
 * Passes DVIR listing work straight through to DvirListingRepository and adds no state or logic of
 * its own. The four observe functions return repository properties unchanged, so callers subscribe
 * to whatever the repository exposes. The remaining functions forward their arguments to the
 * repository method of the same name and return its result.
 */
package com.bellelin.eld.ui.home_dvir_only_driver.dvir_listing

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.bellelin.eld.ClutchApp
import com.bellelin.eld.config.AppConfiguration
import com.bellelin.eldcore.database.entities.LatestInspectionEntity
import com.bellelin.eldcore.repositories.DvirListingRepository

class DvirListingViewModel(
    private val appConfig: AppConfiguration,
    private val repository: DvirListingRepository
) : ViewModel() {

    fun observeInspectionDataWithStatus() =
        repository.observeInspectionDataWithStatus

    fun observeDocument() = repository.observeOpenDocument

    fun observeSendInspection() = repository.sendInspection

    fun observeWorkOrderAwaitingReviewCount() = repository.observeWorkOrderAwaitingReviewCount

    fun getInspectionDataWithStatus(context: Context, lifecycleOwner: LifecycleOwner) =
        repository.getInspectionDataWithStatus(context, lifecycleOwner)

    fun getExistingDocumentName(inspectionData: LatestInspectionEntity) =
        repository.getExistingDocumentName(inspectionData)

    fun updateDocumentName(inspectionDbId: Long, documentName: String) =
        repository.updateDocumentName(inspectionDbId, documentName)

    fun getDocument(context: Context, dvirEntity: LatestInspectionEntity) =
        repository.getDocument(context, dvirEntity)

    /**
     * Uses the application-wide ClutchApp instance as the context instead of taking one from the
     * caller; reSync is false unless a caller asks for a resend.
     */
    fun sendInspection(inspectionId: Long, reSync: Boolean = false) =
        repository.sendInspection(
            ClutchApp.instance,
            inspectionId,
            reSync
        )

    fun getWorkOrdersAwaitingReviewCount(lifecycleOwner: LifecycleOwner) =
        repository.getWorkOrdersAwaitingReviewCount(lifecycleOwner)
}

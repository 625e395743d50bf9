/*
 * Connects the review listing screen to WorkOrderRepository. It returns the repository's
 * awaiting-review LiveData unchanged, forwards fetch requests with the given lifecycle owner, and
 * reads the DVIR-only flag from preferences.
 */
package com.bellelin.eld.ui.home_dvir_only_driver.dvir_list_for_review

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bellelin.eldcore.network.responsemodels.WorkOrderResponse
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.repositories.Resource
import com.bellelin.eldcore.repositories.WorkOrderRepository

class DvirReviewListingViewModel(private val workOrderRepository: WorkOrderRepository): ViewModel() {

    fun observeWorkOrdersAwaitingReview(): MutableLiveData<Resource<List<WorkOrderResponse>>> {
        return workOrderRepository.observeWorkOrderAwaitingReview
    }

    fun getInspectionsAwaitingApproval(viewLifecycleOwner: LifecycleOwner) {
        workOrderRepository.getWorkOrdersAwaitingApproval(viewLifecycleOwner)
    }

    fun isDvirOnlyUser(): Boolean {
        // A missing preference counts as not DVIR-only, so those users get the inspections-list
        // back navigation.
        return PreferenceHelper.isDvirOnlyApp() ?: false
    }


}

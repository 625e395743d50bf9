/*
 * Thin pass-through ViewModel over WorkOrderRepository for the driver inspection screen: it keeps
 * no state of its own, hands back the repository's awaiting-review LiveData unchanged and forwards
 * check requests with the caller's lifecycle owner.
 */
package com.bellelin.eld.ui.home_dvir_only_driver.driver_inspection

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bellelin.eldcore.repositories.Resource
import com.bellelin.eldcore.repositories.WorkOrderRepository

class DriverInspectionViewModel(private val workOrderRepository: WorkOrderRepository): ViewModel() {

    fun observerAreWorkOrdersAwaitingReview(): MutableLiveData<Resource<Boolean>> {
        return workOrderRepository.observeAreWorkOrdersAwaitingReview
    }

    fun areWorkOrdersAwaitingReview(lifecycleOwner: LifecycleOwner) {
        workOrderRepository.areWorkOrdersAwaitingReview(lifecycleOwner)
    }
}

/*
 * Thin pass-through to WorkOrderRepository: the screen observes the repository's own history
 * LiveData and triggers a load through it, and whatever the repository posts reaches the observer
 * unchanged.
 */
package com.bellelin.eld.ui.work_order_history

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bellelin.eldcore.network.responsemodels.WorkOrderResponse
import com.bellelin.eldcore.repositories.Resource
import com.bellelin.eldcore.repositories.WorkOrderRepository

class WorkOrderHistoryViewModel(private val repository: WorkOrderRepository): ViewModel() {
    fun observeWorkOrderHistoryList(): MutableLiveData<Resource<List<WorkOrderResponse>>> = repository.observeWorkOrderHistory

    fun getWorkOrderHistory(context: Context, lifecycleOwner: LifecycleOwner) {
        repository.getWorkOrderHistory(context, lifecycleOwner)
    }
}

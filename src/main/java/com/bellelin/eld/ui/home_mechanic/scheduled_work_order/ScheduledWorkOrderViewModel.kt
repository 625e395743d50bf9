/*
 * Passes calls through to WorkOrderRepository: the fragment starts fetches here and receives their
 * results through the repository's shared LiveData.
 */
package com.bellelin.eld.ui.home_mechanic.scheduled_work_order

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bellelin.eldcore.network.responsemodels.WorkOrderResponse
import com.bellelin.eldcore.repositories.Resource
import com.bellelin.eldcore.repositories.WorkOrderRepository

class ScheduledWorkOrderViewModel(
    private val repository: WorkOrderRepository
): ViewModel() {

    /**
     * Returns the repository's own LiveData, so every observer sees the same stream of Resource
     * updates.
     */
    fun observeScheduledWorkOrderList(): MutableLiveData<Resource<List<WorkOrderResponse>>> {
        return repository.observeScheduledWorkOrders
    }

    fun getScheduledWorkOrders(context: Context, lifecycleOwner: LifecycleOwner) {
        repository.getScheduledWorkOrders(context, lifecycleOwner)
    }
}

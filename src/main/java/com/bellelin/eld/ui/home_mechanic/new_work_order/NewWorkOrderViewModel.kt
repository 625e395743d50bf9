/*
 * Passes work-order requests from the fragment straight to WorkOrderRepository and exposes the
 * repository's LiveData.
 */
package com.bellelin.eld.ui.home_mechanic.new_work_order

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bellelin.eldcore.network.responsemodels.WorkOrderResponse
import com.bellelin.eldcore.repositories.Resource
import com.bellelin.eldcore.repositories.WorkOrderRepository

class NewWorkOrderViewModel(private val repository: WorkOrderRepository) : ViewModel() {

    /**
     * Returns the repository's own LiveData instance, so observers see whatever the repository
     * posts.
     */
    fun observeNewWorkOrders(): MutableLiveData<Resource<List<WorkOrderResponse>>> = repository.observeNewWorkOrders

    /**
     * Only forwards the call; the repository performs the fetch and publishes the result.
     */
    fun getNewWorkOrders(context: Context, lifecycleOwner: LifecycleOwner) {
        repository.getNewWorkOrders(context, lifecycleOwner)
    }
}

/*
 * Forwards driver-list requests unchanged to DriverListRepository and exposes that repository's
 * LiveData, so the fragment observes the same object the repository fills with paged results.
 */
package com.bellelin.eld.ui.fleetmanager.fleetmanger_driver_list

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bellelin.eldcore.models.DriverListResponse
import com.bellelin.eldcore.repositories.DriverListRepository
import com.bellelin.eldcore.repositories.Resource

class DriverListViewModel(private val repository: DriverListRepository) : ViewModel() {

    fun getDriversList(context: Context, lifecycleOwner: LifecycleOwner, page: Int, searchString: String) {
        repository.getDriverList(context, lifecycleOwner, page, searchString)
    }

    fun observeDriverList(): MutableLiveData<Resource<List<DriverListResponse>?>> = repository.observeDriverList
}

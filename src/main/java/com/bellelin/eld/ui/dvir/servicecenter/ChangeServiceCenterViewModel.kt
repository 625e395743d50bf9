/*
 * Forwards screen requests to ChangeServiceCenterRepository and hands each call the
 * LifecycleOwner. None of these calls return data; the only way to read results is the
 * repository's observeSearchResponse LiveData.
 */
package com.bellelin.eld.ui.dvir.servicecenter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bellelin.eldcore.models.ServiceCenter
import com.bellelin.eldcore.repositories.ChangeServiceCenterRepository
import com.bellelin.eldcore.repositories.Resource

class ChangeServiceCenterViewModel(private val repository: ChangeServiceCenterRepository) :
    ViewModel() {

    fun observeSearchServiceCenterResponse(): MutableLiveData<Resource<ArrayList<ServiceCenter>>> {
        // Returns the repository's own LiveData instance, so observers receive whatever the
        // repository posts to it.
        return repository.observeSearchResponse
    }

    fun onServiceCenterSelected(lifecycleOwner: LifecycleOwner, serviceCenter: ServiceCenter) {
        // Passes the selection straight to the repository; nothing here changes the displayed
        // list.
        repository.assignServiceCenter(lifecycleOwner, serviceCenter)
    }

    fun getAllServiceCenters(lifecycleOwner: LifecycleOwner) {
        repository.getAllServiceCenters(lifecycleOwner);
    }

    fun searchServiceCenter(lifecycleOwner: LifecycleOwner, searchKey:String) {
        repository.searchServiceCenter(lifecycleOwner, searchKey);
    }

}

package com.bellelin.eld.ui.add_co_drivers

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bellelin.eldcore.models.CoDriverDetails
import com.bellelin.eldcore.repositories.AddCoDriverRepository
import com.bellelin.eldcore.repositories.Resource

/**
 * View Model for the [com.bellelin.eld.ui.add_co_drivers.AddCoDriverFragment]
 */
class AddCoDriverViewModel(private val repository: AddCoDriverRepository) : ViewModel() {

    // Function for requesting the co driver search list
    fun searchCoDrivers(lifecycleOwner: LifecycleOwner, searchKey: String) =
        repository.searchCoDrivers(lifecycleOwner, searchKey)

    // Function to observe search response
    fun observeSearchCoDriverResponse(): MutableLiveData<Resource<List<CoDriverDetails>>> =
        repository.observeSearchResponse

    // Function to observe co driver assign/request response
    fun observeCoDriverAssignResponse(): MutableLiveData<Resource<Void>> =
        repository.observeCoDriverAssignResponse

    // Sends a request to add the given co driver
    fun sendCoDriverRequest(lifecycleOwner: LifecycleOwner, coDriverId: Int) =
        repository.sendCoDriverRequest(lifecycleOwner = lifecycleOwner, coDriverId = coDriverId)
}

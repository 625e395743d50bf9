package com.bellelin.eld.ui.vehicle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bellelin.eldcore.models.Vehicle
import com.bellelin.eldcore.repositories.Resource
import com.bellelin.eldcore.repositories.VehicleRepository

/**
 * Holds no state of its own; each LiveData returned is the repository's instance, shared with its
 * other observers.
 */
class VehicleViewModel(private val repository: VehicleRepository) : ViewModel() {

    /**
     * Requests the Vehicle list from the repository.
     */
    fun getVehicles() {
        // The result arrives through observeVehicle, not as a return value.
        repository.getVehicles()
    }

    /**
     * Observing Vehicle list.
     */
    fun observeVehicle(): MutableLiveData<ArrayList<Vehicle>> {
        return repository.observeVehicleList
    }

    /**
     * Requests removal of the Vehicle from the repository.
     */
    fun removeVehicle(lifecycleOwner: LifecycleOwner, vehicleId: Int) {
        repository.removeVehicle(lifecycleOwner, vehicleId)
    }

    /**
     * Observing Vehicle Decline response
     */
    fun observeRemoveVehicleResponse(): MutableLiveData<Resource<Vehicle>> {
        // The outcome of removeVehicle is not returned; it arrives on the repository's
        // decline-response LiveData.
        return repository.observerVehicleDeclineResponse
    }

    /**
     * Requests the next screen to navigate to.
     */
    fun getNextScreenNavigation() {
        repository.getNextScreen()
    }

    /**
     * Observe if there is any next screen to be navigated
     */
    fun observeNextScreenNavigation(): MutableLiveData<String> {
        return repository.observeNextScreen
    }
}

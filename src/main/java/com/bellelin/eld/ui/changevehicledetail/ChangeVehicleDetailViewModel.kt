/*
 * Connects the change-vehicle-detail screen to ChangeVehicleDetailRepository. Results come back
 * through LiveData objects held by the repository, which the getters return unchanged, so every
 * caller observes the same shared instances. User actions and the database load are passed on to
 * repository methods, along with the caller's LifecycleOwner where the repository needs one.
 */
package com.bellelin.eld.ui.changevehicledetail

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bellelin.eld.ClutchApp
import com.bellelin.eld.config.AppConfiguration
import com.bellelin.eldcore.firebase.AnalyticsEvent
import com.bellelin.eldcore.firebase.AnalyticsUtils
import com.bellelin.eldcore.models.Vehicle
import com.bellelin.eldcore.repositories.ChangeVehicleDetailRepository
import com.bellelin.eldcore.repositories.Resource
import org.koin.java.KoinJavaComponent

class ChangeVehicleDetailViewModel(private val repository: ChangeVehicleDetailRepository)
    : ViewModel() {

    fun observeNextScreen(): MutableLiveData<String> {
        return repository.observeNextScreen
    }

    fun observeDeclineVehicleResponse(): MutableLiveData<Resource<Void>> {
        return repository.observeVehicleDeclineResponse
    }

    fun obserVehicleFromDb(): MutableLiveData<Vehicle> {
        return repository.observeVehicleFromDb
    }

    fun observeAssignVehicleResponse(): MutableLiveData<Resource<Vehicle>> {
        return repository.observerVehicleAssignResponse
    }

    val isMechanicRoleSelected: Boolean
        get() = repository.isMechanicRoleSelected

    /**
     * Does nothing, not even logging, when the vehicle or its id is null; otherwise the
     * mechanic-role flag picks between the mechanic path and the ordinary accept path.
     */
    fun assignVehicle(owner: LifecycleOwner, vehicle: Vehicle?) {
        vehicle?.id?.let{ vehicleId ->
            if (!repository.isMechanicRoleSelected) {
                repository.acceptVehicle(owner, vehicleId)
            } else {
                repository.addMechanicVehicle(owner, vehicleId)
            }
            // Logged as soon as the request goes to the repository, so it records the selection,
            // not a confirmed assignment.
            AnalyticsUtils.logEvent(
                AnalyticsEvent.SelectNewVehicle,
                ChangeVehicleDetailFragment::class.java.simpleName,
                "Selected new vehicle: ${vehicle.name} (${vehicle.id})"
            )
        }
    }

    fun decline(owner: LifecycleOwner, vehicleId: Int) {
        repository.declineVehicle(ClutchApp.instance, owner, vehicleId)
    }

    fun getVehicleFromDb() {
        repository.getVehicleFromDb()
    }

    // Trailer details are shown unless the app features say otherwise
    fun showTrailerDetails(): Boolean {
        return KoinJavaComponent.get<AppConfiguration>(AppConfiguration::class.java).appFeatures?.showTrailerDetails ?: true
    }
}

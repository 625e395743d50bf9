/*
 * Sends a trailer create or update request and, when the response carries a trailer, stores it
 * through the vehicle manager before publishing the result. Unless the app runs in DVIR-only mode,
 * it also refreshes the vehicle details in the current daily log first. Callers watch
 * addTrailerObserver, which receives a loading state at once and the final Resource later.
 * updateTrailer is a separate, local-only path whose callback value goes to observeUpdatedTrailer.
 */
package com.bellelin.eldcore.repositories

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.managers.UserManager
import com.bellelin.eldcore.managers.VehicleManager
import com.bellelin.eldcore.models.AddTrailerRequest
import com.bellelin.eldcore.models.Trailer
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.NetworkRequest
import com.bellelin.eldcore.preferences.PreferenceHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddTrailerRepository(
    private val apiInterface: ApiInterface,
    private val vehicleManager: VehicleManager,
    private val userManager: UserManager,
) : BaseRepository() {

    val addTrailerObserver: MutableLiveData<Resource<Trailer>> = MutableLiveData()
    var observeUpdatedTrailer = MutableLiveData<Int?>()

    val assignedVehicle get() = vehicleManager.vehicle
    val companyId get() = userManager.currentUser?.companyId

    /**
     * isEdit picks the update endpoint over the add endpoint with the same request; the result is
     * handled only while lifecycleOwner is active.
     */
    fun addTrailer(lifecycleOwner: LifecycleOwner, request: AddTrailerRequest, isEdit: Boolean = false) {
        addTrailerObserver.postValue(Resource.loading())
        callApiForApiResult {
            if (isEdit) {
                NetworkRequest.updateTrailer(apiInterface, request)
            } else {
                NetworkRequest.addTrailer(apiInterface, request)
            }
        }.observe(lifecycleOwner) { resource ->
            // Store the returned trailer locally and refresh the daily log before publishing the result
            if (resource.data != null)
                CoroutineScope(Dispatchers.IO).launch {
                    vehicleManager.addTrailer(resource.data)
                    // vehicleManager.vehicle is read after addTrailer returns, so the log update
                    // sees the vehicle state after storing.
                    if (PreferenceHelper.isDvirOnlyApp() == false)
                        ELDManager.updateVehicleDetailInCurrentDailyLog(vehicleManager.vehicle)
                    // Posting comes last, so observers get a success only after local storage and
                    // the log refresh have finished.
                    postResult(resource)
                }
            else postResult(resource)
        }
    }

    private fun postResult(resource: Resource<Trailer>) {
        addTrailerObserver.postValue(resource)
    }

    /**
     * The Int? passed to vehicleManager's callback is posted unchanged; this path makes no network
     * call.
     */
    suspend fun updateTrailer(trailer: Trailer) {
        vehicleManager.updateTrailer(trailer = trailer) {
            observeUpdatedTrailer.postValue(it)
        }
    }

}

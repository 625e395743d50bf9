/*
 * Fetches a vehicle's out-of-service flag and its trailer list, and publishes them through two
 * LiveData fields. getVehicleStatus calls the network only when a connection is available. A
 * successful response is first written into vehicleManager, and then loadFromDb reads the stored
 * values back out. When the call fails or the device is offline, loadFromDb publishes whatever is
 * already stored. A success with no data publishes false and an empty array instead.
 */
package com.bellelin.eldcore.repositories

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.bellelin.eldcore.managers.TrailerManager
import com.bellelin.eldcore.managers.VehicleManager
import com.bellelin.eldcore.models.Trailer
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.NetworkRequest
import com.bellelin.eldcore.utils.ConnectionUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfileRepository(private val apiInterface: ApiInterface, private val vehicleManager: VehicleManager, private val trailerManager: TrailerManager) : BaseRepository() {
    val vehicleStatusObserver = MutableLiveData<Boolean>()
    val trailerStatusObserver = MutableLiveData<Array<Trailer>>()

    fun getVehicleStatus(context: Context, lifecycleOwner: LifecycleOwner, vehicleId: String) {
        if (ConnectionUtils.isNetworkAvailable(context)) {
            callApiForApiResult { NetworkRequest.getVehicleStatus(apiInterface, vehicleId) }.observe(lifecycleOwner) {
                if (it.isSuccess()) {
                    val data = it.data
                    if (data != null) {
                        // Both manager updates and loadFromDb run in this one IO coroutine, so the
                        // values it publishes are read only after the new status has been stored.
                        CoroutineScope(Dispatchers.IO).launch {
                            vehicleManager.updateVehicleStatus(data.isOutOfService)
                            vehicleManager.updateTrailerStatus(data.trailerIds)
                            loadFromDb()
                        }
                    } else {
                        vehicleStatusObserver.postValue(false)
                        trailerStatusObserver.postValue(arrayOf())
                    }
                } else {
                    // A failed call falls back to the stored status, so observers still get a
                    // value.
                    loadFromDb()
                }
            }
        } else {
            // Offline: publish the locally stored status instead
            loadFromDb()
        }
    }

    private fun loadFromDb() {
        // The vehicle is read on the calling thread but trailers load on IO, so the two observers
        // can update at different moments.
        val vehicle = vehicleManager.vehicle
        if (vehicle == null) {
            vehicleStatusObserver.postValue(false)
        } else {
            vehicleStatusObserver.postValue(vehicle.isOutOfService)
        }
        CoroutineScope(Dispatchers.IO).launch {
            val trailers = trailerManager.getAllTrailers()
            // A null list and an empty list both publish an empty array, so this method never
            // posts null.
            if (trailers != null && trailers.isNotEmpty()) {
                trailerStatusObserver.postValue(trailers.toTypedArray())
            } else {
                trailerStatusObserver.postValue(arrayOf())
            }
        }
    }
}

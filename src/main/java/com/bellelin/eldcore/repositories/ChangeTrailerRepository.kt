/*
 * Searches for trailers and assigns one to the current vehicle through the API, reporting each
 * through its own LiveData. searchTrailer forwards every Resource unchanged. When the response
 * carries a trailer, acceptTrailer first updates VehicleManager and, unless the app is DVIR-only,
 * the current daily log. Only then does it post the result, so observers see it after local
 * vehicle state includes the trailer.
 */
package com.bellelin.eldcore.repositories

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.managers.VehicleManager
import com.bellelin.eldcore.models.Trailer
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.NetworkRequest
import com.bellelin.eldcore.network.responsemodels.ChangeTrailerResponseModel
import com.bellelin.eldcore.preferences.PreferenceHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChangeTrailerRepository(private val apiInterface: ApiInterface, private val vehicleManager: VehicleManager) : BaseRepository() {

    val observeSearchResponse = MutableLiveData<Resource<ChangeTrailerResponseModel>>()
    val observerTrailerAssignResponse = MutableLiveData<Resource<Trailer>>()

    fun searchTrailer(lifecycleOwner: LifecycleOwner, searchKey: String) {
        observeSearchResponse.postValue(Resource.loading())

        callApiForApiResult { NetworkRequest.searchTrailer(apiInterface, searchKey) }
                .observe(lifecycleOwner, Observer {
                    observeSearchResponse.postValue(it)
                })
    }

    fun acceptTrailer(lifecycleOwner: LifecycleOwner, trailerId: Int) {
        observerTrailerAssignResponse.postValue(Resource.loading())

        callApiForApiResult { NetworkRequest.assignTrailer(apiInterface, trailerId) }
                .observe(lifecycleOwner, Observer {
                    when {
                        it.data != null -> {
                            // The local updates run on the IO dispatcher, so the result is posted
                            // from inside this coroutine to keep it after them.
                            CoroutineScope(Dispatchers.IO).launch {
                                vehicleManager.addTrailer(it.data)
                                // Compared with false, so the daily log is updated only when
                                // isDvirOnlyApp() returns exactly false.
                                if (PreferenceHelper.isDvirOnlyApp() == false)
                                    ELDManager.updateVehicleDetailInCurrentDailyLog(vehicleManager.vehicle)
                                observerTrailerAssignResponse.postValue(it)
                            }
                        }

                        else -> {
                            // Loading and error Resources, and any success whose data is null,
                            // pass straight through without touching vehicle state.
                            observerTrailerAssignResponse.postValue(it)
                        }
                    }
                })
    }
}

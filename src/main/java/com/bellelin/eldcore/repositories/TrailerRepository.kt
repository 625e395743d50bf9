/*
 * Serves trailer removal, the current vehicle's trailer list and the choice of next screen to
 * observers through LiveData. removeTrailer posts a loading state, then watches the API result; on
 * success it updates the vehicle on the IO dispatcher, refreshes the daily log unless the app is
 * DVIR-only, and only then posts the result.
 */
package com.bellelin.eldcore.repositories

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.managers.UserManager
import com.bellelin.eldcore.managers.VehicleManager
import com.bellelin.eldcore.models.Trailer
import com.bellelin.eldcore.models.UserRole
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.NetworkRequest
import com.bellelin.eldcore.preferences.PreferenceHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TrailerRepository(
    private val apiInterface: ApiInterface,
    private val userManager: UserManager,
    private val vehicleManager: VehicleManager
) : BaseRepository() {

    val observerTrailerDeclineResponse = MutableLiveData<Resource<Trailer>>()
    val observeTrailerList = MutableLiveData<ArrayList<Trailer>>()
    val observeNextScreen = MutableLiveData<String>()

    fun removeTrailer(lifecycleOwner: LifecycleOwner, trailerId: Int) {
        observerTrailerDeclineResponse.postValue(Resource.loading())
        val liveData = callApiForApiResult { NetworkRequest.removeTrailer(apiInterface, trailerId) }
        // Observing through lifecycleOwner means the result is handled only while that owner is
        // active.
        liveData.observe(lifecycleOwner, Observer {
            // Non-null data counts as success; any other result is forwarded unchanged.
            if (it.data != null) {
                CoroutineScope(Dispatchers.IO).launch {
                    vehicleManager.removeTrailer(trailerId)

                    // Comparing with false means a null flag also skips the daily log update.
                    if (PreferenceHelper.isDvirOnlyApp() == false) {
                        ELDManager.updateVehicleDetailInCurrentDailyLog(vehicleManager.vehicle)
                    }

                    // Posting last means observers see the result only after the vehicle state has
                    // changed.
                    observerTrailerDeclineResponse.postValue(it)
                }
            } else {
                observerTrailerDeclineResponse.postValue(it)
            }
        })
    }

    fun getAllTrailer() {
        // Posts null when no vehicle is set.
        observeTrailerList.postValue(vehicleManager.vehicle?.trailers)
    }

    fun getNextScreen() {
        // The checks run in order and the first match wins, so a mechanic without a signature goes
        // to "Signature".
        if (PreferenceHelper.getShowSettings()==true && PreferenceHelper.isDvirOnlyApp() == false) {
            observeNextScreen.postValue("Settings")
        } else if (userManager.currentUser == null || userManager.currentUser?.signatureLink.isNullOrEmpty()) {
            observeNextScreen.postValue("Signature")
        } else if (userManager.currentUser?.selectedRole == UserRole.Mechanic) {
            observeNextScreen.postValue("MECHANIC_DASHBOARD")
        } else if (PreferenceHelper.isDvirOnlyApp() == true) {
            observeNextScreen.postValue("DVIR_DRIVER_DASHBOARD")
        } else {
            observeNextScreen.postValue("Dashboard")
        }
    }
}

/*
 * Lets a screen search vehicles, assign the dummy vehicle and learn which screen to open next,
 * through three LiveData streams. Each network action first posts a loading state, then forwards
 * every result of callApiForApiResult, observed on the caller's LifecycleOwner. A dummy assignment
 * that returns data is saved through VehicleManager on an IO coroutine and written into the
 * current daily log unless the app is DVIR-only. On success it then calls getNextScreen, which
 * posts a single screen name.
 */
package com.bellelin.eldcore.repositories

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.managers.UserManager
import com.bellelin.eldcore.managers.VehicleManager
import com.bellelin.eldcore.models.UserRole
import com.bellelin.eldcore.models.Vehicle
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.NetworkRequest
import com.bellelin.eldcore.network.responsemodels.ChangeVehicleResponseModel
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.subscriptions.SubscriptionsManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChangeVehicleRepository(
    private val apiInterface: ApiInterface,
    private val vehicleManager: VehicleManager,
    private val userManager: UserManager,
    private val subscriptionsManager: SubscriptionsManager
) : BaseRepository() {

    val observeSearchResponse: MutableLiveData<Resource<ChangeVehicleResponseModel>> = MutableLiveData()
    val observeAssignDummyVehicle: MutableLiveData<Resource<Vehicle>> = MutableLiveData()
    /**
     * Receives one of the fixed names posted by getNextScreen, such as "Settings" or "Dashboard".
     */
    val observeNextScreen: MutableLiveData<String> = MutableLiveData()

    fun searchVehicle(lifecycleOwner: LifecycleOwner, searchKey: String) {
        // postValue lets this run off the main thread; observers get the loading state while the
        // request is pending.
        observeSearchResponse.postValue(Resource.loading())
        callApiForApiResult {
            NetworkRequest.searchVehicle(
                apiInterface, searchKey
            )
        }.observe(lifecycleOwner) {
            // Every emission is passed on unchanged, including error and loading states.
            observeSearchResponse.postValue(it)
        }
    }

    fun isDummyVehicleAvailable(): Boolean {
        return vehicleManager.isDummyVehicleAvailable()
    }

    fun isCurrentVehicleDummy(): Boolean {
        // The dummy-vehicle state is taken from VehicleManager's non-vehicle mode.
        return vehicleManager.isInNonVehicleMode()
    }

    fun assignDummyVehicle(lifecycleOwner: LifecycleOwner) {
        observeAssignDummyVehicle.postValue(Resource.loading())
        if (vehicleManager.isDummyVehicleAvailable()) {
            // The !! relies on getDummyVehicleId being non-null whenever isDummyVehicleAvailable
            // is true; otherwise it throws a NullPointerException.
            val dummyVehId = vehicleManager.getDummyVehicleId()!!
            callApiForApiResult {
                NetworkRequest.assignVehicle(
                    apiInterface, dummyVehId
                )
            }.observe(lifecycleOwner) {
                val data = it.data
                // Only a response carrying data is saved before it is forwarded; one without data
                // (an error) is forwarded as it is.
                if (data != null) {
                    // The result is posted only after saving and the log update finish, so
                    // observers see it after the vehicle is stored.
                    CoroutineScope(Dispatchers.IO).launch {
                        vehicleManager.saveAndLoadDummyVehicle(data)
                        // Comparing with false updates the log only when the flag is explicitly
                        // false.
                        if (PreferenceHelper.isDvirOnlyApp() == false) {
                            ELDManager.updateVehicleDetailInCurrentDailyLog(vehicleManager.vehicle, isVehicleChange = true)
                        }
                        observeAssignDummyVehicle.postValue(it)
                        // Only SUCCESS moves on to navigation; other statuses are just forwarded.
                        when (it.status) {
                            Status.SUCCESS -> {
                                getNextScreen()
                            }
                            Status.ERROR -> {}
                            Status.LOADING -> {}
                            else -> {}
                        }

                    }
                } else observeAssignDummyVehicle.postValue(it)
            }
        } else observeAssignDummyVehicle.postValue(Resource.error("No dummy vehicle available"))
    }

    /**
     * Checks run in priority order, and the first match wins. For example, a DVIR-only app, a user
     * with a signature, policies disabled and a non-mechanic role yields "DVIR_DRIVER_DASHBOARD".
     */
    fun getNextScreen() {
        if (PreferenceHelper.isDvirOnlyApp() == false && PreferenceHelper.getShowSettings() == true) {
            observeNextScreen.postValue("Settings")
        } else {
            // A null user, or a null or empty signature link, counts as missing and leads to
            // "Signature".
            val isSignatureExists =
                userManager.currentUser?.signatureLink.isNullOrEmpty().not()
            if (isSignatureExists.not()) {
                observeNextScreen.postValue("Signature")
            } else {
                if (subscriptionsManager.isPoliciesAndProceduresEnabled()) {
                    observeNextScreen.postValue("PoliciesAndProcedures")
                } else {
                    val isMechanicRoleSelected = userManager.currentUser?.selectedRole == UserRole.Mechanic
                    if (isMechanicRoleSelected) {
                        observeNextScreen.postValue("MECHANIC_DASHBOARD")
                    } else if (PreferenceHelper.isDvirOnlyApp() == true) {
                        observeNextScreen.postValue("DVIR_DRIVER_DASHBOARD")
                    } else {
                        observeNextScreen.postValue("Dashboard")
                    }
                }
            }
        }
    }
    /**
     * Uses the same test as getNextScreen; a null current user gives false.
     */
    fun isMechanicRoleSelected() = userManager.currentUser?.selectedRole == UserRole.Mechanic
}

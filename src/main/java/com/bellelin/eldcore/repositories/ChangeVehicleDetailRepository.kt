/*
 * Runs the vehicle assignment steps of setup and publishes each outcome through LiveData. Each
 * public call first posts a loading Resource, then observes the API result on the given
 * LifecycleOwner; on success it updates local storage on an IO coroutine and posts the result only
 * after that work is done. Observers therefore see loading, then either the raw failure or a
 * success that already matches the device's state. After an accepted driver vehicle, a further
 * value on observeNextScreen names the next setup screen. Results arrive only while the owner is
 * active, so the caller's lifecycle controls whether local changes happen at all.
 */
package com.bellelin.eldcore.repositories

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.managers.DriverInspectionManager
import com.bellelin.eldcore.managers.UserManager
import com.bellelin.eldcore.managers.VehicleManager
import com.bellelin.eldcore.models.UserRole
import com.bellelin.eldcore.models.Vehicle
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.NetworkRequest
import com.bellelin.eldcore.preferences.PreferenceHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChangeVehicleDetailRepository(
    private val apiInterface: ApiInterface,
    private val vehicleManager: VehicleManager,
    private val userManager: UserManager,
    private val driverInspectionManager: DriverInspectionManager
) : BaseRepository() {

    /**
     * Holds one of Settings, Signature, DVIR_DRIVER_DASHBOARD or Dashboard, and is posted only
     * after a successful driver accept.
     */
    val observeNextScreen = MutableLiveData<String>()
    val observeVehicleDeclineResponse = MutableLiveData<Resource<Void>>()
    val observeVehicleFromDb = MutableLiveData<Vehicle>()
    /**
     * acceptVehicle and addMechanicVehicle both post to this, so an observer cannot tell from the
     * value which call produced it.
     */
    val observerVehicleAssignResponse = MutableLiveData<Resource<Vehicle>>()

    /**
     * False when no user is loaded, since a null role never equals Mechanic.
     */
    val isMechanicRoleSelected: Boolean
        get() = userManager.currentUser?.selectedRole == UserRole.Mechanic

    /**
     * Posts nothing when no vehicle is assigned.
     */
    fun getVehicleFromDb() {
        vehicleManager.vehicle?.let { observeVehicleFromDb.postValue(it) }
    }

    /**
     * The driver's current vehicle and its trailers are replaced by the accepted one, the daily log
     * takes the new vehicle, and only then the result and the next setup screen are posted.
     */
    fun acceptVehicle(lifecycleOwner: LifecycleOwner, vehicleId: Int) {
        observerVehicleAssignResponse.postValue(Resource.loading())
        callApiForApiResult {
            NetworkRequest.assignVehicle(apiInterface, vehicleId)
        }.observe(lifecycleOwner) {
            val vehicle = it.data
            if (it.status == Status.SUCCESS && vehicle != null) {
                // postValue is needed from here because this coroutine runs on an IO thread, not
                // the main thread.
                CoroutineScope(Dispatchers.IO).launch {
                    // The old id is read from vehicleManager.vehicle before saveVehicle runs; when
                    // no vehicle is assigned, nothing is deleted.
                    vehicleManager.vehicle?.id?.let { currentId -> vehicleManager.deleteVehicle(currentId) }
                    vehicleManager.saveVehicle(vehicle)
                    // A null setting fails this == false test, so the daily log is then left
                    // unchanged.
                    if (PreferenceHelper.isDvirOnlyApp() == false) {
                        ELDManager.updateVehicleDetailInCurrentDailyLog(vehicleManager.vehicle, isVehicleChange = true)
                    }
                    observerVehicleAssignResponse.postValue(it)
                    postNextScreen()
                }
            } else {
                // Loading, error and a success without data all pass straight through without any
                // local change.
                observerVehicleAssignResponse.postValue(it)
            }
        }
    }

    /**
     * A mechanic's vehicle joins the mechanic's list; the driver vehicle stays as it is.
     */
    fun addMechanicVehicle(lifecycleOwner: LifecycleOwner, vehicleId: Int) {
        observerVehicleAssignResponse.postValue(Resource.loading())
        callApiForApiResult {
            NetworkRequest.assignMechanicVehicle(apiInterface, vehicleId)
        }.observe(lifecycleOwner) {
            val vehicle = it.data
            if (it.status == Status.SUCCESS && vehicle != null) {
                CoroutineScope(Dispatchers.IO).launch {
                    // isDriverVehicle = false keeps the current driver vehicle in place.
                    vehicleManager.saveVehicle(vehicle, isDriverVehicle = false)
                    observerVehicleAssignResponse.postValue(it)
                }
            } else {
                observerVehicleAssignResponse.postValue(it)
            }
        }
    }

    /**
     * Once the server drops the assignment, the vehicle's unsent inspections are sent and removed,
     * then the vehicle and its trailers leave the device and the daily log.
     */
    fun declineVehicle(context: Context, lifecycleOwner: LifecycleOwner, vehicleId: Int) {
        observeVehicleDeclineResponse.postValue(Resource.loading())
        callApiForApiResult {
            NetworkRequest.declineVehicle(apiInterface)
        }.observe(lifecycleOwner) {
            if (it.status == Status.SUCCESS) {
                CoroutineScope(Dispatchers.IO).launch {
                    driverInspectionManager.syncAndDeleteAllInspections(context) {
                        // Runs inside the sync callback, so it waits for the inspections; the
                        // daily log then gets whatever vehicleManager.vehicle holds after the
                        // delete.
                        vehicleManager.deleteVehicle(vehicleId)
                        if (PreferenceHelper.isDvirOnlyApp() == false) {
                            ELDManager.updateVehicleDetailInCurrentDailyLog(vehicleManager.vehicle, isVehicleChange = true)
                        }
                        observeVehicleDeclineResponse.postValue(it)
                    }
                }
            } else {
                observeVehicleDeclineResponse.postValue(it)
            }
        }
    }

    /**
     * The setup step after the vehicle: settings, then a missing signature, then the home screen.
     */
    private fun postNextScreen() {
        // The first matching branch wins. Example: with isDvirOnlyApp false, getShowSettings null
        // and an empty signatureLink, the result is Signature. Settings comes before Signature
        // even when the signature is missing, and a DVIR-only app reaches its own dashboard only
        // once a signature exists.
        when {
            PreferenceHelper.isDvirOnlyApp() == false && PreferenceHelper.getShowSettings() == true ->
                observeNextScreen.postValue("Settings")
            userManager.currentUser?.signatureLink.isNullOrEmpty() ->
                observeNextScreen.postValue("Signature")
            PreferenceHelper.isDvirOnlyApp() == true ->
                observeNextScreen.postValue("DVIR_DRIVER_DASHBOARD")
            else -> observeNextScreen.postValue("Dashboard")
        }
    }
}

/*
 * Provides the vehicle list, the result of removing a vehicle and the next screen name to
 * observers through MutableLiveData fields, which are filled with postValue so they can be set
 * from any thread. getVehicles picks its list from VehicleManager based on the role saved in
 * PreferenceHelper. removeVehicle posts a loading state, then calls the API through
 * callApiForApiResult and watches that result for the given lifecycle owner. getNextScreen reads
 * the current user from UserManager.
 */
package com.bellelin.eldcore.repositories

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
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

class VehicleRepository(
    private val apiInterface: ApiInterface,
    private val userManager: UserManager,
    private val vehicleManager: VehicleManager
) : BaseRepository() {

    val observeVehicleList = MutableLiveData<ArrayList<Vehicle>>()

    fun getVehicles() {
        val vehicleRole = PreferenceHelper.getSelectedRole()
        // The role comes from the saved preference, not from currentUser. A mechanic gets the
        // whole mechanicVehicles list, and any other role gets a one-element list holding the
        // current vehicle.
        val vehicleList = if (vehicleRole == UserRole.Mechanic.value) {
            vehicleManager.mechanicVehicles
        } else {
           arrayListOf(vehicleManager.vehicle!!)
        }
        observeVehicleList.postValue(vehicleList)
    }


    val observerVehicleDeclineResponse = MutableLiveData<Resource<Vehicle>>()
    fun removeVehicle(lifecycleOwner: LifecycleOwner, vehicleId: Int) {
        observerVehicleDeclineResponse.postValue(Resource.loading())
        callApiForApiResult {
            NetworkRequest.removeVehicle(
                apiInterface, vehicleId
            )
        }.observe(lifecycleOwner){
            // Only code 200 updates VehicleManager. The result is posted after
            // removeMechanicVehicle returns on the IO dispatcher, so observers see success only
            // once the vehicle is gone locally.
            if(it.code == 200){
                val scope = CoroutineScope(Dispatchers.IO)
                scope.launch {
                    vehicleManager.removeMechanicVehicle(vehicleId)
                    observerVehicleDeclineResponse.postValue(it)
                }
            }else{
                observerVehicleDeclineResponse.postValue(it)
            }
        }
    }

    val observeNextScreen = MutableLiveData<String>()

    fun getNextScreen() {
        val user = userManager.currentUser
        // The signature check runs first, so a mechanic with no signature link still gets
        // "Signature".
        if (user?.signatureLink.isNullOrEmpty()) {
            observeNextScreen.postValue("Signature")
        } else if (userManager.currentUser?.selectedRole == UserRole.Mechanic) {
            observeNextScreen.postValue("MECHANIC_DASHBOARD")
        } else {
            observeNextScreen.postValue("Dashboard")
        }
    }
}

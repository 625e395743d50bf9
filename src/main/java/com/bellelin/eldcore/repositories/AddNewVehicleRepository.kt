/*
 * Creates or edits vehicles and lists available ELD devices on the server, and forwards local
 * vehicle updates from VehicleManager. The network methods post a loading Resource from inside the
 * block handed to callApiForApiResult. They observe that call's result under the caller's
 * lifecycle owner and copy it into a LiveData field. updateVehicle is a suspend call that reports
 * through observeUpdatedVehicle instead.
 */
package com.bellelin.eldcore.repositories

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.bellelin.eldcore.managers.UserManager
import com.bellelin.eldcore.managers.VehicleManager
import com.bellelin.eldcore.models.Vehicle
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.NetworkRequest
import com.bellelin.eldcore.network.requestmodels.AddVehicleRequest
import com.bellelin.eldcore.network.responsemodels.AvailableELDResponse

class AddNewVehicleRepository(
    private val apiInterface: ApiInterface,
    private val userManager: UserManager,
    private val vehicleManager: VehicleManager
) : BaseRepository() {

    var observeUpdatedVehicle: MutableLiveData<Int> = MutableLiveData()
    val observeAddNewVehicleResponse = MutableLiveData<Resource<Vehicle>>()
    val observeAvailableELDResponse = MutableLiveData<Resource<List<AvailableELDResponse>>>()

    fun saveVehicleDetails(
        lifecycleOwner: LifecycleOwner,
        unitId: String? = null,
        type: String? = null,
        vin: String? = null,
        make: String? = null,
        plateNumber: String? = null,
        gvw: String? = null,
        nextMaintenanceDate: String? = null,
        notes: String? = null,
        deviceType: String? = null,
        hardwareDeviceKey: Int? = null,
        deviceSn: String? = null,
        year: Int? = null,
        model: String? = null,
        currentOdometer: String?,
        vehicleId: Int? = null,
        isEdit: Boolean = false
    ) {
        // Arguments are positional and follow the constructor's order, not this method's:
        // vehicleId comes first and hardwareDeviceKey sits after gvw. companyId comes from the
        // current user and is null when there is none.
        val request = AddVehicleRequest(
            vehicleId,
            unitId,
            type,
            vin,
            make,
            plateNumber,
            gvw,
            hardwareDeviceKey,
            nextMaintenanceDate,
            notes,
            deviceType,
            deviceSn,
            year,
            model,
            userManager.currentUser?.companyId,
            currentOdometer
        )
        callApiForApiResult {
            observeAddNewVehicleResponse.postValue(Resource.loading())
            // isEdit picks the update endpoint for an existing vehicle; otherwise the same request
            // is sent as a new vehicle.
            if (isEdit)
                NetworkRequest.updateVehicle(apiInterface, request)
            else
                NetworkRequest.addNewVehicle(apiInterface, request)
        }.observe(lifecycleOwner) {
            // Only SUCCESS and ERROR are forwarded, since loading was already posted inside the
            // block. Success data is cast to Vehicle?, and a null error message becomes an empty
            // string.
            when (it.status) {
                Status.SUCCESS ->
                    observeAddNewVehicleResponse.postValue(
                        Resource.success(
                            it.data as Vehicle?,
                            it.message,
                            it.code
                        )
                    )

                Status.ERROR ->
                    observeAddNewVehicleResponse.postValue(
                        Resource.error(it.message ?: "", it.code)
                    )

                else -> {}
            }
        }
    }

    fun getAvailableELD(lifecycleOwner: LifecycleOwner) {
        callApiForApiResult {
            observeAvailableELDResponse.postValue(Resource.loading())
            NetworkRequest.getAvailableELD(apiInterface)
        }.observe(lifecycleOwner) {
            observeAvailableELDResponse.postValue(it)
        }

    }

    suspend fun updateVehicle(vehicle: Vehicle) {
        // The Int the manager passes to its callback is posted unchanged to observeUpdatedVehicle.
        vehicleManager.updateVehicle(vehicle) {
            observeUpdatedVehicle.postValue(it)
        }
    }
}

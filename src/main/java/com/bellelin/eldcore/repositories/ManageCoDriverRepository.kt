/*
 * Loads, approves, rejects and deletes co-driver assignments through NetworkRequest calls and
 * publishes each outcome in MutableLiveData fields that UI code observes. Most actions post a
 * loading Resource first, run the call through callApiForApiResult, observe the returned LiveData
 * with the caller's LifecycleOwner, and then post the result. Successful approvals save the
 * returned vehicle in VehicleManager and copy it into the current daily log through ELDManager.
 * Assigned co-driver lists are written into the daily log as comma-joined IDs and names, or
 * cleared when the list is empty. The vehicle ID comes from VehicleManager's current vehicle
 * unless a caller passes one.
 */
package com.bellelin.eldcore.repositories

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.managers.VehicleManager
import com.bellelin.eldcore.models.ApprovedCoDriverDetails
import com.bellelin.eldcore.models.Vehicle
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.ApiResult
import com.bellelin.eldcore.network.NetworkRequest
import com.bellelin.eldcore.network.requestmodels.CoDriverRequest
import com.bellelin.eldcore.network.responsemodels.CoDriverResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ManageCoDriverRepository(
    internal val vehicleManager: VehicleManager,
    internal val apiInterface: ApiInterface,
) : BaseRepository() {

    /**
     * Holds the combined list of pending requests and assigned co-drivers; retrieveAllCoDrivers
     * posts it even when one or both calls failed, so it can be partial or empty.
     */
    val observeRetrieveAllCoDriversResponse = MutableLiveData<List<ApprovedCoDriverDetails>>()
    /**
     * Status of retrieveAllCoDrivers: loading, then one error for each failed call (two errors can
     * arrive in a row), or success with null data only when neither call failed.
     */
    val isRetrieveAllCoDriversApiSuccess = MutableLiveData<Resource<Void>>()

    /**
     * Posted only when the pending list is non-empty, so a drop to zero is never published here.
     */
    val observeRetrievePendingCoDriversCount: MutableLiveData<Int> = MutableLiveData()
    /**
     * Shared by approve and reject of pending requests, so an observer cannot tell from the value
     * alone which action produced it.
     */
    val observeAcceptOrRejectPendingCoDriverResponse = MutableLiveData<Resource<Vehicle>>()
    val observeCoDriverDeleteResponse = MutableLiveData<Resource<Void>>()
    /**
     * Shared by approveDeleteCoDriver and rejectDeleteCoDriver in the same way.
     */
    val observeAcceptOrRejectDeleteCoDriverResponse = MutableLiveData<Resource<Vehicle>>()

    /**
     * Retrieve both pending and assigned co-drivers for a vehicle
     *
     * Requests, in parallel:
     * 1. Pending co-driver requests
     * 2. Assigned co-drivers for the vehicle
     *
     * Both lists are combined and returned together.
     * The daily log is updated with the assigned co-drivers.
     *
     * @param vehicleId The ID of the vehicle to get assigned co-drivers for (optional, uses current vehicle if null)
     */
    fun retrieveAllCoDrivers(vehicleId: Int? = null) {
        isRetrieveAllCoDriversApiSuccess.postValue(Resource.loading())
        // Runs in its own scope on the IO dispatcher with no LifecycleOwner, so every update uses
        // postValue from a background thread.
        CoroutineScope(Dispatchers.IO).launch {
            // Both async blocks start before either await, so the two requests run at the same
            // time.
            val pendingCoDriversDeferred = async {
                NetworkRequest.retrievePendingCoDriverRequests(
                    apiInterface = apiInterface
                )
            }

            val assignedCoDriversDeferred = async {
                // Example: passing 7 uses 7; passing null with current vehicle 12 uses 12; with
                // neither, the block yields null, which is neither Success nor Error, so it adds
                // nothing and does not count as a failure.
                val assignedVehicleId = vehicleId ?: vehicleManager.vehicle?.id
                if (assignedVehicleId != null) {
                    NetworkRequest.retrieveCoDriversListWithoutDate(apiInterface, assignedVehicleId)
                } else {
                    null
                }
            }

            val pendingCoDrivers = pendingCoDriversDeferred.await()
            val assignedCoDrivers = assignedCoDriversDeferred.await()

            val allCoDrivers: MutableList<ApprovedCoDriverDetails> = mutableListOf()

            // Pending entries are added first, so the combined list always orders pending requests
            // before assigned co-drivers.
            if (pendingCoDrivers is ApiResult.Success) {
                pendingCoDrivers.data?.let { allCoDrivers.addAll(it) }
            } else if (pendingCoDrivers is ApiResult.Error) {
                isRetrieveAllCoDriversApiSuccess.postValue(
                    Resource.error(
                        pendingCoDrivers.error.errorResponse!!,
                        pendingCoDrivers.error.errorCode
                    )
                )
            }

            if (assignedCoDrivers is ApiResult.Success) {
                // Called before the null check, so a null or empty assigned list clears the
                // co-drivers in the daily log.
                updateDailyLogWithCoDrivers(assignedCoDrivers.data)
                if (assignedCoDrivers.data != null) {
                    // Example: firstName "Ann", lastName "Lee" becomes name "Ann Lee" with status
                    // "APPROVED", matching the shape of the pending entries.
                    val assignedAsApprovedDetails = assignedCoDrivers.data.map { coDriverResponse ->
                        ApprovedCoDriverDetails(
                            name = "${coDriverResponse.firstName} ${coDriverResponse.lastName}",
                            codriverEmail = coDriverResponse.email,
                            coDriverId = coDriverResponse.id,
                            coDriverAssignmentStatus = "APPROVED",
                        )
                    }
                    allCoDrivers.addAll(assignedAsApprovedDetails)
                }
            } else if (assignedCoDrivers is ApiResult.Error) {
                isRetrieveAllCoDriversApiSuccess.postValue(
                    Resource.error(
                        assignedCoDrivers.error.errorResponse!!,
                        assignedCoDrivers.error.errorCode
                    )
                )
            }

            // Success is posted only when neither result is an Error, which includes the case
            // where no vehicle ID was found.
            if (pendingCoDrivers !is ApiResult.Error && assignedCoDrivers !is ApiResult.Error) {
                isRetrieveAllCoDriversApiSuccess.postValue(Resource.success(null))
            }
            observeRetrieveAllCoDriversResponse.postValue(allCoDrivers)
        }
    }

    fun retrievePendingCoDriverRequestCount(lifecycleOwner: LifecycleOwner) {
        callApiForApiResult {
            NetworkRequest.retrievePendingCoDriverRequests(
                apiInterface = apiInterface
            )
        }.observe(lifecycleOwner) { result ->
            if (!result.data.isNullOrEmpty()) {
                // Example: three pending requests post 3.
                observeRetrievePendingCoDriversCount.postValue(result.data!!.size)
            }
        }
    }

    fun approvePendingCoDriverRequest(
        lifecycleOwner: LifecycleOwner,
        coDriverRequest: CoDriverRequest,
    ) {
        observeAcceptOrRejectPendingCoDriverResponse.postValue(Resource.loading())
        callApiForApiResult {
            NetworkRequest.acceptCoDriverRequest(
                apiInterface = apiInterface,
                confirmCoDriverRequest = coDriverRequest
            )
        }.observe(lifecycleOwner) { result ->
            if (result.isSuccess()) {
                // Saving runs on IO, and the result is posted only after updateVehicleInfo
                // returns, so observers see the new vehicle already stored.
                CoroutineScope(Dispatchers.IO).launch {
                    result.data?.let { updateVehicleInfo(it) }

                    observeAcceptOrRejectPendingCoDriverResponse.postValue(result)
                }
            } else {
                // Any result that is not a success is forwarded unchanged, with no vehicle update.
                observeAcceptOrRejectPendingCoDriverResponse.postValue(result)
            }
        }
    }

    fun rejectPendingCoDriverRequest(
        lifecycleOwner: LifecycleOwner,
        coDriverRequest: CoDriverRequest,
    ) {
        // Rejection forwards every result and never touches the stored vehicle or the daily log.
        observeAcceptOrRejectPendingCoDriverResponse.postValue(Resource.loading())
        callApiForApiResult {
            NetworkRequest.rejectCoDriverRequest(
                apiInterface = apiInterface,
                confirmCoDriverRequest = coDriverRequest
            )
        }.observe(lifecycleOwner) { result ->

            observeAcceptOrRejectPendingCoDriverResponse.postValue(result)
        }
    }

    /**
     * Delete a co-driver by driver ID
     *
     * Calls the delete co-driver API for the current vehicle.
     * Once the call completes, it retrieves the assigned co-drivers again
     * and updates the daily log with them.
     *
     * @param lifecycleOwner Lifecycle owner for observing the result
     * @param driverId The ID of the co-driver to delete
     */
    fun deleteCoDriverRequest(lifecycleOwner: LifecycleOwner, driverId: Int) {
        observeCoDriverDeleteResponse.postValue(Resource.loading())
        val vehicleId = vehicleManager.vehicle?.id
        // Without a current vehicle, an error is posted and no request is sent.
        if (vehicleId == null) {
            observeCoDriverDeleteResponse.postValue(
                Resource.error("No vehicle assigned to driver")
            )
            return
        }
        // The request carries status "DELETE" and the current vehicle ID; the refresh in the
        // observer runs for every result, failures included.
        callApiForApiResult {
            NetworkRequest.assignorDeleteCoDriverRequest(
                apiInterface = apiInterface,
                coDriverRequest = CoDriverRequest(
                    driverId = driverId,
                    coDriverStatus = "DELETE",
                    vehicleIdPub = vehicleId
                )
            )
        }.observe(lifecycleOwner) { result ->
            observeCoDriverDeleteResponse.postValue(result)
            // Retrieve updated co-driver list and update daily log
            retrieveAssignedCoDriversAndUpdateDailyLog()
        }
    }

    /**
     * When the returned vehicle's ID matches the current vehicle, the stored vehicle is deleted.
     */
    fun approveDeleteCoDriver(lifecycleOwner: LifecycleOwner, coDriverRequest: CoDriverRequest) {
        observeAcceptOrRejectDeleteCoDriverResponse.postValue(Resource.loading())
        callApiForApiResult {
            NetworkRequest.approveCoDriverDeleteRequest(
                apiInterface = apiInterface,
                confirmCoDriverRequest = coDriverRequest
            )
        }.observe(lifecycleOwner) { result ->

            result.data?.id?.let { deleteVehicleInfo(it) }

            // Posted right away, without waiting for the deletion coroutine started by
            // deleteVehicleInfo.
            observeAcceptOrRejectDeleteCoDriverResponse.postValue(result)
        }
    }

    /**
     * Rejecting a delete request only forwards the result.
     */
    fun rejectDeleteCoDriver(lifecycleOwner: LifecycleOwner, coDriverRequest: CoDriverRequest) {
        observeAcceptOrRejectDeleteCoDriverResponse.postValue(Resource.loading())
        callApiForApiResult {
            NetworkRequest.rejectCoDriverDeleteRequest(
                apiInterface = apiInterface,
                confirmCoDriverRequest = coDriverRequest
            )
        }.observe(lifecycleOwner) { result ->

            observeAcceptOrRejectDeleteCoDriverResponse.postValue(result)
        }
    }

    /**
     * Saves first and then reads vehicleManager.vehicle back, so the daily log gets the stored
     * copy; syncLogs is false, so this update does not request a log sync.
     */
    internal fun updateVehicleInfo(vehicleDetail: Vehicle) {
        vehicleManager.saveVehicle(vehicle = vehicleDetail)

        ELDManager.updateVehicleDetailInCurrentDailyLog(
            updatedVehicle = vehicleManager.vehicle, syncLogs = false
        )
    }

    // Delete the stored vehicle if it is the current one
    private fun deleteVehicleInfo(vehicleId: Int) {
        // A vehicle ID that is not the current one leaves stored data untouched.
        if (vehicleManager.vehicle?.id == vehicleId) {
            CoroutineScope(Dispatchers.IO).launch {
                vehicleManager.deleteVehicle(vehicleId)
            }
        }
    }

    /**
     * Retrieve assigned co-drivers of the current vehicle and update daily log
     */
    fun retrieveAssignedCoDriversAndUpdateDailyLog() {
        CoroutineScope(Dispatchers.IO).launch {
            // Ends quietly when there is no current vehicle, leaving the daily log as it is.
            val vehicleId = vehicleManager.vehicle?.id ?: return@launch
            // Only a Success changes the daily log; any other result leaves it unchanged.
            when (val result = NetworkRequest.retrieveCoDriversListWithoutDate(apiInterface, vehicleId)) {
                is ApiResult.Success -> {
                    updateDailyLogWithCoDrivers(result.data)
                }
                is ApiResult.Error -> {
                    // Errors are ignored
                }
                else -> {}
            }
        }
    }

    /**
     * Update daily log with co-driver information
     * @param coDrivers List of assigned co-drivers
     */
    private fun updateDailyLogWithCoDrivers(coDrivers: List<CoDriverResponse>?) {
        // The clear runs directly on the caller's thread, while the non-empty update is handed to
        // a new IO coroutine.
        if (coDrivers.isNullOrEmpty()) {
            // Clear co-driver information in daily log
            ELDManager.clearCoDrivers()
        } else {
            // Update daily log with co-driver IDs and names
            CoroutineScope(Dispatchers.IO).launch {
                // Example: co-drivers 4 "Ann Lee" and 9 "Bo" with an empty last name give "4,9"
                // and "Ann Lee,Bo", since trim removes the trailing space.
                val coDriverIds = coDrivers.joinToString(",") { it.id.toString() }
                val coDriverNames = coDrivers.joinToString(",") {
                    "${it.firstName} ${it.lastName}".trim()
                }
                if (coDriverIds.isNotEmpty()) {
                    ELDManager.updateCoDriverDetailsInCurrentDailyLog(coDriverIds, coDriverNames)
                }
            }
        }
    }
}

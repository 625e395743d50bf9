/*
 * Passes co-driver actions from the screen to ManageCoDriverRepository and hands back the
 * repository's LiveData for their results, with no state of its own. Actions take a LifecycleOwner
 * and a record or id. The accept and reject calls build a CoDriverRequest from the record's
 * coDriverId and assignerVehicleId, with the decision "APPROVED" or "DECLINED". The observe
 * methods return the repository's MutableLiveData fields themselves, so each call yields the same
 * instance to observe.
 */
package com.bellelin.eld.ui.manage_co_drivers

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bellelin.eldcore.models.ApprovedCoDriverDetails
import com.bellelin.eldcore.models.Vehicle
import com.bellelin.eldcore.network.requestmodels.CoDriverRequest
import com.bellelin.eldcore.repositories.ManageCoDriverRepository
import com.bellelin.eldcore.repositories.Resource

class ManageCoDriverViewModel(private val repository: ManageCoDriverRepository) : ViewModel() {

    /**
     * A null vehicleId, the default, reaches the repository unchanged.
     */
    fun retrieveAllCoDrivers(vehicleId: Int? = null) {
        repository.retrieveAllCoDrivers(vehicleId)
    }

    /**
     * Carries a Resource with no body (Void), so only the call's status, not data, comes through
     * it.
     */
    fun isPendingAndAssignedCoDriverApiSuccess(): MutableLiveData<Resource<Void>> {
        return repository.isRetrieveAllCoDriversApiSuccess
    }

    fun observeRetrieveAllCoDrivers(): MutableLiveData<List<ApprovedCoDriverDetails>> {
        return repository.observeRetrieveAllCoDriversResponse
    }

    fun observeDeleteCoDriverResponse(): MutableLiveData<Resource<Void>> {
        return repository.observeCoDriverDeleteResponse
    }

    fun observeAcceptOrRejectDeleteCoDriverResponse(): MutableLiveData<Resource<Vehicle>> {
        return repository.observeAcceptOrRejectDeleteCoDriverResponse
    }

    fun acceptPendingCoDriver(
        lifecycleOwner: LifecycleOwner, approvedCoDriverDetails: ApprovedCoDriverDetails
    ) {
        approvedCoDriverDetails.run {
            // Answers a pending request with "APPROVED"; rejectPendingCoDriver sends the same
            // fields with "DECLINED".
            val coDriverRequest = CoDriverRequest(coDriverId, "APPROVED", assignerVehicleId)
            repository.approvePendingCoDriverRequest(lifecycleOwner, coDriverRequest)
        }
    }

    fun acceptOrRejectPendingCoDriverResponse(): MutableLiveData<Resource<Vehicle>> {
        return repository.observeAcceptOrRejectPendingCoDriverResponse
    }

    fun rejectPendingCoDriver(
        lifecycleOwner: LifecycleOwner, approvedCoDriverDetails: ApprovedCoDriverDetails
    ) {
        approvedCoDriverDetails.run {
            val coDriverRequest = CoDriverRequest(coDriverId, "DECLINED", assignerVehicleId)
            repository.rejectPendingCoDriverRequest(lifecycleOwner, coDriverRequest)
        }
    }

    /**
     * Unlike the other actions, this takes only an id and builds no CoDriverRequest.
     */
    fun deleteCoDriver(lifecycleOwner: LifecycleOwner, driverId: Int) {
        repository.deleteCoDriverRequest(lifecycleOwner, driverId)
    }

    fun acceptDeleteCoDriver(
        lifecycleOwner: LifecycleOwner,
        approvedCoDriverDetails: ApprovedCoDriverDetails
    ) {
        approvedCoDriverDetails.run {
            // Same request shape as the pending calls, but it goes through the repository's delete
            // approval path.
            val coDriverRequest = CoDriverRequest(coDriverId, "APPROVED", assignerVehicleId)
            repository.approveDeleteCoDriver(lifecycleOwner, coDriverRequest)
        }
    }

    fun rejectDeleteCoDriver(
        lifecycleOwner: LifecycleOwner,
        approvedCoDriverDetails: ApprovedCoDriverDetails
    ) {
        approvedCoDriverDetails.run {
            val coDriverRequest = CoDriverRequest(coDriverId, "DECLINED", assignerVehicleId)
            repository.rejectDeleteCoDriver(lifecycleOwner, coDriverRequest)
        }
    }
}

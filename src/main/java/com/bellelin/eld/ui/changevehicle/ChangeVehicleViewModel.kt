/*
 * Connects the vehicle selection screen to ChangeVehicleRepository. It starts vehicle searches,
 * assigns the dummy vehicle for non-vehicle mode, and exposes repository LiveData for search
 * results, the dummy assignment and the next screen to open. It also combines repository checks
 * with PreferenceHelper values to decide which options the screen shows.
 */
package com.bellelin.eld.ui.changevehicle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bellelin.eldcore.firebase.AnalyticsEvent
import com.bellelin.eldcore.firebase.AnalyticsUtils
import com.bellelin.eldcore.models.Vehicle
import com.bellelin.eldcore.network.responsemodels.ChangeVehicleResponseModel
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.repositories.ChangeVehicleRepository
import com.bellelin.eldcore.repositories.Resource

class ChangeVehicleViewModel(private val repository: ChangeVehicleRepository) : ViewModel() {

    fun getVehicleList(lifecycleOwner: LifecycleOwner, searchKey: String) {
        repository.searchVehicle(lifecycleOwner, searchKey)
    }

    fun observeSearchVehicleResponse(): MutableLiveData<Resource<ChangeVehicleResponseModel>> {
        return repository.observeSearchResponse
    }

    /**
     * True only when all four checks pass; for example, a dummy that exists and is not current,
     * without mechanic role, but for a DVIR-only user, still gives false.
     */
    fun showContinueWithoutVehicleButton() =
        repository.isDummyVehicleAvailable() && // If dummy is available but already connected - don't show this button
                !repository.isCurrentVehicleDummy() &&
                // If this is mechanic mode, then don't show dummy option
                !repository.isMechanicRoleSelected() &&
                !isDvirOnlyUser()

    fun isCurrentVehicleDummy(): Boolean {
        return repository.isCurrentVehicleDummy()
    }

    fun observeNextScreen(): MutableLiveData<String> {
        return repository.observeNextScreen
    }

    fun observeAssignDummyVehicle(): MutableLiveData<Resource<Vehicle>> {
        return repository.observeAssignDummyVehicle
    }

    /**
     * Only starts the dummy assignment, whose result arrives through observeAssignDummyVehicle;
     * the analytics event is logged right after the request, whatever its outcome.
     */
    fun onContinueWithVehicle(lifecycleOwner: LifecycleOwner) {
        repository.assignDummyVehicle(lifecycleOwner)
        AnalyticsUtils.logEvent(AnalyticsEvent.SelectedNonVehicleMode, ChangeVehicleFragment::class.java.simpleName, "Selected Non-Vehicle mode")
    }

    fun isDvirOnlyUser(): Boolean {
        // A null result from isDvirOnlyApp is treated as not DVIR-only.
        return PreferenceHelper.isDvirOnlyApp() ?: false
    }

    /**
     * Adding a vehicle is enabled only when the current tier reports itself as freemium.
     */
    fun isAddNewVehicleEnabled(): Boolean = PreferenceHelper.getCurrentTier().isFreemium()
}

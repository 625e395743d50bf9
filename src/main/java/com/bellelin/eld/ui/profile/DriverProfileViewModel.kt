/*
 * Backs the driver profile screen by turning the current user, vehicle and feature flags into
 * LiveData values and show/hide checks. initialize posts the user's name and, depending on whether
 * the Mechanic role is selected, either the current vehicle or the mechanic's vehicle list. The
 * visibility checks read the user manager, app configuration and PreferenceHelper on each call, so
 * they follow current state rather than what initialize saw. Vehicle and trailer status arrive
 * through the repository's LiveData after getVehicleStatus runs.
 */
package com.bellelin.eld.ui.profile

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bellelin.eld.config.AppConfiguration
import com.bellelin.eldcore.managers.UserManager
import com.bellelin.eldcore.managers.VehicleManager
import com.bellelin.eldcore.models.Trailer
import com.bellelin.eldcore.models.UserRole
import com.bellelin.eldcore.models.Vehicle
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.repositories.ProfileRepository
import com.bellelin.eldcore.repositories.Resource

class DriverProfileViewModel(
    private val vehicleManager: VehicleManager,
    private val userManager: UserManager,
    private val appConfig: AppConfiguration,
    private val repository: ProfileRepository
) : ViewModel() {

    val vehicle = MutableLiveData<Vehicle>()
    val vehicleList = MutableLiveData<ArrayList<Vehicle>>()
    val currentUserName = MutableLiveData<String>()
    val isChangeVehicleNavigate = MutableLiveData<Boolean>()
    val addTrailerLiveData = MutableLiveData<Resource<Void>>()

    fun initialize() {
        // A null user or name part becomes the text "null" in the template, so a null currentUser
        // posts "null null".
        currentUserName.postValue("${userManager.currentUser?.firstName} ${userManager.currentUser?.lastName}")

        // Nothing is posted for a null vehicle or list, so observers keep any earlier value.
        if (isMechanicRoleSelected().not()) {
            vehicleManager.vehicle?.let {
                vehicle.postValue(it)
            }
        } else {
            vehicleManager.mechanicVehicles?.let {
                vehicleList.postValue(it)
            }
        }
    }

    /**
     * Posts true only when a vehicle is set and non-vehicle mode is off; a set vehicle in
     * non-vehicle mode posts false.
     */
    fun changeAddVehicle() {
        // check if add vehicle needs to be navigated or not
        if (vehicleManager.vehicle != null && vehicleManager.isInNonVehicleMode().not()) {
            isChangeVehicleNavigate.postValue(true)
        } else {
            isChangeVehicleNavigate.postValue(false)
        }
    }


    /**
     * Elvis binds tighter than &&, so the default of true applies only to the feature flag, and
     * trailers stay hidden in non-vehicle mode or for mechanics.
     */
    fun showTrailerDetails(): Boolean {
        return !vehicleManager.isInNonVehicleMode()
                && isMechanicRoleSelected().not()
                && appConfig.appFeatures?.showTrailerDetails ?: true

    }

    fun showChangeTrailerButton(): Boolean {
        return PreferenceHelper.getCurrentTier().isNonFreemiumOrNA()
    }

    fun showChangeVehicleButton(): Boolean {
        // Fleet managers never get this button, whatever the tier.
        return PreferenceHelper.getCurrentTier().isNonFreemiumOrNA() && !isFleetManagerRoleSelected()
    }

    fun isFleetManagerRoleSelected(): Boolean {
        return userManager.currentUser?.selectedRole == UserRole.FLManager
    }

    fun showChangePasswordButton(): Boolean {
        return appConfig.appFeatures?.showChangePassword ?: false
    }

    fun getSelectedUserRole(): UserRole? {
        return userManager.currentUser?.selectedRole
    }

    fun isMechanicRoleSelected(): Boolean {
        return userManager.currentUser?.selectedRole == UserRole.Mechanic
    }

    fun isDvirOnlyUser(): Boolean {
        return PreferenceHelper.isDvirOnlyApp() ?: false
    }

    fun getUserPhone(): String? {
        return userManager.currentUser?.phone
    }

    fun getUserEmail(): String? {
        return userManager.currentUser?.email
    }

    fun showVehicleOosAlert(): Boolean {
        return appConfig.appFeatures?.vehicleOosAlerts ?: false
    }

    fun getVehicleStatus(context: Context, lifecycleOwner: LifecycleOwner) {
        // A null vehicle reaches the repository as the string "null", because toString on a null
        // receiver returns "null".
        repository.getVehicleStatus(context, lifecycleOwner, vehicleManager.vehicle?.id.toString())
    }

    fun observeVehicleStatus(): MutableLiveData<Boolean> {
        return repository.vehicleStatusObserver
    }

    fun observeTrailerStatus(): MutableLiveData<Array<Trailer>> {
        return repository.trailerStatusObserver
    }

    fun showTextProfileIcon(): Boolean {
        return appConfig.appFeatures?.profileIconAsText ?: false
    }
}

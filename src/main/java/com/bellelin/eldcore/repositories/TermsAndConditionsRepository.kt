/*
 * Sends the user's acceptance of the terms and then decides which screen follows.
 * agreeToTermsAndConditions posts loading, calls the API and forwards every result on
 * observeAgreeToTerms. Only on success does it record acceptance in preferences and post one
 * destination name on observeNextScreen. That choice depends on role selection, the vehicle,
 * settings flags, the signature and subscriptions.
 */
package com.bellelin.eldcore.repositories

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.bellelin.eldcore.managers.UserManager
import com.bellelin.eldcore.managers.VehicleManager
import com.bellelin.eldcore.models.UserRole
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.NetworkRequest
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.subscriptions.SubscriptionsManager

class TermsAndConditionsRepository(
    private val apiInterface: ApiInterface, private val userManager: UserManager,
    private val vehicleManager: VehicleManager,
    private val subscriptionsManager: SubscriptionsManager
) : BaseRepository() {
    val observeAgreeToTerms = MutableLiveData<Resource<Void>>()
    val observeNextScreen = MutableLiveData<String>()

    fun agreeToTermsAndConditions(lifecycleOwner: LifecycleOwner) {
        observeAgreeToTerms.postValue(Resource.loading())
        val call =
            callApiForApiResult { NetworkRequest.agreeToTermsAndConditions(apiInterface) }
        call.observe(lifecycleOwner) { res ->
            observeAgreeToTerms.postValue(res)
            if (res.status == Status.SUCCESS) {
                PreferenceHelper.setTermsAccepted(true)
                // Sending a flag to the screen to know the destination
                if(userManager.isRoleSelectionAvailableAndNotCompleted()) {
                    observeNextScreen.postValue("ROLES")
                } else if (userManager.currentUser?.vehicleId != null && vehicleManager.vehicle != null || !userManager.isRoleAvailable(UserRole.Driver)) {
                    // The comparisons with true and false mean a null flag matches neither, so
                    // Settings is skipped.
                    if(PreferenceHelper.getShowSettings() == true && PreferenceHelper.isDvirOnlyApp() == false) {
                        observeNextScreen.postValue("Settings")
                    } else if(userManager.currentUser?.signatureLink.isNullOrEmpty()) { // Show signature if missing
                        observeNextScreen.postValue("Signature")
                    } else if(subscriptionsManager.isPoliciesAndProceduresEnabled()) {
                        observeNextScreen.postValue("PoliciesAndProcedures")
                    } else if(userManager.currentUser?.selectedRole == UserRole.Mechanic) {
                        observeNextScreen.postValue("MECHANIC_DASHBOARD")
                    } else if(PreferenceHelper.isDvirOnlyApp() == true) {
                        observeNextScreen.postValue("DVIR_DRIVER_DASHBOARD")
                    } else {
                        observeNextScreen.postValue("Dashboard")
                    }
                } else {
                    // Reached by a user with the Driver role whose vehicleId or loaded vehicle is
                    // missing.
                    observeNextScreen.postValue("VehicleListScreen")
                }
            }
        }
    }

    fun disagree() {

    }


}

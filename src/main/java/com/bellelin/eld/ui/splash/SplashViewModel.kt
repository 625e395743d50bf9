/*
 * Works out which screen follows the splash and publishes its key as a string on
 * observeNextScreen. It also starts the latest-version request and copies feature flags from the
 * app configuration into the enterprise feature holder. checkNextScreen tests its conditions in a
 * fixed order, and the first one that holds wins. The version result arrives asynchronously
 * through the repository's own LiveData, which this class exposes directly. configureApp changes
 * nothing when the configuration has no features.
 */
package com.bellelin.eld.ui.splash

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bellelin.eld.config.AppConfiguration
import com.bellelin.eldcore.enterprisefeature.EnterpriseFeatureManager
import com.bellelin.eldcore.managers.UserManager
import com.bellelin.eldcore.managers.VehicleManager
import com.bellelin.eldcore.models.UserRole
import com.bellelin.eldcore.network.responsemodels.VersionResponseModel
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.repositories.Resource
import com.bellelin.eldcore.repositories.SplashRepository
import com.bellelin.eldcore.utils.LogUtil
import com.bellelin.eldcore.utils.UserUtils

class SplashViewModel(private val repository: SplashRepository,
                      private val vehicleManager: VehicleManager,
                      private val userManager: UserManager,
                      private val appConfig: AppConfiguration,
                      private val enterpriseFeatureManager: EnterpriseFeatureManager) : ViewModel() {
    /**
     * Carries one key per checkNextScreen call; postValue works from any thread, but observers may
     * see only the last of several quick posts.
     */
    val observeNextScreen = MutableLiveData<String>()
    /**
     * This is the repository's own instance, so results from getLatestAppVersion appear here
     * without any copying.
     */
    val observeLatestAppVersion: MutableLiveData<Resource<VersionResponseModel>> =
        repository.observeAppVersion

    /**
     * Example: a logged-in Driver with terms accepted, no pending role selection, a non-freemium
     * tier and no vehicle gets "VehicleListScreen", even without a signature.
     */
    fun checkNextScreen() {
        when {
            !UserUtils.isUserLoggedIn() -> observeNextScreen.postValue("Login")
            // A null result fails == false, so it does not route to Terms.
            PreferenceHelper.isTermsAccepted() == false -> observeNextScreen.postValue("Terms")
            userManager.isRoleSelectionAvailableAndNotCompleted() -> observeNextScreen.postValue("ROLES")
            PreferenceHelper.getCurrentTier().isNonFreemiumOrNA() && vehicleManager.vehicle == null && userManager.currentUser?.selectedRole == UserRole.Driver -> observeNextScreen.postValue(
                "VehicleListScreen"
            )
            vehicleManager.mechanicVehicles.isNullOrEmpty() && userManager.currentUser?.selectedRole == UserRole.Mechanic -> observeNextScreen.postValue("MechanicVehicleListScreen")
            // Both preferences must be explicit, so a null from either skips Settings.
            PreferenceHelper.isDvirOnlyApp() == false && PreferenceHelper.getShowSettings() == true -> observeNextScreen.postValue(
                "Settings"
            )
            // A null currentUser also lands here, because every earlier role comparison against
            // null is false.
            userManager.currentUser?.signatureLink.isNullOrEmpty() -> observeNextScreen.postValue("Signature")
            userManager.currentUser?.selectedRole == UserRole.FLManager -> observeNextScreen.postValue("FLMANAGER_DASHBOARD")
            userManager.currentUser?.selectedRole == UserRole.Mechanic -> observeNextScreen.postValue("MECHANIC_DASHBOARD")
            PreferenceHelper.isDvirOnlyApp() == true -> observeNextScreen.postValue("DVIR_DRIVER_DASHBOARD")
            else -> observeNextScreen.postValue("Dashboard")
        }
    }

    /**
     * The lifecycleOwner goes to the repository, and the result is delivered through
     * observeLatestAppVersion.
     */
    fun retrieveLatestAppVersion(lifecycleOwner: LifecycleOwner) {
        repository.getLatestAppVersion(lifecycleOwner, "Android", "fleettrack")
    }

    fun configureApp() {
        val features = appConfig.appFeatures ?: return
        val manager = enterpriseFeatureManager.enterpriseFeature
        manager.isAccidentEnabled = features.isAccidentEnabled
        manager.isDVIREnabled = features.isDvirEnabled
        LogUtil.d(
            SplashViewModel::class.java.simpleName,
            "enterpriseFeatureManager.isDVIREnabled is ${manager.isDVIREnabled}"
        )
        LogUtil.d(
            SplashViewModel::class.java.simpleName,
            "appFeatures.isDVIREnabled is ${features.isDvirEnabled}"
        )
    }
}

/*
 * Chooses the screen to open after a user picks a role and publishes its name as a string on
 * observeNextScreen. On an IO coroutine, it stores the role and sets the time zone from the
 * company. For a driver outside DVIR-only mode, it also starts the ELD manager. It then checks a
 * fixed sequence of conditions; the first one that holds posts its screen name and ends the
 * coroutine, so reordering the checks changes where users land.
 */
package com.bellelin.eldcore.repositories

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bellelin.eldcore.managers.CompanyManager
import com.bellelin.eldcore.managers.SettingsManager
import com.bellelin.eldcore.managers.UserManager
import com.bellelin.eldcore.managers.VehicleManager
import com.bellelin.eldcore.models.UserRole
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.subscriptions.SubscriptionsManager
import com.bellelin.eldcore.utils.DateUtils
import com.bellelin.eldcore.utils.EldManagerUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RoleSelectionRepository constructor(
    private val userManager: UserManager,
    private val companyManager: CompanyManager,
    private val vehicleManager: VehicleManager,
    private val settingsManager: SettingsManager,
    private val prefHelper: PreferenceHelper, private val subscriptionsManager: SubscriptionsManager,
    private val application: Application,
) {

    /**
     * Observers must match these exact strings, for example "VehicleListScreen" or
     * "MECHANIC_DASHBOARD".
     */
    val observeNextScreen = MutableLiveData<String>()
    fun onRoleSelected(userRole: UserRole) {
        CoroutineScope(Dispatchers.IO).launch {
            // The checks below read the role back through userManager.currentUser?.selectedRole
            // rather than userRole, so they rely on this call; with a null currentUser every role
            // comparison is false.
            userManager.setSelectedRole(userRole)
            DateUtils.setTimeZone(companyManager.getTimeZone())

            when (userRole) {
                UserRole.Driver -> {
                    // Comparing with false starts the ELD manager only when the flag is exactly
                    // false.
                    if (prefHelper.isDvirOnlyApp() == false) {
                        EldManagerUtils.initEldManager(
                            userManager.currentUser,
                            companyManager.company,
                            vehicleManager.vehicle,
                            companyManager,
                            settingsManager.settings,
                            prefHelper.getFirstLoginDate(),
                            application
                        )
                    }
                }

                else -> {}
            }
            // A driver with no vehicle lands here even if the signature is also missing, because
            // this check runs first.
            if (vehicleManager.vehicle == null && userManager.currentUser?.selectedRole == UserRole.Driver) {
                observeNextScreen.postValue("VehicleListScreen")
                return@launch
            }
            // A mechanic is sent to vehicle selection when mechanicVehicles is null or empty.
            if (vehicleManager.mechanicVehicles.isNullOrEmpty() && userManager.currentUser?.selectedRole == UserRole.Mechanic) {
                observeNextScreen.postValue("MechanicVehicleListScreen")
                return@launch
            }
            // Settings appear only for drivers, when show-settings is exactly true and DVIR-only
            // is exactly false.
            if (PreferenceHelper.getShowSettings() == true && PreferenceHelper.isDvirOnlyApp() == false && userManager.currentUser?.selectedRole == UserRole.Driver) {
                observeNextScreen.postValue("Settings")
                return@launch
            }
            // This applies to every role; a null currentUser also counts as missing a signature,
            // since a null link passes isNullOrEmpty.
            if (userManager.currentUser?.signatureLink.isNullOrEmpty()) {
                observeNextScreen.postValue("Signature")
                return@launch
            }
            // Once the signature exists, this check sends any role to policies whenever the
            // subscription enables them.
            if (subscriptionsManager.isPoliciesAndProceduresEnabled()) {
                observeNextScreen.postValue("PoliciesAndProcedures")
                return@launch
            }
            // Fallback dashboards: a mechanic goes first; then DVIR-only mode; any other case,
            // including a null user, gets "Dashboard".
            if (userManager.currentUser?.selectedRole == UserRole.Mechanic) {
                observeNextScreen.postValue("MECHANIC_DASHBOARD")
            } else if (PreferenceHelper.isDvirOnlyApp() == true) {
                observeNextScreen.postValue("DVIR_DRIVER_DASHBOARD")
            } else {

                observeNextScreen.postValue("Dashboard")
            }
        }
    }
}

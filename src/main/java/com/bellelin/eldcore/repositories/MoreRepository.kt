/*
 * Handles role switching for a settings-style screen. It stores the chosen role and picks the next
 * screen key for it, published on observeRoleSwitch. It also passes through non-vehicle-mode
 * checks and connectivity log syncing. setSelectedRole runs in the background and is not awaited,
 * so the role may not be saved yet when checkNextScreenForRoleSwitch runs.
 */
package com.bellelin.eldcore.repositories

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.bellelin.eldcore.managers.ConnectionLogManager
import com.bellelin.eldcore.managers.UserManager
import com.bellelin.eldcore.managers.VehicleManager
import com.bellelin.eldcore.models.UserRole
import com.bellelin.eldcore.preferences.PreferenceHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MoreRepository(
    private val userManager: UserManager,
    private val vehicleManager: VehicleManager,
    private val connectionLogManager: ConnectionLogManager,
) {

    /**
     * Holds screen keys that observers must match exactly: "VehicleListScreen",
     * "DVIR_DRIVER_DASHBOARD", "Dashboard", "MechanicVehicleListScreen" or "MECHANIC_DASHBOARD".
     */
    val observeRoleSwitch = MutableLiveData<String>()

    fun setSelectedRole(userRole: UserRole){
        // The coroutine is started and not awaited, so this method returns before the role is
        // saved.
        CoroutineScope(Dispatchers.IO).launch {
            userManager.setSelectedRole(userRole)

        }
    }

    /**
     * Every role other than Driver goes to the mechanic dashboard. A driver without a vehicle, or a
     * mechanic without mechanic vehicles, must pick one first.
     */
    fun checkNextScreenForRoleSwitch(nextRole: UserRole) {
        // Example: Driver with a vehicle and a DVIR-only app gives "DVIR_DRIVER_DASHBOARD". Driver
        // with no vehicle gives "VehicleListScreen".
        if (nextRole == UserRole.Driver) {
            if (vehicleManager.vehicle == null)
                observeRoleSwitch.postValue("VehicleListScreen")
            else {
                // The preference is nullable, and comparing with true makes null count as not
                // DVIR-only, which leads to "Dashboard".
                if (PreferenceHelper.isDvirOnlyApp() == true) {
                    observeRoleSwitch.postValue("DVIR_DRIVER_DASHBOARD")
                } else {
                    observeRoleSwitch.postValue("Dashboard")
                }
            }
        } else if (vehicleManager.mechanicVehicles.isNullOrEmpty()) {
            observeRoleSwitch.postValue("MechanicVehicleListScreen")
        } else {
            observeRoleSwitch.postValue("MECHANIC_DASHBOARD")
        }
    }

    fun isNonVehicleMode() = vehicleManager.isInNonVehicleMode()

    fun syncConnectivityLogs(context : Context){
        connectionLogManager.syncConnectivityLogs(context)
    }
}

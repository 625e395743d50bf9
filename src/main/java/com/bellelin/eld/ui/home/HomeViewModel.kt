/*
 * Drives the home screen's data refresh: syncLogs posts a loading state, pulls inspection reports
 * and re-initialises the ELD logs, then reports the outcome through observeSyncLogs. On success it
 * also writes the current vehicle and the assigned co-drivers into the current daily log. The
 * other methods forward to repositories, ELDManager or settings, or read feature flags from the
 * app configuration, giving false when a flag is absent.
 */
package com.bellelin.eld.ui.home

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bellelin.eld.ClutchApp
import com.bellelin.eld.config.AppConfiguration
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.firebase.PushNotificationUtils
import com.bellelin.eldcore.managers.SettingsManager
import com.bellelin.eldcore.managers.VehicleManager
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.repositories.DocumentsListingRepository
import com.bellelin.eldcore.repositories.InspectionDVIRRepository
import com.bellelin.eldcore.repositories.ManageCoDriverRepository
import com.bellelin.eldcore.repositories.Resource
import com.bellelin.eldcore.repositories.SettingsRepository

class HomeViewModel(
    private val vehicleManager: VehicleManager,
    private val settingsRepository: SettingsRepository,
    private val manageCoDriverRepository: ManageCoDriverRepository,
    private val inspectionDVIRRepository: InspectionDVIRRepository,
    private val documentsListingRepository: DocumentsListingRepository,
    private val appConfig: AppConfiguration,
    private val settingsManager: SettingsManager
) : ViewModel() {

    /**
     * Observers see loading first and then success or error from the initLogs callback. postValue
     * lets that callback deliver its result from any thread.
     */
    val observeSyncLogs = MutableLiveData<Resource<Boolean>>()

    fun syncLogs() {
        observeSyncLogs.postValue(Resource.loading())

        // Sync Inspection DVIRs
        inspectionDVIRRepository.updateLatestInspectionsFromServerToDb(ClutchApp.instance)

        // reinit log to get updated logs.
        ELDManager.initLogs(ClutchApp.instance, false, false) { isSuccessful, message, _ ->
            if (isSuccessful) {
                // Success is posted before the vehicle and co-driver updates below are started, so
                // observers hear that the sync finished ahead of those updates.
                observeSyncLogs.postValue(Resource.success(isSuccessful))
                ELDManager.updateVehicleDetailInCurrentDailyLog(
                    vehicleManager.vehicle,
                    false
                )

                // Co-Drivers
                updateCoDriversInCurrentLog()

            } else {
                // A null message becomes an empty error text.
                observeSyncLogs.postValue(Resource.error(message ?: ""))
            }
        }

        // This runs whatever the initLogs outcome, but only when a vehicle with a non-null
        // hardwareDeviceKey is set.
        vehicleManager.vehicle?.hardwareDeviceKey?.let { deviceId ->
            ELDManager.processAndSyncUd(deviceId, ClutchApp.instance)
        }
    }

    fun updateCoDriversInCurrentLog() {

        manageCoDriverRepository.retrieveAssignedCoDriversAndUpdateDailyLog()

        // Clears the shared coDriverRequestAccepted flag once the assigned co-drivers have been
        // requested.
        PushNotificationUtils.coDriverRequestAccepted.postValue(false)
    }

    fun stopEldManager() {
        ELDManager.stop(ClutchApp.instance)
    }

    fun getAdditionalRules(lifecycleOwner: LifecycleOwner) {
        settingsRepository.getAdditionalRules(lifecycleOwner)
    }

    fun retrieveDailyDocuments(context: Context, lifecycleOwner: LifecycleOwner) {
        // Because the check is != true, an unset (null) flag and false both trigger a network
        // fetch. Only a stored true skips it.
        if (PreferenceHelper.getDailyDocsSaved() != true) {
            documentsListingRepository.retrieveAllDocumentsFromNetwork(context, lifecycleOwner)
        }
    }

    /**
     * A missing appFeatures or a missing flag yields false, as in the next method.
     */
    fun isVehicleInMotionAlwaysVisible() = appConfig.appFeatures?.isVehicleInMotionBannerAlwaysShown
        ?: false

    fun showUdEventUserAcceptRejectAlert() = appConfig.appFeatures?.udEventUserAcceptReject
        ?: false

    fun getCycleRule() = settingsManager.getCycleRule()

}

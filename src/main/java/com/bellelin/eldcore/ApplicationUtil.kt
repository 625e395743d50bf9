/*
 * Wipes the signed-in user's local state on a background IO coroutine: that user's settings, the
 * user record, daily logs, every database table, the user's vehicle, ELD data, signature files,
 * network state and stored files.
 */
package com.bellelin.eldcore

import android.app.Notification
import android.content.Context
import com.bellelin.eldcore.database.ClutchDatabase
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.eldmanager.common.FilesHelper
import com.bellelin.eldcore.managers.SettingsManager
import com.bellelin.eldcore.managers.UserManager
import com.bellelin.eldcore.managers.VehicleManager
import com.bellelin.eldcore.network.NetworkApiState
import com.bellelin.eldcore.utils.FileUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ApplicationUtil {

    var notificationBuilder: Notification.Builder? = null

    fun clearUserData(
        userManager: UserManager,
        settingsManager: SettingsManager,
        vehicleManager: VehicleManager,
        clutchDatabase: ClutchDatabase,
        context: Context
    ) {
        // The Job is discarded, so the call returns at once and callers can't await completion.
        CoroutineScope(Dispatchers.IO).launch {
            // Read before clearUser so its id and vehicleId remain usable in later steps.
            val user = userManager.currentUser
            settingsManager.clearSettings(user?.id)
            userManager.clearUser()

            ELDManager.deleteAllDailyLogs() {}

            // Clear the local DB
            clutchDatabase.clearAllTables()

            // Skipped when there is no user or the user has no vehicle id.
            user?.vehicleId?.let { vehicleManager.deleteVehicle(it) }

            ELDManager.stop(context, clearData = true)

            FileUtils.deleteSignatureFiles(context)
            NetworkApiState.clear()
            FilesHelper.deleteFiles(context)
        }
    }
}

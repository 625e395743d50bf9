/*
 * Wraps ApiInterface calls for logging out and uploading driver settings, reporting each outcome
 * through a callback. syncLogsAndLogout chains two steps: it first asks ELDManager to sync
 * incomplete logs, and calls logout only if that succeeds, so a failed sync skips logout entirely.
 * logout and saveSettings each start their request on a new IO coroutine. logout switches to the
 * main thread before calling back, while saveSettings calls back on the IO thread and records in
 * PreferenceHelper whether an upload is still pending.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.managers.SettingsManager
import com.bellelin.eldcore.models.BaseRequest
import com.bellelin.eldcore.network.requestmodels.LogoutRequest
import com.bellelin.eldcore.network.responsemodels.DriverSettingsResponse
import com.bellelin.eldcore.preferences.PreferenceHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent
import org.koin.core.get

class NetworkApiManager(private val apiInterface: ApiInterface): KoinComponent {

    fun syncLogsAndLogout(logoutRequest: LogoutRequest, result: (success: Boolean, error: String?, errorCode: Int) -> Unit){
        ELDManager.syncIncompleteLogsToServer { status, error, errorCode ->
            if(status){
                // The sync error and code are discarded once the sync succeeds; only logout's
                // outcome reaches the caller from here.
                logout(logoutRequest) { status, error, errorCode ->
                    if(status){
                        // On success the third argument is the status code from the logout
                        // response, not an error code.
                        result(true, null, errorCode)
                    } else {
                        result(false, error, errorCode)
                    }
                }
            } else {
                result(false, error, errorCode)
            }

        }
    }

    fun logout(logoutRequest: LogoutRequest, result: (success: Boolean, error: String?, errorCode: Int) -> Unit){
        // A new scope is created for each call, so the request is not tied to any caller's
        // lifecycle.
        CoroutineScope(Dispatchers.IO).launch {

            when (val response = NetworkRequest.logoutUser(apiInterface,
                BaseRequest(logoutRequest)
            )) {

                is ApiResult.Success -> {
                    // The callback runs on the main thread, so callers may update UI directly.
                    withContext(Dispatchers.Main) {
                        result(true, null, response.statusCode)
                    }
                }

                is ApiResult.Error -> {
                    withContext(Dispatchers.Main) {
                        result(false, response.error.errorResponse, response.error.errorCode)
                    }

                }

            }
        }
    }


    fun saveSettings(result: (Boolean) -> Unit){
        val settingsManager: SettingsManager = get()
        // With no settings loaded, nothing is sent and result is never called.
        settingsManager.settings?.let { settings ->
            val settingsResponse = DriverSettingsResponse(
                settings.vehicleType,
                settings.cycleRule,
                settings.exceptions?.filterNotNull(),
                settings.distanceUnit,
                0
            )
            CoroutineScope(Dispatchers.IO).launch {
                // Any result other than Success counts as a failure and leaves the save marked as
                // pending.
                when (NetworkRequest.saveSettings(apiInterface, settingsResponse)) {
                    is ApiResult.Success -> {
                        PreferenceHelper.setPendingSettingsSave(false)
                        // Unlike logout, this callback runs on the IO thread.
                        result(true)
                    }
                    else -> {
                        PreferenceHelper.setPendingSettingsSave(true)
                        result(false)
                    }
                }
            }
        }

    }

}

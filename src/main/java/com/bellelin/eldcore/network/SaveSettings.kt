/*
 * Sends a DriverSettingsResponse object as the settings to save and suspends; the Void payload
 * type means the BaseResponse carries no typed data.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.network.responsemodels.DriverSettingsResponse
import retrofit2.Response

internal suspend fun saveSettings(
    apiInterface: ApiInterface,
    settingsEntries: DriverSettingsResponse
): Response<BaseResponse<Void>> {
    return apiInterface.saveSettings(settingsEntries).await()
}

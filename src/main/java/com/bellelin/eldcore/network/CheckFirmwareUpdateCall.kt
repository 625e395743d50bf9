/*
 * Queries ApiInterface.isFirmwareUpdateNeeded for the named device and suspends for the reply. It
 * returns the CheckFirmwareUpdateResponse inside the BaseResponse wrapper without changing it.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.eldmanager.hardware.model.network.CheckFirmwareUpdateResponse
import com.bellelin.eldcore.models.BaseResponse
import retrofit2.Response

internal suspend fun checkFirmwareUpdateCall(
    apiInterface: ApiInterface,
    deviceName: String
): Response<BaseResponse<CheckFirmwareUpdateResponse>> {
    return apiInterface.isFirmwareUpdateNeeded(deviceName).await()
}

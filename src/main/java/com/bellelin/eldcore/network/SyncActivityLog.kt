/*
 * Uploads device info to sync the activity log and waits for the reply.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.network.requestmodels.DeviceInfo
import retrofit2.Response

/**
 * Syncs log data with the server
 */
internal suspend fun syncActivityLog(apiInterface: ApiInterface, deviceInfo: DeviceInfo): Response<BaseResponse<Void>> {
    // The reply's data type is Void, so only its status matters.
    return apiInterface.syncActivityLog(deviceInfo).await()
}

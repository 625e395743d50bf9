/*
 * Forwards device info to the activity-log sync request through the injected ApiInterface,
 * suspending until that call returns.
 */
package com.bellelin.eldcore.activitysync

import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.NetworkRequest
import com.bellelin.eldcore.network.requestmodels.DeviceInfo

class ActivitySyncManager(private val apiInterface: ApiInterface)  {
    suspend fun syncActivityLog(deviceInfo: DeviceInfo) {
        NetworkRequest.syncActivityLog(
            apiInterface,
            deviceInfo
        )
    }
}

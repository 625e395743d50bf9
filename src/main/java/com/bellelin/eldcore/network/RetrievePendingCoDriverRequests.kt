/*
 * Takes only ApiInterface and suspends until the pending co-driver requests come back, typed as a
 * list of ApprovedCoDriverDetails.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.ApprovedCoDriverDetails
import com.bellelin.eldcore.models.BaseResponse
import retrofit2.Response

internal suspend fun retrievePendingCoDriverRequests(apiInterface: ApiInterface): Response<BaseResponse<List<ApprovedCoDriverDetails>>> {
    return apiInterface.retrievePendingCoDriverRequests().await()
}

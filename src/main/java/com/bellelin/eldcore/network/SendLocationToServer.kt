package com.bellelin.eldcore.network

import com.bellelin.eldcore.coordinateApi.CoordinateStatus
import com.bellelin.eldcore.models.BaseResponse
import retrofit2.Response

/**
 * Sends the current coordinate information to the server
 */
internal suspend fun ApiInterface.sendLocationToServer(coordinateStatus: CoordinateStatus): Response<BaseResponse<Void>> {
    // Suspends until the server answers; callers must check the Response status themselves.
    return sendPosition(coordinateStatus).await()
}

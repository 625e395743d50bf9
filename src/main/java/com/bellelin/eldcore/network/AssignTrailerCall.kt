/*
 * Passes only a trailer id to assignTrailer and suspends until the awaited Response wrapping a
 * Trailer returns.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.models.Trailer
import retrofit2.Response

internal suspend fun assignTrailerCall(
    apiInterface: ApiInterface,
    trailerId: Int
): Response<BaseResponse<Trailer>> =
    apiInterface.assignTrailer(trailerId).await()

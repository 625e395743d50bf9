/*
 * Removes a trailer through the Retrofit service by its numeric id.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.models.Trailer
import retrofit2.Response

/**
 * Callers get the whole Response, including its HTTP status.
 */
internal suspend fun removeTrailer(
    apiInterface: ApiInterface,
    trailerId : Int) : Response<BaseResponse<Trailer>> =
        apiInterface.removeTrailer(trailerId).await()

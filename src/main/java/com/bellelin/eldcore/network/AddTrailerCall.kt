/*
 * Passes the trailer request to addTrailer and awaits the call, returning the whole Response so
 * callers check status and body themselves.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.AddTrailerRequest
import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.models.Trailer
import retrofit2.Response

internal suspend fun addTrailerCall(
    apiInterface: ApiInterface,
    trailerReq: AddTrailerRequest
): Response<BaseResponse<Trailer>> =
    apiInterface.addTrailer(trailerReq).await()

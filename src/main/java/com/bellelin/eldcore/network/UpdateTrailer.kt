/*
 * Awaits the trailer update call and returns the Response, whose body wraps the Trailer the server
 * sends back.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.AddTrailerRequest
import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.models.Trailer
import retrofit2.Response

suspend fun ApiInterface.updateTrailer(trailerReq: AddTrailerRequest): Response<BaseResponse<Trailer>> {
  return updateTrailer(trailerReq).await()
}

/*
 * Passes the dummy string to the accident-alert call and awaits a Response with a Void body.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import retrofit2.Response

suspend fun sendAccidentAlert(apiInterface: ApiInterface, dummy: String): Response<BaseResponse<Void>> {
    return apiInterface.sendAccidentAlert(dummy).await()
}

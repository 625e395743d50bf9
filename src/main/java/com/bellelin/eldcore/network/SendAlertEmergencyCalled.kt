/*
 * Forwards the dummy string to sendAccidentEmergencyCalled and awaits a Response whose body type
 * is Void.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import retrofit2.Response

suspend fun sendAlertEmergencyCalled(apiInterface: ApiInterface, dummy: String): Response<BaseResponse<Void>> {
    return apiInterface.sendAccidentEmergencyCalled(dummy).await()
}

/*
 * Awaits the subscriptions call and hands back the whole Response, so callers must check
 * isSuccessful and the body.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.network.responsemodels.SubscriptionsResponseModel
import retrofit2.Response

suspend fun getAllSubscriptions(apiInterface: ApiInterface): Response<BaseResponse<SubscriptionsResponseModel>> {
    return apiInterface.getAllSubscriptions().await()
}

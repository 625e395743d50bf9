package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.network.responsemodels.Policy
import retrofit2.Response

/**
 * Signs the policy with the given id
 */
internal suspend fun signPolicy(apiInterface: ApiInterface, policyId: String): Response<BaseResponse<Policy>> {
    // Suspends until the server replies; the signed Policy is in the body.
    return apiInterface.signPolicy(policyId).await()
}

/*
 * Awaits the terms-acceptance call, whose Void payload leaves only the status and wrapper to
 * inspect.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import retrofit2.Response

internal suspend fun agreeToTermsAndConditionsCall(apiInterface: ApiInterface): Response<BaseResponse<Void>> =
    apiInterface.acceptTermsAndConditions().await()

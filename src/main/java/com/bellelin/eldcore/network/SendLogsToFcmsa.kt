package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.models.EmailWithLogAndPosition
import retrofit2.Response

/**
 * Sends logs via email to the Federal motor carrier safety administration
 */
internal suspend fun sendLogsToFcmsa(apiInterface: ApiInterface, emailRequest: EmailWithLogAndPosition): Response<BaseResponse<Void>> {
    // Suspends until the request completes; error statuses are returned in the Response, not
    // thrown.
    return apiInterface.sendLogsToFcmsa(emailRequest).await()
}

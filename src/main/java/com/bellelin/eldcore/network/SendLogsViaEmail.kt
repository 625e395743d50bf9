/*
 * Emails a daily log to recipients by delegating to ApiInterface and awaiting its reply.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.eldmanager.dailylog.model.network.EmailDailyLog
import com.bellelin.eldcore.models.BaseResponse
import retrofit2.Response

/**
 * Sends logs via email to recipients
 */
internal suspend fun sendLogsViaEmail(apiInterface: ApiInterface, emailDailyLog: EmailDailyLog): Response<BaseResponse<Void>> {
    // No retry or error mapping happens here.
    return apiInterface.sendLogsViaEmail(emailDailyLog).await()
}

/*
 * Requests logs through ApiInterface.getLogs, passing startDate, endDate, searchString and page
 * unchanged and in that order, then returns the awaited raw Retrofit Response wrapping a
 * LogsListResponse list.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.models.LogsListResponse
import retrofit2.Response

suspend fun fetchLogs(apiInterface: ApiInterface,
                      startDate: String,
                      endDate: String,
                      searchString: String,
                      page: Int): Response<BaseResponse<List<LogsListResponse>>> {

    return apiInterface.getLogs(startDate, endDate, searchString, page).await()
}

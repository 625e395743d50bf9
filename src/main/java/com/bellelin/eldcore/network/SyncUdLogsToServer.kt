/*
 * Suspends until the unidentified-log sync call finishes and returns the whole Response, so
 * callers check the status code themselves.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.eldmanager.unidentifiedlog.model.network.UnIdentifiedLog
import com.bellelin.eldcore.models.BaseRequest
import com.bellelin.eldcore.models.BaseResponse
import retrofit2.Response

/**
 * To sync unidentified logs to server
 */
suspend fun ApiInterface.syncUdLogsToServer(udLogsReq: BaseRequest<List<UnIdentifiedLog>>): Response<BaseResponse<Void>> {
  return syncUDLogsToServer(udLogsReq).await()
}

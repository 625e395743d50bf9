package com.bellelin.eldcore.network

import com.bellelin.eldcore.models.BaseRequest
import com.bellelin.eldcore.network.requestmodels.LogoutRequest

/**
 * Log a user out.
 * @param apiInterface The Retrofit service to load the data
 */
internal suspend fun logoutUser(apiInterface: ApiInterface, request: BaseRequest<LogoutRequest>) = apiInterface.logout(request).await()

package com.bellelin.eldcore.network

/**
 * Log a user in.
 * @param apiInterface The Retrofit service to load the data
 */
internal suspend fun login(apiInterface: ApiInterface) = apiInterface.login().await()

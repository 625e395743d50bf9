package com.bellelin.eldcore.network

/**
 * Get work orders awaiting review count
 * @param apiInterface The Retrofit service to load the data
 */
internal suspend fun getWorkOrdersAwaitingReviewCount(apiInterface: ApiInterface) = apiInterface.getWorkOrdersAwaitingReviewCount().await()

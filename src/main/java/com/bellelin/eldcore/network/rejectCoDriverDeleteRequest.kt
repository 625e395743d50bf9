package com.bellelin.eldcore.network

import com.bellelin.eldcore.network.requestmodels.CoDriverRequest

/**
 * Reject a request to remove a co-driver
 * @param apiInterface The Retrofit service to load the data
 */
internal suspend fun rejectCoDriverDeleteRequest(
    apiInterface: ApiInterface,
    confirmCoDriverRequest: CoDriverRequest
) = apiInterface.rejectCoDriverDeleteRequest(confirmCoDriverRequest).await()

package com.bellelin.eldcore.network

import com.bellelin.eldcore.network.requestmodels.CoDriverRequest

/**
 * Reject a co-driver vehicle request
 * @param apiInterface The Retrofit service to load the data
 */
internal suspend fun rejectCoDriverRequest(
    apiInterface: ApiInterface,
    confirmCoDriverRequest: CoDriverRequest
) = apiInterface.rejectCoDriverRequest(confirmCoDriverRequest).await()

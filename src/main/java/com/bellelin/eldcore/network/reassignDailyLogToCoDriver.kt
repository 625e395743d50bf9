package com.bellelin.eldcore.network

import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.models.BaseRequest

/**
 * Reassign daily log to co-driver
 * @param apiInterface The Retrofit service to load the data
 */
internal suspend fun reassignDailyLogToCoDriver(
    apiInterface: ApiInterface,
    request: BaseRequest<DailyLog>
) = apiInterface.reassignDailyLogToCoDriver(request).await()

package com.bellelin.eldcore.network

import com.bellelin.eldcore.network.requestmodels.PushNotificationRequest

/**
 * Register push notifications.
 * @param apiInterface The Retrofit service to load the data
 */
internal suspend fun registerPushNotification(apiInterface: ApiInterface, req: PushNotificationRequest) = apiInterface.registerPushNotification(req).await()

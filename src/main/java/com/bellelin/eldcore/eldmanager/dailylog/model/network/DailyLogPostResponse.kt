package com.bellelin.eldcore.eldmanager.dailylog.model.network

/**
 * Representation of daily log post response
 * msg - Optional
 */
data class DailyLogPostResponse(
    val synced: Boolean = false,
    val logsCount: Int,
    val msg: String? = null,
    val responseCode: Int
)

package com.bellelin.eldcore.network.responsemodels

import com.google.gson.annotations.SerializedName

/**
 * Count response for work orders awaiting review
 */
data class WorkOrderAwaitingReviewCountResponse(
        @SerializedName("count")
        var count: Int? = null
)

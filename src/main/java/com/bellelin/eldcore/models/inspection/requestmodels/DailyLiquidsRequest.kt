/*
 * Gson request body for one daily liquid entry; the quantity is sent as a string.
 */
package com.bellelin.eldcore.models.inspection.requestmodels

import com.google.gson.annotations.SerializedName

data class DailyLiquidsRequest(
    @SerializedName("liquidType")
    val liquidType: String,
    @SerializedName("quantity")
    val quantity: String,
    @SerializedName("unit")
    val unit: String,
)

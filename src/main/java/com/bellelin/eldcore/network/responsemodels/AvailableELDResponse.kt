/*
 * Gson reply model in which the JSON key "name" maps onto deviceName.
 */
package com.bellelin.eldcore.network.responsemodels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AvailableELDResponse(
    @SerializedName("name")
    val deviceName: String,
    @SerializedName("deviceKey")
    val deviceKey: Int
)

/*
 * Gson request body for one dangerous-goods item, sent by name with its selection flag.
 */
package com.bellelin.eldcore.models.inspection.requestmodels

import com.google.gson.annotations.SerializedName

data class DangerousGoodsRequest(
    @SerializedName("name")
    val name: String,
    @SerializedName("isSelected")
    val isSelected: Boolean,
)

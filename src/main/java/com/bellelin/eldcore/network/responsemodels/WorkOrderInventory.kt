/*
 * Gson maps a work order's parts, and the JSON key "workorderId" fills id.
 */
package com.bellelin.eldcore.network.responsemodels

import com.google.gson.annotations.SerializedName

/**
 * partsList is private, so outside code cannot read it directly.
 */
data class WorkOrderInventory (
    @SerializedName("workorderId")
    var id: Long? = null,

    @SerializedName("parts")
    private var partsList: List<PartDetails>? = null
)

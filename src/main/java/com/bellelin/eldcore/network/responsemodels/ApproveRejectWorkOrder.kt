/*
 * Gson model carrying a work order id, driver notes, an action string and a defect list; every
 * field defaults to null.
 */
package com.bellelin.eldcore.network.responsemodels

import com.google.gson.annotations.SerializedName

data class ApproveRejectWorkOrder(
    @SerializedName("id") var workOrderId: Long? = null,
    @SerializedName("driverNotes") var driverNotes: String? = null,
    @SerializedName("action") var action: String? = null,
    @SerializedName("defects") var defects: List<WorkOrderInspectionDefects>? = null
)

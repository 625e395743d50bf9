/*
 * Gson maps one vehicle-condition entry of an inspection: files, text, the isAdv and fail flags,
 * and section and category names.
 */
package com.bellelin.eldcore.network.responsemodels

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default and all are nullable, so an absent flag reads null rather than false.
 */
data class WorkOrderInspectionVehicleCondition(
    @SerializedName("files")
    var files: List<WorkOrderInspectionFile>?,

    @SerializedName("info")
    var info: String?,

    @SerializedName("isAdv")
    var isAdv: Boolean?,

    @SerializedName("fail")
    var fail: Boolean?,

    @SerializedName("sectionName")
    var sectionName: String?,

    @SerializedName("categoryType")
    var categoryType: String?,
)

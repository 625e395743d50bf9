/*
 * Gson maps one inspection defect from JSON: its attached files, text, mechanic and driver
 * comments, fix and approval flags, and section and category names.
 */
package com.bellelin.eldcore.network.responsemodels

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin gives the class a no-argument constructor, and a key
 * missing from the JSON keeps its default: mechanicFixStatus reads false while driverApproved
 * stays null.
 */
data class WorkOrderInspectionDefects(
    @SerializedName("inspectionFiles")
    var inspectionFiles: MutableList<WorkOrderInspectionFile>? = null,

    @SerializedName("info")
    var info: String? = null,

    @SerializedName("mechanicComments")
    var mechanicComments: String? = null,

    @SerializedName("driverComments")
    var driverComments: String? = null,

    @SerializedName("mechanicFixStatus")
    var mechanicFixStatus: Boolean = false,

    @SerializedName("driverApproved")
    var driverApproved: Boolean? = null,

    @SerializedName("sectionName")
    var sectionName: String? = null,

    @SerializedName("categoryType")
    var categoryType: String? = null,
)

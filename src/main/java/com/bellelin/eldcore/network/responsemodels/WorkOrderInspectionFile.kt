/*
 * Gson maps one attached inspection file, and the JSON key "link" fills imageLink.
 */
package com.bellelin.eldcore.network.responsemodels

import com.google.gson.annotations.SerializedName

data class WorkOrderInspectionFile(
    @SerializedName("fileName")
    var fileName: String?,

    @SerializedName("fileType")
    var fileType: String?,

    @SerializedName("link")
    var imageLink: String?
)

/*
 * Describes one work order file for Gson, typed by default as an image noted as a receipt.
 */
package com.bellelin.eldcore.network.responsemodels

import com.google.gson.annotations.SerializedName

data class WorkOrderImageInfo(

    @SerializedName("fileName")
    var mFileName: String? = null,

    @SerializedName("link")
    var mDownloadLink: String? = null,

    @SerializedName("fileType")
    private val mFileType: String? = "IMAGE",

    @SerializedName("note")
    private val mNote: String? = "Receipt",

    @Transient
    var localFilePath: String? = null
)

/*
 * Gson model of one document type: short name, sort order, full name and group, all nullable and
 * defaulting to null.
 */
package com.bellelin.eldcore.eldmanager.dailylog.model.network

import com.google.gson.annotations.SerializedName

data class DocType (
    @SerializedName("name")
    var name: String? = null,

    @SerializedName("order")
    var order : Int? = null,

    @SerializedName("fullName")
    var fullName : String? = null,

    @SerializedName("documentGroup")
    var documentGroup : String? = null

)

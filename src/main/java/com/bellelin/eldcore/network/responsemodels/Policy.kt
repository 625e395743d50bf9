/*
 * Holds a document record from JSON: a link, a signed flag stored as isSigned, an id and a
 * DocType, defaulting to null or false.
 */
package com.bellelin.eldcore.network.responsemodels

import com.bellelin.eldcore.eldmanager.dailylog.model.network.DocType
import com.google.gson.annotations.SerializedName

data class Policy(
    @SerializedName("link") var link: String? = null,
    @SerializedName("signed") var isSigned: Boolean = false,
    @SerializedName("id") var id: String? = null,
    @SerializedName("type") val mType: DocType? = null
)

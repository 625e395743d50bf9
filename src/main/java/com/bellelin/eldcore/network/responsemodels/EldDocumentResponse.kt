/*
 * Gson reads the JSON key "id" into a nullable document id.
 */
package com.bellelin.eldcore.network.responsemodels

import com.google.gson.annotations.SerializedName

data class EldDocumentResponse(@SerializedName("id")
                                val id:String? = null)

/*
 * Gson reply holding a Trailer list and a count; each is null when its JSON key is missing.
 */
package com.bellelin.eldcore.network.responsemodels

import androidx.annotation.Keep
import com.bellelin.eldcore.models.Trailer
import com.google.gson.annotations.SerializedName

@Keep
data class ChangeTrailerResponseModel(
        @SerializedName("trailers") val trailerList: ArrayList<Trailer>?,
        @SerializedName("count") val count: Int?)

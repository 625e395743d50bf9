/*
 * Gson response model pairing a nullable vehicle id with its nullable list of inspection pages.
 */
package com.bellelin.eldcore.models.inspection.responsemodels

import com.google.gson.annotations.SerializedName

data class CustomInspectionResponse(
    @SerializedName("vehicleId")
    val vehicleId: Int?,
    @SerializedName("pages")
    var pages: List<InspectionInformationPageResponse>?
)

/*
 * Wraps the nullable list of inspection pages at the top level of the JSON response.
 */
package com.bellelin.eldcore.models.inspection.responsemodels

import com.google.gson.annotations.SerializedName

data class InspectionInformationResponse(
        @SerializedName("pages") var pages: ArrayList<InspectionInformationPageResponse>?
)

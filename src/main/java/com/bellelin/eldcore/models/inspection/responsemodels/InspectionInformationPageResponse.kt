/*
 * Holds one inspection page that Gson reads from JSON, including the title of the page after it.
 */
package com.bellelin.eldcore.models.inspection.responsemodels

import com.google.gson.annotations.SerializedName

/**
 * sectionList is nullable, so callers must handle a page that has no sections.
 */
data class InspectionInformationPageResponse(
        @SerializedName("title") var pageTitle: String,
        @SerializedName("nextTitle") var nextPageTitle: String,
        @SerializedName("sections") var sectionList: ArrayList<InspectionInformationSectionResponse>?,
        @SerializedName("isTrailerSection") var isTrailerSection: Boolean = false) {
}

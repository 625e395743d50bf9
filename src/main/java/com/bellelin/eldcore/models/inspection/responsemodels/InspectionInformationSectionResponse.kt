/*
 * Holds one section of an inspection page as read from JSON, with its optional list of defect
 * names and an advanced-DVIR flag.
 */
package com.bellelin.eldcore.models.inspection.responsemodels

import com.google.gson.annotations.SerializedName

data class InspectionInformationSectionResponse(
    @SerializedName("key") var key: String,
    @SerializedName("title") var sectionTitle: String,
    @SerializedName("categoryType") var categoryType: String,
    @SerializedName("isAdv") var isAdvanceDVIRSection: Boolean,
    @SerializedName("defects") var defectsList: List<String>?,
    var isSelected: Boolean = false
        ) {
}

package com.bellelin.eldcore.models.inspection.responsemodels

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys "success" and "failure" map to satisfactoryDvir and unsatisfactoryDvir. Renaming
 * these properties keeps the same keys.
 */
data class InspectionDataClassifiedByStatus(
    /**
     * Contains List of [LatestInspectionsData] with a success status.
     */
    @SerializedName("success")
    val satisfactoryDvir: List<LatestInspectionsData>,

    /**
     * Contains List of [LatestInspectionsData] with a failure status.
     */
    @SerializedName("failure")
    val unsatisfactoryDvir: List<LatestInspectionsData>

)

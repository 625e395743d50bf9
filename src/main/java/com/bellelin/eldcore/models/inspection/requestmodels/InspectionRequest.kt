/*
 * Request body: file name pairs go under files, the InspectionData under inspectionDto.
 */
package com.bellelin.eldcore.models.inspection.requestmodels

import com.google.gson.annotations.SerializedName

data class InspectionRequest(

	@SerializedName("files")
	var inspectionFileNames: List<InspectionFileName>,

	@SerializedName("inspectionDto")
	var inspectionData: InspectionData
)

/*
 * Gson entry pairing originalFileName with serverFileName; InspectionRequest sends a list of these
 * as files.
 */
package com.bellelin.eldcore.models.inspection.requestmodels

import com.google.gson.annotations.SerializedName

data class InspectionFileName(

		@SerializedName("originalFileName")
		var originalFileName: String?,

		@SerializedName("serverFileName")
		var serverFileName: String?
)

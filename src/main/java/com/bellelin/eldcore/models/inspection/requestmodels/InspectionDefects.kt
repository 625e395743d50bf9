/*
 * Defect entry for Gson; isChecked is written as JSON key isSelected.
 */
package com.bellelin.eldcore.models.inspection.requestmodels

import com.google.gson.annotations.SerializedName

data class InspectionDefects(

	@SerializedName("name")
	var name: String,

	@SerializedName("isSelected")
	var isChecked: Boolean
)

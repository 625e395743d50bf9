/*
 * Gson request body that carries a start date and an end date as strings.
 */
package com.bellelin.eldcore.network.requestmodels

import com.google.gson.annotations.SerializedName

data class BulkDownloadRequest(
	@SerializedName("endDate") val endDate: String,
	@SerializedName("startDate") val startDate: String
)

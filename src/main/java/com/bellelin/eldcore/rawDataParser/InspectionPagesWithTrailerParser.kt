/*
 * Works like the plain inspection pages parser but reads the inspection_pages_with_trailer raw
 * resource, so both give the same response type from different JSON.
 */
package com.bellelin.eldcore.rawDataParser

import android.content.Context

import com.bellelin.eldcore.R
import com.bellelin.eldcore.models.inspection.responsemodels.InspectionInformationResponse
import com.bellelin.eldcore.rawDataParser.base.readText
import com.google.gson.Gson

object InspectionPagesWithTrailerParser {

    fun parse(context: Context): InspectionInformationResponse {
        return Gson().fromJson(context.resources.readText(R.raw.inspection_pages_with_trailer), InspectionInformationResponse::class.java)
    }
}

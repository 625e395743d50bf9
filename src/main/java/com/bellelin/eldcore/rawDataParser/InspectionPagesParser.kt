/*
 * Reads the inspection_pages raw resource as text and maps its JSON into an
 * InspectionInformationResponse, using a new Gson instance on every call.
 */
package com.bellelin.eldcore.rawDataParser

import android.content.Context

import com.bellelin.eldcore.R
import com.bellelin.eldcore.models.inspection.responsemodels.InspectionInformationResponse
import com.bellelin.eldcore.rawDataParser.base.readText
import com.google.gson.Gson

object InspectionPagesParser {

    fun parse(context: Context): InspectionInformationResponse {
        return Gson().fromJson(context.resources.readText(R.raw.inspection_pages), InspectionInformationResponse::class.java)
    }
}

/*
 * Holds inspection data for a work order in the JSON shape Gson maps, bringing together vehicle
 * condition entries, attached files, parameters, geocoded location, day, time, time zone and a PDF
 * link.
 */
package com.bellelin.eldcore.network.responsemodels

import com.bellelin.eldcore.models.inspection.requestmodels.InspectionFile
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and mutable, so keys missing from the JSON leave nulls. The key
 * "geocodedLocation" fills location, and documentName alone has a default, which is null.
 */
data class WorkOrderInspectionData(@SerializedName("prePost") var prePost: String?,
                                   @SerializedName("conditions") var conditions: List<WorkOrderInspectionVehicleCondition>?,
                                   @SerializedName("day") var day: String?,
                                   @SerializedName("files") var files: List<InspectionFile>?,
                                   @SerializedName("geocodedLocation") var location: String?,
                                   @SerializedName("idVehicle") var idVehicle: Long?,
                                   @SerializedName("parameters") var parameters: WorkOrderInspectionParameter?,
                                   @SerializedName("time") var time: Int?,
                                   @SerializedName("timeZone") var timeZone: String?,
                                   @SerializedName("type") var type: String?,
                                   @SerializedName("pdfLink") var pdfLink: String?,
                                   @SerializedName("documentName") var documentName: String? = null
)

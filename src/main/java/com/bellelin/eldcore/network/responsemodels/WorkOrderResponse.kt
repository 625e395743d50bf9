/*
 * Holds one work order as the network layer exchanges it, with Gson filling each property from the
 * JSON key named in its SerializedName annotation. Some keys differ from the property names:
 * "type" fills serviceType and "files" fills receipts. A secondary constructor builds the same
 * shape from a stored WorkOrderEntity, so database rows and server data can be handled as one
 * type.
 */
package com.bellelin.eldcore.network.responsemodels

import com.bellelin.eldcore.database.entities.WorkOrderEntity
import com.bellelin.eldcore.models.Vehicle
import com.bellelin.eldcore.models.inspection.requestmodels.DailyLiquidsRequest
import com.google.gson.annotations.SerializedName

/**
 * Each primary constructor parameter has a default, so the class can be created with no arguments
 * or with only the fields at hand. Every property except parts is nullable and starts as null. A
 * key missing from the JSON leaves its property at that default. parts is typed as a non-null list
 * and defaults to empty.
 */
data class WorkOrderResponse(
    @SerializedName("id")
    var id: Long? = null,

    @SerializedName("createDate")
    var createDate: String? = null,

    @SerializedName("beginDate")
    var beginDate: String? = null,

    @SerializedName("endDate")
    var endDate: String? = null,

    @SerializedName("type")
    var serviceType: String? = null,

    @SerializedName("state")
    var state: String? = null,

    @SerializedName("cost")
    var cost: Double? = null,

    @SerializedName("files")
    var receipts: List<WorkOrderImageInfo>? = null,

    @SerializedName("note")
    var note: String? = null,

    @SerializedName("reporterName")
    var reporterName: String? = null,

    @SerializedName("labourCost")
    var labourCost: Double? = null,

    @SerializedName("partCost")
    var partCost: Double? = null,

    @SerializedName("cause")
    var cause: String? = null,

    @SerializedName("correction")
    var correction: String? = null,

    @SerializedName("concern")
    var concern: String? = null,

    @SerializedName("mileage")
    var mileage: String? = null,

    @SerializedName("unitType")
    var unitType: String? = null,

    @SerializedName("idVehicle")
    var idVehicle: String? = null,

    @SerializedName("vehicle")
    var vehicle: Vehicle? = null,

    @SerializedName("inspection")
    var inspection: WorkOrderInspectionData? = null,

    @SerializedName("defects")
    var defects: List<WorkOrderInspectionDefects>? = null,

    @SerializedName("parts")
    var parts: List<PartDetails> = listOf(),

    @SerializedName("dailyLiquids")
    var dailyLiquids: List<DailyLiquidsRequest>? = null
) {
    // Maps the entity field by field, renaming nothing. parts is the one field given a fallback:
    // an entity whose parts is null yields a response with an empty parts list, keeping the
    // non-null type. Every other null field on the entity stays null here.
    constructor(workOrderEntity: WorkOrderEntity) : this(
        id = workOrderEntity.id,
        createDate = workOrderEntity.createDate,
        beginDate = workOrderEntity.beginDate,
        endDate = workOrderEntity.endDate,
        serviceType =  workOrderEntity.serviceType,
        state = workOrderEntity.state,
        cost = workOrderEntity.cost,
        receipts = workOrderEntity.receipts,
        note = workOrderEntity.note,
        reporterName = workOrderEntity.reporterName,
        labourCost = workOrderEntity.labourCost,
        partCost = workOrderEntity.partCost,
        cause = workOrderEntity.cause,
        correction = workOrderEntity.correction,
        concern = workOrderEntity.concern,
        mileage = workOrderEntity.mileage,
        unitType = workOrderEntity.unitType,
        idVehicle = workOrderEntity.idVehicle,
        vehicle = workOrderEntity.vehicle,
        inspection = workOrderEntity.inspection,
        defects = workOrderEntity.defects,
        parts = workOrderEntity.parts ?: emptyList(),
        dailyLiquids = workOrderEntity.dailyLiquids
    )
}

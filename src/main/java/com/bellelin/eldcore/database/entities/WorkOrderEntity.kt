/*
 * Holds one work order as a mutable record: dates, state, costs, notes and mileage, plus lists of
 * receipts, parts, defects and daily liquid entries, an inspection and a vehicle. Build it from a
 * WorkOrderResponse, field by field, or directly, where only id must be given.
 */
package com.bellelin.eldcore.database.entities

import com.bellelin.eldcore.models.Vehicle
import com.bellelin.eldcore.models.inspection.requestmodels.DailyLiquidsRequest
import com.bellelin.eldcore.network.responsemodels.PartDetails
import com.bellelin.eldcore.network.responsemodels.WorkOrderImageInfo
import com.bellelin.eldcore.network.responsemodels.WorkOrderInspectionData
import com.bellelin.eldcore.network.responsemodels.WorkOrderInspectionDefects
import com.bellelin.eldcore.network.responsemodels.WorkOrderResponse

/**
 * equals, hashCode and copy cover every property, lists included. All properties except id are
 * var, so changing one alters the hash of an instance already in a hash-based set. Nothing here
 * computes cost from labourCost and partCost.
 */
data class WorkOrderEntity(
    val id: Long?,

    var createDate: String? = null,
    var beginDate: String? = null,
    var endDate: String? = null,
    var serviceType: String? = null,
    var state: String? = null,
    var cost: Double? = null,
    var note: String? = null,
    var reporterName: String? = null,
    var labourCost: Double? = null,
    var partCost: Double? = null,
    var cause: String? = null,
    var correction: String? = null,
    var concern: String? = null,
    var mileage: String? = null,
    var unitType: String? = null,
    var idVehicle: String? = null,

    var receipts: List<WorkOrderImageInfo>? = null,
    var inspection: WorkOrderInspectionData? = null,
    var parts: List<PartDetails>? = null,
    var vehicle: Vehicle? = null,
    var defects: List<WorkOrderInspectionDefects>? = null,
    var dailyLiquids: List<DailyLiquidsRequest>? = null
) {
    /**
     * Arguments are positional in the primary constructor's order. Many neighbours share a type
     * (String? or Double?), so swapping two would still compile but fill the wrong fields.
     */
    constructor(workOrderResponse: WorkOrderResponse) : this (
        workOrderResponse.id,
        workOrderResponse.createDate,
        workOrderResponse.beginDate,
        workOrderResponse.endDate,
        workOrderResponse.serviceType,
        workOrderResponse.state,
        workOrderResponse.cost,
        workOrderResponse.note,
        workOrderResponse.reporterName,
        workOrderResponse.labourCost,
        workOrderResponse.partCost,
        workOrderResponse.cause,
        workOrderResponse.correction,
        workOrderResponse.concern,
        workOrderResponse.mileage,
        workOrderResponse.unitType,
        workOrderResponse.idVehicle,
        workOrderResponse.receipts,
        workOrderResponse.inspection,
        workOrderResponse.parts,
        workOrderResponse.vehicle,
        workOrderResponse.defects,
        workOrderResponse.dailyLiquids
    )
}

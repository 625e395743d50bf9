/*
 * Request body for submitting an inspection, which Gson serializes under the SerializedName keys.
 * It is built either directly or from stored database entities through the secondary constructor.
 * That constructor copies the entity's fields and wraps the parameter entity's fields in a new
 * InspectionParameter. It leaves conditions null and files as an empty list for the caller to
 * fill. Every field is a var, so the object can be changed after it is built.
 */
package com.bellelin.eldcore.models.inspection.requestmodels

import com.bellelin.eldcore.database.entities.InspectionDataEntity
import com.bellelin.eldcore.database.entities.InspectionParameterEntity
import com.google.gson.annotations.SerializedName

/**
 * The location property is serialized under "geocodedLocation". When a Kotlin caller omits a field
 * with a default, assignToServiceCenter and async become true and reSync becomes false.
 */
data class InspectionData(
    @SerializedName("prePost")
    var prePost: String?,

    @SerializedName("conditions")
    var conditions: List<InspectionVehicleCondition>?,

    @SerializedName("day")
    var day: String?,

    @SerializedName("files")
    var files: List<InspectionFile>?,

    @SerializedName("geocodedLocation")
    var location: String?,

    @SerializedName("idVehicle")
    var idVehicle: Long?,

    @SerializedName("trailerId")
    var trailerId: Long? = null,

    @SerializedName("parameters")
    var parameters: InspectionParameter?,

    @SerializedName("time")
    var time: Int?,

    @SerializedName("timeZone")
    var timeZone: String?,

    @SerializedName("type")
    var type: String?,

    @SerializedName("serviceCenterId")
    var serviceCenterId: Long? = null,

    @SerializedName("assignToServiceCenter")
    var assignToServiceCenter: Boolean? = true,

    @SerializedName("dangerousGoodsItem")
    var dangerousGoods : List<DangerousGoodsRequest>? = null,

    @SerializedName("dailyLiquids")
    var dailyLiquids : List<DailyLiquidsRequest>? = null,

    @SerializedName("tireCondition")
    var tireCondition : String? = null,

    @SerializedName("reSync")
    var reSync: Boolean = false,

    @SerializedName("async")
    var async: Boolean = true
) {

    /**
     * Either argument may be null. Then every field copied from the entity is null, but parameters
     * is still a non-null InspectionParameter whose ten values are all null. Those ten are passed
     * by position, so their order must follow InspectionParameter's constructor.
     */
    constructor(
        inspectionDataEntity: InspectionDataEntity?,
        parameters: InspectionParameterEntity?,
    ) : this(
        prePost = inspectionDataEntity?.prePost,
        conditions = null,
        day = inspectionDataEntity?.day,
        files = ArrayList<InspectionFile>(),
        location = inspectionDataEntity?.location,
        idVehicle = inspectionDataEntity?.idVehicle,
        trailerId = inspectionDataEntity?.trailerId,
        parameters = InspectionParameter(
            parameters?.duration,
            parameters?.acceptable,
            parameters?.distance,
            parameters?.odometer,
            parameters?.odometerEnd,
            parameters?.engineHours,
            parameters?.engineHoursEnd,
            parameters?.info,
            parameters?.trailerRemarks,
            parameters?.isTrailerSatisfactory,
        ),
        time = inspectionDataEntity?.time,
        timeZone = inspectionDataEntity?.timeZone,
        type = inspectionDataEntity?.type,
        serviceCenterId = inspectionDataEntity?.serviceCenterId,
        dangerousGoods = inspectionDataEntity?.dangerousGoods,
        dailyLiquids = inspectionDataEntity?.dailyLiquids,
        tireCondition = inspectionDataEntity?.tireCondition,
    )

}

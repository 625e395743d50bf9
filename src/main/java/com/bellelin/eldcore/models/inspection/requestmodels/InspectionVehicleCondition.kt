/*
 * Holds one inspection section's condition as Gson-named request data: files, info text, advanced
 * and fail flags, section and category names, defects and a trailer flag. The secondary
 * constructor builds it from a stored condition entity and its file entities.
 */
package com.bellelin.eldcore.models.inspection.requestmodels

import com.bellelin.eldcore.database.entities.InspectionFileEntity
import com.bellelin.eldcore.database.entities.InspectionVehicleConditionEntity
import com.google.gson.annotations.SerializedName

data class InspectionVehicleCondition(
    @SerializedName("files")
    var files: List<InspectionFile>?,
    @SerializedName("info")
    var info: String?,
    @SerializedName("isAdv")
    var isAdv: Boolean?,
    @SerializedName("fail")
    var fail: Boolean?,
    @SerializedName("sectionName")
    var sectionName: String?,
    @SerializedName("categoryType")
    var categoryType: String?,
    @SerializedName("defects")
    var defectsList: List<InspectionDefects>?,
    @SerializedName("isTrailerSection")
    var isTrailerSection: Boolean = false
) {
    /**
     * Each file entity is wrapped by InspectionFile in its original order, and defects are taken
     * as they are from the entity. A null entity leaves every nullable field null and
     * isTrailerSection false. A null file list gives null files, not an empty list.
     */
    constructor(
        conditionEntity: InspectionVehicleConditionEntity?,
        files: List<InspectionFileEntity>?
    ) : this(
        files?.map { InspectionFile(it) },
        conditionEntity?.info,
        conditionEntity?.isAdvancedSection,
        conditionEntity?.isFail,
        conditionEntity?.sectionName,
        conditionEntity?.categoryType,
        conditionEntity?.inspectionDefects,
        conditionEntity?.isTrailerSection ?: false
    )
}

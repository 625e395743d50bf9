package com.bellelin.eldcore.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bellelin.eldcore.models.inspection.requestmodels.DailyLiquidsRequest
import com.bellelin.eldcore.models.inspection.requestmodels.DangerousGoodsRequest

/**
 * id stays null until insert, when Room assigns it. The two list fields are not plain column
 * types, so storing them needs a Room type converter. isSynced has no default, so every
 * construction must pass it.
 */
@Entity(tableName = "inspection_data")
data class InspectionDataEntity (
    @PrimaryKey(autoGenerate = true) var id : Long ?= null,
    var prePost : String ?= null,
    var day : String ?= null,
    var location : String ?= null,
    var idVehicle : Long ?= null,
    var trailerId : Long ?= null,
    var time: Int ?= null,
    var timeZone: String ?= null,

    var type : String ?= null,
    var dangerousGoods :  List<DangerousGoodsRequest> ?= null,
    var dailyLiquids : List<DailyLiquidsRequest> ?= null,

    var tireCondition : String ?= null,

    var isSynced : Boolean,

    var serviceCenterId : Long ?= null

)

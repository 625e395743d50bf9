/*
 * Room converters for work-order rows: the vehicle and the inspection data are each stored as a
 * single JSON object, while defects, receipt images, parts and daily liquids are stored as JSON
 * arrays. Every writer serializes with a fresh Gson and a TypeToken, and its paired reader parses
 * with the identical type, so a column written by one method must be read back by its partner. The
 * image and part writers take non-null lists, unlike the other writers.
 */
package com.bellelin.eldcore.database.coverters

import androidx.room.TypeConverter
import com.bellelin.eldcore.models.Vehicle
import com.bellelin.eldcore.models.inspection.requestmodels.DailyLiquidsRequest
import com.bellelin.eldcore.network.responsemodels.PartDetails
import com.bellelin.eldcore.network.responsemodels.WorkOrderImageInfo
import com.bellelin.eldcore.network.responsemodels.WorkOrderInspectionData
import com.bellelin.eldcore.network.responsemodels.WorkOrderInspectionDefects
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class WorkOrderConverters {
    @TypeConverter
    fun vehicleToString(vehicle: Vehicle?): String {
        // This token wraps a single Vehicle, not a list, so the column holds one JSON object.
        val listType = object : TypeToken<Vehicle>() {}.type
        // A null vehicle becomes the text null, which toVehicle turns back into null.
        return Gson().toJson(vehicle, listType)
    }

    @TypeConverter
    fun toVehicle(vehicleJson: String?): Vehicle? {
        val listType = object : TypeToken<Vehicle>() {}.type
        return Gson().fromJson(vehicleJson, listType)
    }

    @TypeConverter
    fun inspectionToString(inspection: WorkOrderInspectionData?): String {
        val listType = object : TypeToken<WorkOrderInspectionData>() {}.type
        return Gson().toJson(inspection, listType)
    }

    @TypeConverter
    fun toInspection(inspectionJson: String?): WorkOrderInspectionData? {
        val listType = object : TypeToken<WorkOrderInspectionData>() {}.type
        return Gson().fromJson(inspectionJson, listType)
    }

    @TypeConverter
    fun defectsToString(defects: List<WorkOrderInspectionDefects>?): String {
        val listType = object : TypeToken<List<WorkOrderInspectionDefects>>() {}.type
        return Gson().toJson(defects, listType)
    }

    @TypeConverter
    fun toDefects(defectsJson: String?): List<WorkOrderInspectionDefects>? {
        val listType = object : TypeToken<List<WorkOrderInspectionDefects>>() {}.type
        return Gson().fromJson(defectsJson, listType)
    }

    @TypeConverter
    fun imageInfoToString(receiptImages: List<WorkOrderImageInfo>): String {
        val listType = object : TypeToken<List<WorkOrderImageInfo>>() {}.type
        return Gson().toJson(receiptImages, listType)
    }

    @TypeConverter
    fun toImageInfoList(receiptImagesJson: String): List<WorkOrderImageInfo>? {
        val listType = object : TypeToken<List<WorkOrderImageInfo>>() {}.type
        return Gson().fromJson(receiptImagesJson, listType)
    }

    @TypeConverter
    fun partDetailsToString(partsList: List<PartDetails>): String {
        val listType = object : TypeToken<List<PartDetails>>() {}.type
        return Gson().toJson(partsList, listType)
    }

    @TypeConverter
    fun toPartDetailsList(partsListJson: String): List<PartDetails>? {
        // An empty parts list is stored as the text [] and comes back as an empty list.
        val listType = object : TypeToken<List<PartDetails>>() {}.type
        return Gson().fromJson(partsListJson, listType)
    }

    @TypeConverter
    fun dailyLiquidsToString(dailyLiquids: List<DailyLiquidsRequest>?): String {
        val listType = object : TypeToken<List<DailyLiquidsRequest>>() {}.type
        return Gson().toJson(dailyLiquids, listType)
    }

    @TypeConverter
    fun toDailyLiquids(dailyLiquids: String?): List<DailyLiquidsRequest>? {
        val listType = object : TypeToken<List<DailyLiquidsRequest>>() {}.type
        return Gson().fromJson(dailyLiquids, listType)
    }
}

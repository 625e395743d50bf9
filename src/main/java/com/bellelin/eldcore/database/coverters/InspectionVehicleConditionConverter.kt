/*
 * Room converters that store a list of inspection defects as one JSON text column and parse it
 * back with Gson, using the same list type in both directions.
 */
package com.bellelin.eldcore.database.coverters

import androidx.room.TypeConverter
import com.bellelin.eldcore.models.inspection.requestmodels.InspectionDefects
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class InspectionVehicleConditionConverter {
    @TypeConverter
    fun defectsListToString(defects: List<InspectionDefects>?): String {
        val listType = object : TypeToken<List<InspectionDefects>>() {}.type
        return Gson().toJson(defects, listType)
    }

    @TypeConverter
    fun toDefectsList(defects: String?): List<InspectionDefects>? {
        val listType = object : TypeToken<List<InspectionDefects>>() {}.type
        // A null column value gives back a null list.
        return Gson().fromJson(defects, listType)
    }
}

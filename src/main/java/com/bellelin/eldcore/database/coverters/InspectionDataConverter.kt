/*
 * Room type converters that store dangerous-goods and daily-liquids request lists as JSON text and
 * rebuild them on read; each writer and its reader use the same Gson list type, so both must
 * change together.
 */
package com.bellelin.eldcore.database.coverters

import androidx.room.TypeConverter
import com.bellelin.eldcore.models.inspection.requestmodels.DailyLiquidsRequest
import com.bellelin.eldcore.models.inspection.requestmodels.DangerousGoodsRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class InspectionDataConverter {
    @TypeConverter
    fun dangerousGoodsToString(dangerousGoods: List<DangerousGoodsRequest>?): String {
        val listType = object : TypeToken<List<DangerousGoodsRequest>>() {}.type
        // A null list is written as the text null, not as a SQL null.
        return Gson().toJson(dangerousGoods, listType)
    }

    @TypeConverter
    fun toDangerousGoods(dangerousGoods: String?): List<DangerousGoodsRequest>? {
        // The anonymous TypeToken subclass keeps the generic element type that erasure would drop,
        // so Gson builds request objects instead of plain maps.
        val listType = object : TypeToken<List<DangerousGoodsRequest>>() {}.type
        return Gson().fromJson(dangerousGoods, listType)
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

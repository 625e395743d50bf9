/*
 * Gson reply holding a Vehicle list and a count; @Keep stops shrinkers renaming fields that Gson
 * fills by reflection.
 */
package com.bellelin.eldcore.network.responsemodels

import androidx.annotation.Keep
import com.bellelin.eldcore.models.Vehicle
import com.google.gson.annotations.SerializedName

@Keep
data class ChangeVehicleResponseModel(
        @SerializedName("vehicles") val vehicleList: ArrayList<Vehicle>?,
        @SerializedName("count") val count: Int?
)

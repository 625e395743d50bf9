/*
 * Gson reply with a default cycle rule and vehicle type plus assigned lists; the singular key
 * "assignedVehicleType" fills assignedVehicleTypes, and "assignedCycleExceptions" fills
 * assignedExceptions.
 */
package com.bellelin.eldcore.network.responsemodels

import com.google.gson.annotations.SerializedName

data class CycleRulesResponse(
        @SerializedName("defaultCycleRule") val defaultCycleRule: String?,
        @SerializedName("defaultVehicleType") val defaultVehicleType: String?,
        @SerializedName("assignedVehicleType") val assignedVehicleTypes: List<String>?,
        @SerializedName("assignedCycleRules") val assignedCycleRules: List<String>?,
        @SerializedName("assignedCycleExceptions") val assignedExceptions: List<String>?)

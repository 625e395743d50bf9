/*
 * Serializes fuel purchase data for a request, built from either the FuelInfo model or the
 * FuelInfoEntity database row. Both constructors copy the same four values in the same order.
 */
package com.bellelin.eldcore.network.requestmodels

import com.bellelin.eldcore.database.entities.FuelInfoEntity
import com.bellelin.eldcore.models.FuelInfo
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys differ from the property names: totalCost goes out as "cost", fuelQuantity as
 * "amount" and location as "jurisdiction".
 */
data class FuelInfoRequest(
    @SerializedName("odometr") var odometer: Double? = null,
    @SerializedName("cost") var totalCost: Double? = null,
    @SerializedName("amount") var fuelQuantity: Double? = null,
    @SerializedName("jurisdiction") var location: String? = null
) {
    constructor(fuelInfo: FuelInfo) : this(
        fuelInfo.odometer,
        fuelInfo.totalCost,
        fuelInfo.fuelQuantity,
        fuelInfo.location
    )

    constructor(fuelInfo: FuelInfoEntity) : this(
        fuelInfo.odometer,
        fuelInfo.totalCost,
        fuelInfo.fuelQuantity,
        fuelInfo.location
    )
}

/*
 * Holds one fuel entry in nullable fields; Serializable lets it pass through Java object streams.
 */
package com.bellelin.eldcore.models

import java.io.Serializable

data class FuelInfo(
    var driverId: Int? = null,
    var odometer: Double? = null,
    var totalCost: Double? = null,
    var fuelQuantity: Double? = null,
    var location: String? = null

) : Serializable

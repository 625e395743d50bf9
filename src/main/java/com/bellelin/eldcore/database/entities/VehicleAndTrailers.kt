package com.bellelin.eldcore.database.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room loads the vehicle plus every trailer whose vehicleId equals its id.
 */
data class VehicleAndTrailers(

    @Embedded
    val vehicle: VehicleEntity,

    @Relation(parentColumn = "id", entityColumn = "vehicleId")
    val trailers: List<TrailerEntity>?

)

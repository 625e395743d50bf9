package com.bellelin.eldcore.database.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room loads the user row plus every vehicle whose mechanicUserId equals its id.
 */
data class UserWithMechanicVehicles(

    @Embedded
    val user: UserEntity,

    @Relation(parentColumn = "id", entityColumn = "mechanicUserId")
    val vehiclesOfMechanic: List<VehicleEntity>?

)

/*
 * Groups a user with its company, an optional assigned vehicle and an optional list of mechanic
 * vehicles.
 */
package com.bellelin.eldcore.database.entities

data class UserAndVehicles(
    val user: UserEntity,
    val company: CompanyEntity,
    val vehicle: VehicleEntity?,
    val vehiclesOfMechanic: List<VehicleEntity>?
)

/*
 * Defines the Room table vehicle_positions, where each row records a move from an old to a new
 * coordinate along with distance, driver and vehicle ids, engine hours, odometer and status text;
 * every column except isSynced is nullable, and isSynced starts false.
 */
package com.bellelin.eldcore.database.entities

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "vehicle_positions")
data class VehiclePositionEntity(
    @PrimaryKey(autoGenerate = true) val id: Long?,
    val oldLatitude: Double? = null,
    val oldLongitude: Double? = null,
    val newLatitude: Double? = null,
    val newLongitude: Double? = null,
    val distance: Double? = null,
    val timestamp: Long? = null,
    val driverState: String? = null,
    val eldStatus: String? = null,
    val driverId: Long? = null,
    val vehicleId: Long? = null,
    val send: Boolean? = null,
    val state: String? = null,
    val engineHours: Double? = null,
    val odometer: Double? = null,
    val day: String? = null,
    val vinHardware: String? = null,
    val vinVehicle: String? = null,
    val source: String? = null,
    val heading: String? = null,
    val date: Long? = null,
    val geoCodedLocation: String? = null,
    val isSynced: Boolean = false
)

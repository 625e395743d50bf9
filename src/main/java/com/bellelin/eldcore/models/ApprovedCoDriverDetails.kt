/*
 * Holds one co-driver assignment record: vehicle details, the assigner's and co-driver's
 * identities, and lists of linked co-driver, driver and trailer ids. Every field has a default, so
 * a record can be built with only some fields set.
 */
package com.bellelin.eldcore.models

/**
 * Numeric fields that are not nullable default to zero, so a missing value reads as 0 and looks
 * the same as a real zero.
 */
data class ApprovedCoDriverDetails(
    val name: String? = null,
    val type: String? = null,
    val year: Int? = null,
    val make: String? = null,
    val model: String? = null,
    val plateNumber: String? = null,
    val companyId: String? = null,
    val gvw: String? = null,
    val lienholder: String? = null,
    val codrivers: List<Int>? = null,
    val driverIds: List<Int>? = null,
    val trailerIds: List<Int>? = null,
    val mTrailers: List<Trailer>? = null,
    val nextMaintenance: Long = 0,
    val nextMaintenanceMileage: Double = 0.0,
    val odometer: Double? = null,
    val coDriverId: Int = 0,
    val coDriverAssignmentStatus: String? = null,
    val vin: String? = null,
    val vehicleId: Int = 0,
    val ibeacon_required: Boolean = false,
    val assignerName: String? = null,
    val assignerId: Int = 0,
    val assignerRole: String? = null,
    val assignerEmail: String? = null,
    val assignerVehicleId: Int = 0,
    val assignerVehicleName: String? = null,
    val codriverEmail: String? = null
)

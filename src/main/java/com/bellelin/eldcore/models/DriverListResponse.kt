/*
 * Holds one driver entry that Gson fills from JSON keys of the same names. Every parameter has a
 * default, so a missing key leaves zero, false or null, and firstName and vehicleName stay mutable
 * after parsing.
 */
package com.bellelin.eldcore.models

import com.google.gson.annotations.SerializedName

data class DriverListResponse(
    @SerializedName("userId")val userId: Int=0,
    @SerializedName("firstName")var firstName: String?=null,
    @SerializedName("lastName")val lastName: String?=null,
    @SerializedName("phone")val phone: String?=null,
    @SerializedName("email")val email: String?=null,
    @SerializedName("vehicleName")var vehicleName: String?=null,
    @SerializedName("vehicleId")val vehicleId: Int=0,
    @SerializedName("active")val active: Boolean=false,
    @SerializedName("empId")val empId: String?=null,
)

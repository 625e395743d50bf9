package com.bellelin.eldcore.models

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * A witness or other party of an accident. type is an AccidentWitnessType name. uniqueId tells
 * witnesses apart on the device before the report is sent.
 */
data class AccidentWitness(
    @SerializedName("zipCode") var zipCode: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("phone") var phone: String? = null,
    @SerializedName("state") var state: String? = null,
    @SerializedName("city") var city: String? = null,
    @SerializedName("address") var address: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("driverLicense") var driverLicense: String? = null,
    @SerializedName("insurance") var insurance: String? = null,
    @SerializedName("audioStatementFileName") var audioStatementFileName: String? = null,
    val uniqueId: String = UUID.randomUUID().toString()
)

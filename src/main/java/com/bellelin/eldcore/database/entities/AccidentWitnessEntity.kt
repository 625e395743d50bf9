package com.bellelin.eldcore.database.entities

/**
 * A row of the accidentWitness table, in the column order AccidentDao_Impl builds it with.
 */
data class AccidentWitnessEntity(
    var id: Long? = null,
    var zipCode: String?,
    var type: String?,
    var name: String?,
    var phone: String?,
    var state: String?,
    var city: String?,
    var email: String?,
    var driverLicense: String?,
    var insurance: String?
)

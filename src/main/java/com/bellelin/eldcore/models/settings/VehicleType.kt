/*
 * Pairs each vehicle category with the string used to store it.
 */
package com.bellelin.eldcore.models.settings

enum class VehicleType(val value :String){
    Property("Property"),
    Passenger("Passenger");

    companion object {
        /**
         * Matching is exact and case-sensitive, so any other text, such as "property", falls back
         * to Property.
         */
        operator fun get(v: String): VehicleType =
                when (v) {
                    Property.value -> Property
                    Passenger.value -> Passenger
                    else -> Property
                }
    }
}

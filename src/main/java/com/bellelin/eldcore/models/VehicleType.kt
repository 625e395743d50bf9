/*
 * Lists vehicle types, each with a display label, and converts between a constant's name and its
 * label in both directions.
 */
package com.bellelin.eldcore.models

enum class VehicleType(val value: String) {
    TRACTOR_DAY_CAB("Tractor Day Cab"),
    TRACTOR_SLEEPER("Tractor Sleeper"),
    BOBTAIL("Bobtail"),
    STRAIGHT_TRUCK("Straight Truck"),
    BOX_TRUCK("Box Truck"),
    PICKUP("Pickup"),
    PRIVATE_PASSENGER("Private Passenger"),
    VACUUM("Vacuum"),
    VAN("Van"),
    OTHER("Other");

    companion object {

        /**
         * Matches on the constant name, case-sensitive, so "BOX_TRUCK" gives "Box Truck". Null or
         * any other text gives an empty string.
         */
        fun getDisplayableName(value: String?): String {
            return when (value) {
                TRACTOR_DAY_CAB.name -> TRACTOR_DAY_CAB.value
                TRACTOR_SLEEPER.name -> TRACTOR_SLEEPER.value
                BOBTAIL.name -> BOBTAIL.value
                STRAIGHT_TRUCK.name -> STRAIGHT_TRUCK.value
                BOX_TRUCK.name -> BOX_TRUCK.value
                PICKUP.name -> PICKUP.value
                PRIVATE_PASSENGER.name -> PRIVATE_PASSENGER.value
                VACUUM.name -> VACUUM.value
                VAN.name -> VAN.value
                OTHER.name -> OTHER.value
                else -> ""
            }
        }

        /**
         * Reverse lookup by exact label, so "Box Truck" gives BOX_TRUCK, while an unmatched label
         * gives null.
         */
        fun getEnumFromDisplayableString(displayableString: String): VehicleType? {
            return VehicleType.values().find { vehicleType ->
                vehicleType.value == displayableString
            }
        }
    }
}

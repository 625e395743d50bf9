/*
 * Lists user roles with their string codes and turns a code back into a role.
 */
package com.bellelin.eldcore.models

enum class UserRole(val value: String) {
    Driver("driver"),
    Mechanic("mechanic"),
    FLManager("FLMANAGER"),
    DriverAndMechanic("driverMechanic");

    companion object {
        /**
         * Any unmatched string, whether "driverMechanic" or a typo, falls back to
         * DriverAndMechanic instead of null.
         */
        fun getEnum(value: String): UserRole {
            return when (value) {
                Driver.value -> Driver
                Mechanic.value -> Mechanic
                FLManager.value -> FLManager
                else -> {
                    DriverAndMechanic
                }
            }
        }
    }
}

/*
 * Lists service kinds, each paired with a display label, and maps a constant's name back to its
 * label.
 */
package com.bellelin.eldcore.models

enum class ServiceType(val value: String) {
    REPAIR("Repair"),
    SAFETY_REPAIR("Safety Repair"),
    MAINTENANCE("Maintenance");

    companion object {
        /**
         * Matches the constant name, not the label: "SAFETY_REPAIR" gives "Safety Repair", while
         * "Safety Repair", null or unknown text gives "".
         */
        fun getDisplayableName(value: String?): String {
            return when (value) {
                REPAIR.name -> {
                    REPAIR.value
                }
                SAFETY_REPAIR.name -> {
                    SAFETY_REPAIR.value
                }
                MAINTENANCE.name -> {
                    MAINTENANCE.value
                }
                else -> ""
            }
        }

    }
}

/*
 * Shared numeric constants, where Utils divides seconds by MINUTES_IN_HOUR.
 */
package com.bellelin.eldcore.utils

object Validations {
    const val MINUTES_IN_HOUR = 60
    const val LOCATION_MIN_LENGTH = 5
}

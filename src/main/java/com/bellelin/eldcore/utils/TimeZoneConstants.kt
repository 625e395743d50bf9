/*
 * Holds the identifier that gmtToUtc writes in place of "GMT".
 */
package com.bellelin.eldcore.utils

object TimeZoneConstants {
    const val UTC = "UTC"
}

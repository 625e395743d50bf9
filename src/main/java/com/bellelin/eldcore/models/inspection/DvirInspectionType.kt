/*
 * The two DVIR timings, each holding a string equal to its name.
 */
package com.bellelin.eldcore.models.inspection

enum class DvirInspectionType(val value: String) {
    PRE_TRIP("PRE_TRIP"),
    POST_TRIP("POST_TRIP"),
}

/*
 * Maps a string to an InspectionType by matching constant names without regard to case, so "dvir"
 * gives DVIR and unknown strings give NONE.
 */
@file:JvmName("InspectionTypeKt")

package com.bellelin.eldcore.models.inspection

fun getInspectionType(inspectionTypeString: String): InspectionType {
    InspectionType.values().forEach { inspectionType ->
        if (inspectionType.toString().equals(inspectionTypeString, true)) return inspectionType
    }

    return InspectionType.NONE
}

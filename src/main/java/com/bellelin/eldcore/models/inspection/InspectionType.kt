/*
 * The kinds of inspection; getInspectionType falls back to NONE for unmatched strings.
 */
package com.bellelin.eldcore.models.inspection

enum class InspectionType {
    DVIR,
    DOT,
    ADHOC,
    NONE
}

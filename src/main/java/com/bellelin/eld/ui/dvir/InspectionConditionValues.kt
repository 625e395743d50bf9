/*
 * Fixed labels for vehicle condition areas, such as the four axle positions, front, rear, cab and
 * trailer, plus a first index of zero.
 */
package com.bellelin.eld.ui.dvir

object InspectionConditionValues {
    const val DRIVER_FRONT_AXLE = "Driver Front Axle"
    const val FRONT = "Front"
    const val DRIVER_REAR_AXLE = "Driver Rear Axle"
    const val CURBSIDE_FRONT_AXLE = "Curbside Front Axle"
    const val CURBSIDE_REAR_AXLE = "Curbside Rear Axle"
    const val REAR = "Rear"
    const val CAB = "Cab"
    const val TRAILER = "Trailer"
    const val FIRST_INDEX = 0
}

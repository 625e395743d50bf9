/*
 * Eleven distinct request codes, 100 to 110, one for each accident photo slot, so a returned
 * result can be matched to its slot by side, vehicle or trailer, front or rear view.
 */
package com.bellelin.eldcore.utils

object AccidentPhotoReqCodes {
    const val REQ_OTHER_IMAGE = 100
    const val REQ_DRIVER_TRAILER_FRONT_VIEW = 107
    const val REQ_DRIVER_VEHICLE_FRONT_VIEW = 103
    const val REQ_DRIVER_TRAILER_REAR_VIEW = 109
    const val REQ_DRIVER_VEHICLE_REAR_VIEW = 105
    const val REQ_PASSENGER_TRAILER_FRONT_VIEW = 108
    const val REQ_PASSENGER_VEHICLE_FRONT_VIEW = 104
    const val REQ_BROAD_VIEW_IMAGE = 101
    const val REQ_BROAD_VIEW_IMAGE_TWO = 102
    const val REQ_PASSENGER_VEHICLE_REAR_VIEW = 106
    const val REQ_PASSENGER_TRAILER_REAR_VIEW = 110
}

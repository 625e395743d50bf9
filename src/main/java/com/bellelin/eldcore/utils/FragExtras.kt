/*
 * Keys for passing trailer details and a from-login flag as extras. The sender and the reader must
 * use the same constant for a value to be found.
 */
package com.bellelin.eldcore.utils

object FragExtras {

    const val TRAILER_ID = "TrailerId"

    const val TRAILER_NAME = "TrailerName"

    const val TRAILER_MAKE = "TrailerMake"

    const val TRAILER_YEAR = "TrailerYear"

    const val TRAILER_PLATE_NUMBER = "TrailerPlateNumber"

    const val TRAILER_STATE = "TrailerState"

    const val TRAILER_TYPE = "TrailerType"

    const val TRAILER_MODEL = "TrailerModel"

    const val TRAILER_NOTES = "TrailerNotes"

    const val TRAILER_GVW = "TrailerGvw"

    const val TRAILER_VIN = "TrailerVin"

    const val TRAILER_VEHICLE_ID_PUB = "TrailerVehicleIdPub"

    const val TRAILER_DEVICE_SN = "TrailerDeviceSn"

    const val EXTRA_IS_FROM_LOGIN = "IsFromLogin"
}

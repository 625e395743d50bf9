/*
 * Holds shared constants for the ELD code: date and time patterns, the remark texts for automatic
 * duty switches, and the speed, distance, odometer and timing limits.
 */
package com.bellelin.eldcore.eldmanager

object EldConstant
{
    const val LOADING_FOR_PAGINATION : String = "load"
    const val UD_REQUIRED_DATE_FORMAT = "MM-dd-yyyy"
    const val UD_REQUIRED_TIME_FORMAT = "HH:mm:ss"

    /******************************************
     * Eld settings
     *******************************************/
    const val AUTO_DRIVING_SWITCH_REMARKS = "ELD: speed > 5 MPH"
    const val AUTO_ON_DUTY_SWITCH_REMARKS = "ELD: speed = 0 MPH in 5 mins"
    // AUTO_DRIVING_SWITCH_REMARKS repeats this 5 MPH threshold as literal text rather than
    // building it from this constant.
    const val MIN_SPEED_FOR_DRIVING = 5.0
    const val MIN_SPEED_FOR_DRIVING_CANADA = 4.97
    const val MIN_SPEED_FOR_VEHICLE_IN_MOTION = 3
    const val MIN_SPEED_FOR_YM_TO_DRIVING = 19.88
    const val ODOMETER_MAX = 9999999
    const val MAX_PC_DISTANCE_FOR_DRIVING = 46.6
    const val MAX_PC_DISTANCE_FOR_ALERT  = 40.38
    const val MIN_ELD_LOC_TIME_UPDATE_MSECS = 6000
    /* 5 minutes in milliseconds */
    const val SEND_COORDINATES_API_DELAY = 5*60*1000L

}

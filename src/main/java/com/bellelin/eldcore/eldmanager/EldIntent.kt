package com.bellelin.eldcore.eldmanager

/**
 * Intent extras are looked up by exact, case-sensitive key, and the keys here mix styles
 * (GPS_Latitude, satellite, gpsFixAccuracy, Engine_RPM_TimeStamp). Copy each key as it stands
 * rather than normalizing it, or sender and receiver stop matching.
 */
object EldIntent
{
    // Intent filters match the action string exactly, so sender and receiver must use identical
    // text. Changing either one stops delivery.
    const val ACTION_ACKNOWLEDGEMENT = "com.commandalkon.eld.intent.action.ACKNOWLEDGEMENT"
    const val ACTION_DATA_UPDATE     = "com.commandalkon.eld.intent.action.DATA_UPDATE"

    // These keys are all upper case, unlike most below. A value is read back only under the
    // identical key.
    const val EXTRA_MESSAGE_ID               = "MESSAGEID"
    const val EXTRA_PROCESSING_RESULT        = "PROCESSING_RESULT"
    const val EXTRA_ORIGINATING_ACTION       = "ORIGINATING_ACTION"
    const val EXTRA_ORIGINATING_MESSAGEID    = "ORIGINATING_MESSAGEID"
    const val EXTRA_TIME_SENT = "TIME_SENT"
    const val EXTRA_TIME_QUEUED = "TIME_QUEUED"

    /**
     * Intent string extra. This is the gps latitude for the current location
     */
    const val EXTRA_LATITUDE = "GPS_Latitude"

    /**
     * Intent string extra. This is the gps longitude for the current location
     */
    const val EXTRA_LONGITUDE = "GPS_Longitude"

    /**
     * Intent string extra. This is the satellite for the GPS fix
     */
    const val EXTRA_SATELLITE = "satellite"

    /**
     * Intent string extra. This is the timestamp for the GPS fix.
     */
    const val EXTRA_TIMESTAMP = "timestamp"

    /**
     * Intent string extra. This is the gps timestamp
     */
    const val EXTRA_GPS_TIMESTAMP = "GPS_Timestamp"

    /**
     * Intent string extra. This is the heading for the current location
     */
    const val EXTRA_HEADING = "GPS_Heading"

    /**
     * Intent string extra. This is the accuracy that came with the GPS fix.
     */
    const val EXTRA_GPS_FIX_ACCURACY = "gpsFixAccuracy"

    /**
     * Intent string extra. This is the vehicle speed.
     */
    const val EXTRA_VEHICLE_SPEED = "Vehicle_Speed"

    /**
     * Intent string extra. This is the timestamp for the vehicle speed reading.
     */
    const val EXTRA_VEHICLE_SPEED_TIMESTAMP = "Vehicle_Speed_Timestamp"

    /**
     * Intent string extra.  This is the odometer.
     */
    const val EXTRA_ODOMETER = "Odometer"

    /**
     * Intent string extra. This is the timestamp for the odometer reading.
     */
    const val EXTRA_ODOMETER_TIMESTAMP = "Odometer_Timestamp"

    /**
     * Intent string extra. This is the engine RPM
     */
    const val EXTRA_ENGINE_RPM = "Engine_RPM"

    /**
     * Intent string extra. This is the engine RPM timestamp
     */
    const val EXTRA_ENGINE_RPM_TIMESTAMP = "Engine_RPM_TimeStamp"

    /**
     * Intent string extra. This is the engine hours
     */
    const val EXTRA_ENGINE_HOURS = "Engine_Hours"

    /**
     * Intent string extra. This is the engine hours timestamp
     */
    const val EXTRA_ENGINE_HOURS_TIMESTAMP = "Engine_Hours_Timestamp"

    /**
     * Intent string extra. This is the ignition state
     */
    const val EXTRA_IGNITION = "Ignition"

    /**
     * Intent string extra. This is the ignition timestamp
     */
    const val EXTRA_IGNITION_TIMESTAMP = "Ignition_Timestamp"

    /**
     * Intent string extra. This is the identifier for the driver
     */
    const val EXTRA_DRIVER_IDENTIFIER = "Driver_Identifier"

    /**
     * Intent string extra. This is the identifier for the vehicle
     */
    const val EXTRA_VEHICLE_IDENTIFIER = "Vehicle_Identifier"

    /**
     * Intent string extra.  This is the device identifier for the ELD
     */
    const val EXTRA_DEVICE_IDENTIFIER       = "Device_Identifier"
    // The same exact-text rule, case included, applies to these keys.
    const val EXTRA_HOS_DVIR_REVIEW_STATUS  = "HOS_DVIR_REVIEW_STATUS"
    const val EXTRA_HOS_DVIR_TRIP_TYPE      = "HOS_DVIR_TRIP_TYPE"
    const val EXTRA_VIN                     = "VIN"
}

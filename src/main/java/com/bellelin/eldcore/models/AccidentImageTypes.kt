/*
 * Names the photo slots of an accident report. Renaming a constant changes the type string stored
 * in AccidentImageObject.
 */
package com.bellelin.eldcore.models

/**
 * What an accident photo shows. AccidentImageObject.type holds the constant's name.
 */
enum class AccidentImageTypes {
    OTHER,
    BROADVIEW,
    BROADVIEW_2,
    DRIVER_FRONT,
    PASSENGER_FRONT,
    DRIVER_REAR,
    PASSENGER_REAR
}

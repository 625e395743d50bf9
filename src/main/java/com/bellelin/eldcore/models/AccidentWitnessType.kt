/*
 * Names the kinds of party in an accident. Renaming a constant changes the stored type string.
 */
package com.bellelin.eldcore.models

/**
 * Who a witness of an accident is. AccidentWitness.type holds the constant's name.
 */
enum class AccidentWitnessType {
    OTHER_DRIVER,
    PASSENGER,
    PASSENGER_OTHER_VEHICLE,
    WITNESS
}

/*
 * Lists hardware kinds, each tied to a numeric device type; the companion get turns a number back
 * into a code, falling back to NONE (-1).
 */
package com.bellelin.eldcore.eldmanager.hardware.model

enum class HardwareCode(val deviceType: Int) {

    Simma(7000),
    Geometris(7001),
    IOSIX(7002),
    CalAmpVanguard(7003),
    CalAmpLMU4230(7004),
    CalAmpLMU3640(7005),
    ATracks(7008),
    PT30(7006),
    Xirgo(7007),
    J1939(1939),
    OBD2(1940),
    DIGI(7009),
    NONE(-1);

    companion object {
        /**
         * Matches the number against each code listed in the when, e.g. HardwareCode[1940] gives
         * OBD2 and an unlisted number such as 42 gives NONE.
         */
        operator fun get(deviceType: Int): HardwareCode {
            return when (deviceType) {
                Simma.deviceType -> Simma
                Geometris.deviceType -> Geometris
                IOSIX.deviceType -> IOSIX
                ATracks.deviceType -> ATracks
                PT30.deviceType -> PT30
                Xirgo.deviceType -> Xirgo
                J1939.deviceType -> J1939
                OBD2.deviceType -> OBD2
                DIGI.deviceType -> DIGI
                else -> NONE
            }
        }
    }
}

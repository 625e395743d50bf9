/*
 * Maps each kind of tracking hardware to an integer device type code, and resolves a code back to
 * its kind, with NONE (-1) meaning no recognised hardware.
 */
package com.bellelin.eldcore.models.settings

enum class HardwareType(val deviceType : Int){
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
    DIGI(7009),
    OBD2(1940),
    NONE(-1);

    companion object {
        /**
         * Compares the code against each listed branch in turn; codes without a branch, including
         * those of the CalAmp entries and DIGI, fall through to NONE, so get(7002) gives IOSIX but
         * get(7003) gives NONE.
         */
        fun get(deviceType: Int): HardwareType =
                when (deviceType) {
                    Simma.deviceType -> Simma
                    Geometris.deviceType -> Geometris
                    IOSIX.deviceType -> IOSIX
                    ATracks.deviceType -> ATracks
                    PT30.deviceType -> PT30
                    Xirgo.deviceType -> Xirgo
                    J1939.deviceType -> J1939
                    OBD2.deviceType -> OBD2
                    NONE.deviceType -> NONE
                    else -> NONE
                }
    }
}

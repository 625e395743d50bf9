/*
 * Holds the BLE service UUID string for each supported device and converts it to a UUID; the
 * Geometris value comes from the Geometris library's OBD service constant.
 */
package com.bellelin.eldcore.eldmanager.hardware.model

import com.geometris.wqlib.WQSmartService
import java.util.UUID

enum class ServiceUUID(val uuid: String?) {
    IOSIX(null),
    PT30("6e400001-b5a3-f393-e0a9-e50e24dcca9e"),
    Geometris(WQSmartService.WQSmartUuid.OBD_SERVICE.uuid.toString());

    companion object {
        operator fun get(device: HardwareCode): UUID? {
            val uuidString = when (device) {
                HardwareCode.IOSIX -> IOSIX
                HardwareCode.PT30 -> PT30
                HardwareCode.Geometris -> Geometris
                else -> IOSIX
            }.uuid

            // A null or empty string, as for IOSIX and any code falling back to it, yields null
            // rather than being passed to UUID.fromString, which would throw.
            return if (uuidString != null && uuidString.isNotEmpty()) UUID.fromString(uuidString) else null
        }
    }
}

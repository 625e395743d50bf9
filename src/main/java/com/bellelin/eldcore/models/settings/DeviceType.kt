/*
 * Parses a device type string into DeviceType, falling back to NONE for any string other than the
 * three exact, case-sensitive values.
 */
package com.bellelin.eldcore.models.settings

enum class DeviceType(val deviceType: String) {
    NONE("NONE"),
    ELD("ELD"),
    AOBRD("AOBRD");

   companion object{
       fun get(deviceType: String): DeviceType = when(deviceType) {
           NONE.deviceType-> NONE
           ELD.deviceType -> ELD
           AOBRD.deviceType -> AOBRD
           else -> NONE
       }

   }
}

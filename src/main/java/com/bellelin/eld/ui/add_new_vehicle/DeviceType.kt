/*
 * Device type choices whose display names fill the device selection list.
 */
package com.bellelin.eld.ui.add_new_vehicle

enum class DeviceType(val displayName: String) {
    ELD("ELD"),
    NONE("NONE");
}

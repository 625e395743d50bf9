/*
 * One item's resource names as strings, a mutable enabled flag, and driver and mechanic flags.
 */
package com.bellelin.eld.config

data class MoreConfigurationItem (
    val itemStringId: String = "",
    val itemDrawableId: String = "",
    var enabled: Boolean = false,
    val enabledForDriver: Boolean = false,
    val enabledForMechanic: Boolean = false
)

/*
 * Wraps a value of any type with a display name and mutable selection, availability and check
 * flags.
 */
package com.bellelin.eldcore.models.settings

data class SettingsSelectionItem<T>(
        var item:T,
        var itemName:String = "",
        var isSelected:Boolean = false,
        var isAvailable:Boolean = true,
        var isChecked:Boolean = false
)

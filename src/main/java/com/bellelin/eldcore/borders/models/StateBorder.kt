/*
 * Wraps a StateInfo and hands the point-in-region test to it.
 */
package com.bellelin.eldcore.borders.models

import android.location.Location

data class StateBorder(val stateInfo: StateInfo) {

    fun isInside(location: Location): Boolean {
        return stateInfo.isInside(location)
    }

}

package com.bellelin.eldcore.eldmanager.hardware

import com.bellelin.eldcore.eldmanager.VehicleLocation

/**
 * Implemented by hardware that reports its own vehicle location to the given callback.
 */
internal interface HardwareLocationListener {

    /**
     * ## Overview
     * Receives the vehicle location from the hardware.
     */
    fun onHardWareLocation(vehicleDataObj: (VehicleLocation) -> Unit)
}

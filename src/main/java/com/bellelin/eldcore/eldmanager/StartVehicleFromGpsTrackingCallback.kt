/*
 * Stores each location it is given into the shared vehicle state.
 */
package com.bellelin.eldcore.eldmanager

object StartVehicleFromGpsTrackingCallback: (VehicleLocation) -> Unit {
        override fun invoke(it: VehicleLocation) {
            VehicleState.setVehicleLocation(it)
        }
}

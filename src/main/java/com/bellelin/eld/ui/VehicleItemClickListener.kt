/*
 * Callbacks for selecting or removing a Vehicle from a list.
 */
package com.bellelin.eld.ui

import com.bellelin.eldcore.models.Vehicle

interface VehicleItemClickListener {

    fun onVehicleClick(vehicle: Vehicle)

    fun onVehicleRemoveClick(vehicle: Vehicle)

}

/*
 * Sums position distances, counting null as 0.0, and reports the total as text; for example 1.5
 * and null give "1.5", and an empty list gives "0.0".
 */
package com.bellelin.eldcore.managers

import com.bellelin.eldcore.database.entities.VehiclePositionEntity

internal class InspectionDistanceCallback(
    private val result: (String) -> Unit
) : (List<VehiclePositionEntity>) -> Unit {
    override fun invoke(distanceList: List<VehiclePositionEntity>) {
        result(distanceList.sumOf { it.distance ?: 0.0 }.toString())
    }
}

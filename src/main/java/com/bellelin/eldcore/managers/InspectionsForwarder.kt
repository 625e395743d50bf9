/*
 * Relays each received list of latest inspections to result as it is, with no filtering.
 */
package com.bellelin.eldcore.managers

import com.bellelin.eldcore.database.entities.LatestInspectionEntity

internal class InspectionsForwarder(
    private val result: (List<LatestInspectionEntity>) -> Unit,
) : (List<LatestInspectionEntity>) -> Unit {
    override fun invoke(it: List<LatestInspectionEntity>) = result(it)
}

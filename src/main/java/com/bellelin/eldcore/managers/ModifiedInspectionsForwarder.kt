/*
 * Hands the modified latest-inspection list it receives to result without altering it.
 */
package com.bellelin.eldcore.managers

import com.bellelin.eldcore.database.entities.LatestInspectionEntity

internal class ModifiedInspectionsForwarder(
    private val result: (List<LatestInspectionEntity>) -> Unit,
) : (List<LatestInspectionEntity>) -> Unit {
    override fun invoke(modifiedLatestInspections: List<LatestInspectionEntity>) =
        result(modifiedLatestInspections)
}

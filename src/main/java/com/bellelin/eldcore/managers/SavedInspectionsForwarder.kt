/*
 * Passes the list reloaded after a save, as supplied through SaveCompletedCallback, to result
 * unchanged.
 */
package com.bellelin.eldcore.managers

import com.bellelin.eldcore.database.entities.LatestInspectionEntity

internal class SavedInspectionsForwarder(
    private val result: (List<LatestInspectionEntity>) -> Unit,
) : (List<LatestInspectionEntity>) -> Unit {
    override fun invoke(it: List<LatestInspectionEntity>) = result(it)
}

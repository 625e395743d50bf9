/*
 * Passes the database list, read when SaveOrLoadCallback had nothing to save, to result unchanged.
 */
package com.bellelin.eldcore.managers

import com.bellelin.eldcore.database.entities.LatestInspectionEntity

internal class LocalInspectionsForwarder(
    private val result: (List<LatestInspectionEntity>) -> Unit,
) : (List<LatestInspectionEntity>) -> Unit {
    override fun invoke(it: List<LatestInspectionEntity>) = result(it)
}

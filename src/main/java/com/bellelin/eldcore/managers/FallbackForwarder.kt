/*
 * Passes the inspection list it receives to result unchanged, adding no handling of its own.
 */
package com.bellelin.eldcore.managers

import com.bellelin.eldcore.database.entities.LatestInspectionEntity

internal class FallbackForwarder(
    private val result: (List<LatestInspectionEntity>) -> Unit,
) : (List<LatestInspectionEntity>) -> Unit {
    override fun invoke(it: List<LatestInspectionEntity>) = result(it)
}

/*
 * Passes the inspection list it receives straight to result, unchanged; DbRetryCallback uses it
 * for its database reload.
 */
package com.bellelin.eldcore.managers

import com.bellelin.eldcore.database.entities.LatestInspectionEntity

internal class DbRetryForwarder(
    private val result: (List<LatestInspectionEntity>) -> Unit,
) : (List<LatestInspectionEntity>) -> Unit {
    override fun invoke(it: List<LatestInspectionEntity>) = result(it)
}

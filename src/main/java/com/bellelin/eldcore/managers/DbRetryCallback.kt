/*
 * Re-reads the latest inspections from the database once a step that reports a Boolean finishes.
 */
package com.bellelin.eldcore.managers

import com.bellelin.eldcore.database.entities.LatestInspectionEntity

internal class DbRetryCallback(
    private val manager: DriverInspectionManager,
    private val result: (List<LatestInspectionEntity>) -> Unit,
) : (Boolean) -> Unit {
    /**
     * success is not read, so the reload runs whether the earlier step succeeded or failed.
     */
    override fun invoke(success: Boolean) {
        manager.getLatestInspectionsFromDb(
            result = DbRetryForwarder(result),
        )
    }
}

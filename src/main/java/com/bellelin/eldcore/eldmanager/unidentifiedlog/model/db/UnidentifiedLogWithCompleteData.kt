/*
 * Pairs an unidentified log with its entries; either may be null.
 */
package com.bellelin.eldcore.eldmanager.unidentifiedlog.model.db

data class UnidentifiedLogWithCompleteData (
    val unIdentifiedLogEntity: UnIdentifiedLogEntity?,
    val udLogEntries: MutableList<UnIdentifiedLogEntryEntity>?,
)

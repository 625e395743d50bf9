/*
 * Flattens an EldMalfunction into a record keyed by its malfunction type's unique name, holding
 * trigger flags, timing and last-update time; the secondary constructor builds it from the model.
 */
package com.bellelin.eldcore.database.entities

import androidx.room.PrimaryKey
import com.bellelin.eldcore.models.EldMalfunction

data class EldMalfunctionEntity(
    @PrimaryKey
    val malfunctionType: String,
    val startTime: Long? = null,
    val duration: Long? = null,
    val isMalfunctionTriggered: Boolean? = null,
    val isDiagnosticTriggered: Boolean? = null,
    val diagnosticActiveDuration: Long? = null,
    val lastUpdatedTime: Long? = null
) {
    /**
     * Stores the type's uniqueName rather than the type itself, and reads the trigger flags
     * through the model's getters.
     */
    constructor(eldMalfunction: EldMalfunction) : this(
        eldMalfunction.malfunctionType.uniqueName,
        eldMalfunction.startTime,
        eldMalfunction.duration,
        eldMalfunction.getIsMalfunctionTriggered(),
        eldMalfunction.getIsDiagnosticTriggered(),
        eldMalfunction.diagnosticActiveDuration,
        eldMalfunction.lastUpdatedTime
    )

}

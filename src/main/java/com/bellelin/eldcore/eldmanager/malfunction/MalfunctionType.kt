/*
 * Lists the malfunction and diagnostic kinds, each with a short unique name for lookup. Each kind
 * maps to its violation types, one-character codes and timing windows. Kinds without a malfunction
 * or diagnostic form return null from those lookups.
 */
package com.bellelin.eldcore.eldmanager.malfunction

import com.bellelin.eldcore.eldmanager.violations.ViolationType

enum class MalfunctionType(val uniqueName: String) {
    Position("PCM"),
    Power("PWCM"),
    EngineSynchronization("ESCM"),
    DataTransfer("DTCM"),
    DataRecording("DRCM"),
    UnidentifiedLog("UD"),
    None("NONE");

    companion object {
        /**
         * Any string that matches no listed name, "NONE" included, falls through to None.
         */
        fun get(uniqueName: String): MalfunctionType {
            return when (uniqueName) {
                Position.uniqueName -> Position
                Power.uniqueName -> Power
                EngineSynchronization.uniqueName -> EngineSynchronization
                DataTransfer.uniqueName -> DataTransfer
                DataRecording.uniqueName -> DataRecording
                UnidentifiedLog.uniqueName -> UnidentifiedLog
                else -> None
            }
        }
    }

    fun getMalfunctionViolationType(): ViolationType? {
        return when (this) {
            Position -> ViolationType.POSITIONING_COMPLIANCE_MALFUNCTION
            Power -> ViolationType.POWER_COMPLIANCE_MALFUNCTION
            EngineSynchronization -> ViolationType.ENGINE_SYNCHRONIZATION_COMPLIANCE_MALFUNCTION
            DataTransfer -> ViolationType.DATA_TRANSFER_COMPLIANCE_MALFUNCTION
            DataRecording -> ViolationType.DATA_RECORDING_COMPLIANCE_MALFUNCTION
            else -> null
        }
    }

    /**
     * Only Power, EngineSynchronization, DataTransfer and UnidentifiedLog have a diagnostic form;
     * Position and DataRecording return null here.
     */
    fun getDiagnosticViolationType(): ViolationType?  {
        return when (this) {
            Power -> ViolationType.POWER_DATA_DIAGNOSTIC
            EngineSynchronization -> ViolationType.ENGINE_SYNCHRONIZATION_DATA_DIAGNOSTIC
            DataTransfer -> ViolationType.DATA_TRANSFER_DATA_DIAGNOSTIC
            UnidentifiedLog -> ViolationType.UNIDENTIFIED_DRIVING_RECORD_DATA_DIAGNOSTIC
            else -> null
        }
    }

    /**
     * UnidentifiedLog has a diagnostic code but no malfunction code, so it returns null here.
     */
    fun getMalfunctionCode() : String? {
        return when (this) {
            Position -> "L"
            Power -> "P"
            EngineSynchronization -> "E"
            DataTransfer -> "S"
            DataRecording -> "R"
            else -> null
        }
    }

    fun getDiagnosticCode() : String? {
        return when (this) {
            Power -> "1"
            EngineSynchronization -> "2"
            DataTransfer -> "4"
            UnidentifiedLog -> "5"
            else -> null
        }
    }

    /**
     * The result is in milliseconds: Position gives 60*60*1000 = 3600000, and every other kind
     * gives 30*60*1000 = 1800000.
     */
    fun getMalfunctionDuration(): Long {
        val minute : Long = when (this) {
            Position -> 60
            else -> 30
        }
        return minute*60*1000
    }

    /**
     * The same for every kind: 2*60*1000 = 120000 ms.
     */
    fun getDiagnosticDuration(): Long {
        val minute : Long = 2
        return minute*60*1000
    }
}

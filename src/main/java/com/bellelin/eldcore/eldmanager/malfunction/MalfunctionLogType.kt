/*
 * Maps malfunction kinds to the base names of their log files, which MalfunctionLog uses to build
 * file paths.
 */
package com.bellelin.eldcore.eldmanager.malfunction

enum class MalfunctionLogType(val fileName: String) {
    DATA_RECORDING_COMPLIANCE_MALFUNCTION("data-rec-malfn"),
    POWER_COMPLIANCE_MALFUNCTION("power-malfn"),
    ENGINE_SYNCHRONIZATION_COMPLIANCE_MALFUNCTION("engine-sync-malfn"),
    POSITIONING_COMPLIANCE_MALFUNCTION("pcm-malfn"),
    DATA_TRANSFER_COMPLIANCE_MALFUNCTION("data-transfer-malfn");
    companion object {
        fun getLogName(type: MalfunctionType) : String? {
            // Only the five malfunction kinds have a log file; UnidentifiedLog and None fall to
            // else and getLogName returns null for them.
            val logType: MalfunctionLogType? = when (type) {
                MalfunctionType.Position -> POSITIONING_COMPLIANCE_MALFUNCTION
                MalfunctionType.Power -> POWER_COMPLIANCE_MALFUNCTION
                MalfunctionType.EngineSynchronization -> ENGINE_SYNCHRONIZATION_COMPLIANCE_MALFUNCTION
                MalfunctionType.DataTransfer -> DATA_TRANSFER_COMPLIANCE_MALFUNCTION
                MalfunctionType.DataRecording -> DATA_RECORDING_COMPLIANCE_MALFUNCTION
                else -> null
            }
            return logType?.fileName
        }
    }
}

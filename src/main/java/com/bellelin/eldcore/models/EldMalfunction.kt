package com.bellelin.eldcore.models

import com.bellelin.eldcore.database.entities.EldMalfunctionEntity
import com.bellelin.eldcore.eldmanager.malfunction.MalfunctionType

data class EldMalfunction(
    /*
     * Type of malfunction
     */
  var malfunctionType: MalfunctionType,
    /*
     * Daily log value type of the malfunction
     */
  var dailyLogValueType: DailyLogValueType? = null,
    /*
     * The start time of malfunction
     */
  val startTime: Long? = null,
    /*
     * Duration of malfunction.
     */
  var duration: Long = 0,
    /*
     * Whether the malfunction is triggered
     */
  private var isMalfunctionTriggered: Boolean? = null,
    /*
     * Whether the diagnostic is triggered
     */
  private var isDiagnosticTriggered: Boolean? = null,
    /*
     * Whether malfunction or diagnostic active?
     */
  var isActive: Boolean = false,
    /*
     * Duration of diagnostics, tracked separately
     */
  var diagnosticActiveDuration: Long = 0,
    /*
     * Last updated time of the malfunction
     */
  var lastUpdatedTime: Long? = null,
    /*
     * Code of the triggered malfunction or diagnostic
     */
  var malfunctionOrDiagnosticCode: String? = null) {
  /**
   * Rebuilds from a stored row. dailyLogValueType, isActive and the triggered code are not
   * restored, and null durations become 0.
   */
  constructor(eldMalfunctionEntity: EldMalfunctionEntity): this(
      malfunctionType = MalfunctionType.get(eldMalfunctionEntity.malfunctionType),
      startTime = eldMalfunctionEntity.startTime,
      duration = eldMalfunctionEntity.duration ?: 0,
      isMalfunctionTriggered = eldMalfunctionEntity.isMalfunctionTriggered,
      isDiagnosticTriggered = eldMalfunctionEntity.isDiagnosticTriggered,
      diagnosticActiveDuration = eldMalfunctionEntity.diagnosticActiveDuration ?: 0,
      lastUpdatedTime = eldMalfunctionEntity.lastUpdatedTime
  )

  /**
   * Only true writes the code; false keeps the previous one. Whichever of the two setters last got
   * true decides the code.
   */
  fun setMalfunctionTriggered(isMalfunctionTriggered: Boolean) {
    this.isMalfunctionTriggered = isMalfunctionTriggered
    if (isMalfunctionTriggered) {
      malfunctionOrDiagnosticCode = malfunctionType.getMalfunctionCode()
    }
  }

  fun setDiagnosticTriggered(isDiagnosticTriggered: Boolean) {
    this.isDiagnosticTriggered = isDiagnosticTriggered
    if (isDiagnosticTriggered) {
      malfunctionOrDiagnosticCode = malfunctionType.getDiagnosticCode()
    }
  }

  /**
   * A null flag reads as false, the same as an explicit false.
   */
  fun getIsDiagnosticTriggered(): Boolean = java.lang.Boolean.TRUE == isDiagnosticTriggered

  fun getIsMalfunctionTriggered(): Boolean = java.lang.Boolean.TRUE == isMalfunctionTriggered

  /**
   * Clears flags, durations, update time and activity, but keeps the type, start time and last
   * code.
   */
  fun reset() {
    isMalfunctionTriggered = false
    isDiagnosticTriggered = false
    duration = 0
    diagnosticActiveDuration = 0
    lastUpdatedTime = null
    isActive = false
  }
}

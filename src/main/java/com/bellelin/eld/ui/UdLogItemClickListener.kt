/*
 * Callbacks from unidentified log rows: accepting or rejecting the event, opening the item, and
 * editing its odometer, engine hours or location.
 */
package com.bellelin.eld.ui

import com.bellelin.eldcore.eldmanager.unidentifiedlog.model.network.UnIdentifiedLog

interface UdLogItemClickListener {

    fun onAcceptUdEvent(udLog: UnIdentifiedLog)
    fun onRejectUdEvent(udLog: UnIdentifiedLog)
    fun onLogItemClick(udLog: UnIdentifiedLog)
    fun onOdometerEdit(udLog: UnIdentifiedLog)
    fun onEngineHoursEdit(udLog: UnIdentifiedLog)
    fun onLocationEdit(udLog: UnIdentifiedLog)

}

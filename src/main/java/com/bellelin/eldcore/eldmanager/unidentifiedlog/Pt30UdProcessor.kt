/*
 * Derives PT30 unidentified-driving entries from speed alone, comparing each batch record with the
 * state of the last entry. Depending on the result, it extends that entry, closes it, or switches
 * between off-duty and driving. Times are the minutes DateFormatter returns for udDate. A last
 * off-duty or driving entry is closed at that minute before any new entry starts. A last entry in
 * any other state is left as it is.
 */
package com.bellelin.eldcore.eldmanager.unidentifiedlog

import android.content.Context

import com.bellelin.eldcore.database.dao.UnidentifiedLogDao
import com.bellelin.eldcore.eldmanager.common.DateFormatter
import com.bellelin.eldcore.eldmanager.location.LocationManager
import com.bellelin.eldcore.eldmanager.unidentifiedlog.model.db.EldBatchDataEntity
import com.bellelin.eldcore.eldmanager.unidentifiedlog.model.db.UnIdentifiedLogEntity
import com.bellelin.eldcore.eldmanager.unidentifiedlog.model.db.UnIdentifiedLogEntryEntity
import com.bellelin.eldcore.models.DriverStatus

import java.util.Date

class Pt30UdProcessor(
    private val dao: UnidentifiedLogDao,
    private val lastUdEntry: UnIdentifiedLogEntryEntity?,
    private val currentUdLog: UnIdentifiedLogEntity,
    private val eldBatchData: EldBatchDataEntity,
    private val udDate: Date,
    private val locationManager: LocationManager?,
    private val context: Context?
) : BaseUdProcessor(dao, lastUdEntry, currentUdLog, eldBatchData, udDate, locationManager, context) {

    override suspend fun processUdEntries() {
        super.processUdEntries()
        val date = DateFormatter.getMinutesFromDate(udDate)
        // For the first record, off-duty runs from minute 0, and a driving entry follows only if
        // the record has speed.
        if (lastUdEntry == null) {
            createOffDutyEntryAndSave(0, date)
            if (eldBatchData.hasSpeed()) {
                createDrivingEntryAndSave(date, date)
            }
        } else {
            /** Updating Odometer only with driving*/
            if (eldBatchData.hasSpeed() && lastUdEntry.driverState == DriverStatus.OffDuty.value) {
                // For a switch from off-duty to driving, the off-duty entry is closed without
                // odometer work, and driving opens at the same minute.
                updateEndTimeOfEntryAndUpdate(lastUdEntry, date, false)
                createDrivingEntryAndSave(date, date)
            } else if (!eldBatchData.hasSpeed() && lastUdEntry.driverState == DriverStatus.OffDuty.value) {
                // Still stopped: only the off-duty end time moves forward.
                updateEndTimeOfEntryAndUpdate(lastUdEntry, date, false)
            } else if (eldBatchData.hasSpeed() && lastUdEntry.driverState == DriverStatus.Driving.value) {
                // Still moving: the driving end time advances and the odometer and distance grow.
                updateEndTimeOfEntryAndUpdate(lastUdEntry, date, true)
            } else if (!eldBatchData.hasSpeed() && lastUdEntry.driverState == DriverStatus.Driving.value) {
                // For a switch from driving to stopped, with date 600, driving ends at 600 with
                // its final odometer. Then a zero-length off-duty entry opens at 600.
                updateEndTimeOfEntryAndUpdate(lastUdEntry, date, true)
                createOffDutyEntryAndSave(date, date)
            }
        }
    }
}

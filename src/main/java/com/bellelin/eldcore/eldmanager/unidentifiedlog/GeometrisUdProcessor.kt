/*
 * Turns Geometris batch records into unidentified-driving entries, reacting only when the event id
 * is null or one of three named ids. For those records, the last entry is closed at the record's
 * minute, and its odometer is updated only if it was driving. udEventStart then opens a driving
 * entry, preceded by an off-duty entry from minute 0 when no entry exists yet. udEventEnd and
 * udEventConnect open a zero-length off-duty entry. Any other event id leaves the log untouched.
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
import com.bellelin.eldcore.utils.LogUtil

import java.util.Date

class GeometrisUdProcessor(
    private val dao: UnidentifiedLogDao,
    private val lastUdEntry: UnIdentifiedLogEntryEntity?,
    private val currentUdLog: UnIdentifiedLogEntity,
    private val eldBatchData: EldBatchDataEntity,
    private val udDate: Date,
    private val locationManager: LocationManager?,
    private val context: Context?
) : BaseUdProcessor(dao, lastUdEntry, currentUdLog, eldBatchData, udDate, locationManager, context) {

    /**
     * These are declared as Long so they match eldBatchData.eventId directly in the when branches.
     */
    private val udEventStart: Long = 13
    private val udEventEnd: Long = 12
    private val udEventConnect: Long = 39

    override suspend fun processUdEntries() {
        when (eldBatchData.eventId) {
            // A null eventId also passes this gate, so it closes the last entry but creates
            // nothing, because the inner when falls to else.
            null, udEventStart, udEventEnd, udEventConnect -> {
                // One minute value ends the previous entry and also starts and ends the new one,
                // so consecutive entries meet without a gap.
                val startAndEndDateInMinutes = DateFormatter.getMinutesFromDate(udDate)
                lastUdEntry?.let { lastEntry ->
                    updateEndTimeOfEntryAndUpdate(
                        lastEntry,
                        startAndEndDateInMinutes,
                        lastEntry.driverState == DriverStatus.Driving.value
                    )
                }
                LogUtil.d(this@GeometrisUdProcessor.javaClass.simpleName, "Processing Event id: ${eldBatchData.eventId}, event time: ${eldBatchData.time} ")
                when (eldBatchData.eventId) {
                    udEventStart -> {
                        // On the first event of the log, an off-duty entry back-fills from minute
                        // 0 up to the start.
                        if (lastUdEntry == null) {
                            createOffDutyEntryAndSave(0, startAndEndDateInMinutes)
                        }
                        // The new driving entry has zero length until a later event closes it.
                        createDrivingEntryAndSave(startAndEndDateInMinutes, startAndEndDateInMinutes)
                    }
                    udEventEnd, udEventConnect -> {
                        // A repeated end or connect event closes the previous off-duty entry and
                        // opens another at the same minute.
                        createOffDutyEntryAndSave(startAndEndDateInMinutes, startAndEndDateInMinutes)
                    }
                    else -> {}
                }
            }
        }
    }
}

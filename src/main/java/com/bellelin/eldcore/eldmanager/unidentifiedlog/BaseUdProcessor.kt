/*
 * Builds and stores unidentified-driving log entries for one batch data record, each tied to the
 * current unidentified log. Subclasses override processUdEntries and call the helpers here. New
 * off-duty or driving entries are saved with the batch record's coordinates and a resolved
 * address. updateEndTimeOfEntryAndUpdate closes an open entry and can extend its odometer span.
 * Every helper reads the same constructor state (batch record, current log, DAO), so one instance
 * serves a single batch record.
 */
package com.bellelin.eldcore.eldmanager.unidentifiedlog

import android.content.Context
import android.location.Location

import com.bellelin.eldcore.database.dao.UnidentifiedLogDao
import com.bellelin.eldcore.eldmanager.location.LocationManager
import com.bellelin.eldcore.eldmanager.unidentifiedlog.model.db.EldBatchDataEntity
import com.bellelin.eldcore.eldmanager.unidentifiedlog.model.db.UnIdentifiedLogEntity
import com.bellelin.eldcore.eldmanager.unidentifiedlog.model.db.UnIdentifiedLogEntryEntity
import com.bellelin.eldcore.models.DriverStatus

import java.util.Date

open class BaseUdProcessor(
    private val dao: UnidentifiedLogDao,
    private val lastUdEntry: UnIdentifiedLogEntryEntity?,
    private val currentUdLog: UnIdentifiedLogEntity,
    private val eldBatchData: EldBatchDataEntity,
    private val udDate: Date,
    private val locationManager: LocationManager?,
    private val context: Context?
) {

    //Override this method if you want to process ud entries in the subclass
    open suspend fun processUdEntries() {
    }

    /**
     * Off-duty entries carry only times, address and coordinates, with no odometer, engine hours
     * or driver id. They are inserted with a null first constructor argument.
     */
    fun createOffDutyEntryAndSave(startTime: Long?, endTime: Long?) {
        val udLogEntry =
            UnIdentifiedLogEntryEntity(
                null,
                udLogId = currentUdLog.id,
                driverState = DriverStatus.OffDuty.value,
                startTime = startTime,
                endTime = endTime,
                location = getLocation(),
                latitude = eldBatchData.latitude,
                longitude = eldBatchData.longitude
            )
        dao.saveUDLogEntry(udLogEntry)
    }

    fun updateEndTimeOfEntryAndUpdate(
        entry: UnIdentifiedLogEntryEntity,
        endTime: Long?,
        updateOdometer: Boolean = true
    ) {
        // The end time is set whether or not the odometer is touched.
        entry.endTime = endTime
        if (updateOdometer) {
            // Only a non-null batch odometer changes the entry, and the first such reading also
            // fills a missing startOdometer.
            eldBatchData.odometer?.let { eventOd ->
                if (entry.startOdometer == null) {
                    entry.startOdometer = eventOd
                }
                // The odometer only moves forward. With an entry odometer of 1200.0, a batch
                // reading of 1190.0 leaves it unchanged, while 1210.0 replaces it. Zero or
                // negative readings are ignored.
                if (eventOd > 0 && eventOd > entry.odometer ?: 0.0) {
                    entry.odometer = eventOd
                }
            }
            // Distance is recomputed only when both readings are positive and the end exceeds the
            // start. For example, start 1000.0 and odometer 1025.5 give 25.5. Otherwise the stored
            // distance stays as it was.
            if ((entry.startOdometer ?: 0.0) > 0.0 && (entry.odometer ?: 0.0) > 0.0
                && (entry.odometer ?: 0.0) > (entry.startOdometer ?: 0.0)
            ) {
                entry.distance = (entry.odometer ?: 0.0) - (entry.startOdometer ?: 0.0)
            }
        }
        // The update is written even when updateOdometer is false, so the new end time always
        // persists.
        dao.updateUDLogEntry(entry)
    }

    /**
     * A driving entry starts with startOdometer and odometer both taken from the same batch
     * reading, plus engine hours and driver id.
     */
    fun createDrivingEntryAndSave(startTime: Long?, endTime: Long?) {
        val udLogEntry = UnIdentifiedLogEntryEntity(
            null,
            udLogId = currentUdLog.id,
            driverState = DriverStatus.Driving.value,
            startTime = startTime,
            endTime = endTime,
            startOdometer = eldBatchData.odometer,
            odometer = eldBatchData.odometer,
            engineHours = eldBatchData.engineHours,
            driverId = eldBatchData.driverId,
            location = getLocation(),
            latitude = eldBatchData.latitude,
            longitude = eldBatchData.longitude
        )
        // Both readings come from one batch value, so they are equal here. Distance is first set
        // when a later update raises the odometer.
        if ((udLogEntry.startOdometer ?: 0.0) > 0.0 && (udLogEntry.odometer ?: 0.0) > 0.0
            && (udLogEntry.odometer ?: 0.0) > (udLogEntry.startOdometer ?: 0.0)
        ) {
            udLogEntry.distance = (udLogEntry.odometer ?: 0.0) - (udLogEntry.startOdometer ?: 0.0)
        }
        dao.saveUDLogEntry(udLogEntry)
    }

    /**
     * The address is looked up only when a context and both coordinates exist. Otherwise, or with
     * no locationManager, the result is null. "provider" is only the label given to the Location
     * object.
     */
    fun getLocation(): String? {
        return if (context != null && eldBatchData.latitude != null && eldBatchData.longitude != null) {
            val location = Location("provider").apply {
                latitude = eldBatchData.latitude!!
                longitude = eldBatchData.longitude!!
            }
            locationManager?.getAddressFromLocation(location, context)
        } else {
            null
        }
    }
}

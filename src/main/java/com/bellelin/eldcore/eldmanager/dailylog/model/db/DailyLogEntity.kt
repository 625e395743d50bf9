/*
 * Maps one driver's log for one day to a Room table row and builds such a row from a network
 * DailyLog. The table's key is the pair of driver and day, so each driver has one row per day. The
 * secondary constructor copies the network fields in the same order as the primary constructor. It
 * also flattens the co-driver id collection into a comma-separated string. It then refreshes
 * distance after asking the source log to update itself from hardware.
 */
package com.bellelin.eldcore.eldmanager.dailylog.model.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog

/**
 * Rows are keyed by the pair driverId and day, so a second log for the same driver and day targets
 * the same row. The index on id is not unique, so several rows may share an id, including null.
 */
@Entity(tableName = "daily_log_table", primaryKeys = ["driverId", "day"],
        indices = arrayOf(Index(value = ["id"],unique = false)))
/**
 * isChanged and several identity fields (driverId, vehicleId, names, day, cycleRule, timeZone)
 * have no default, so every direct construction must supply them.
 */
data class DailyLogEntity (
        @ColumnInfo(name = "id") var id: Long? = null,
        @ColumnInfo(name = "externalId") var externalId: String? = null,
        @ColumnInfo(name = "driverId") var driverId: Int?,
        @ColumnInfo(name = "vehicleId") var vehicleId: Int?,
        @ColumnInfo(name = "driver_name") var driverName: String?,
        @ColumnInfo(name = "vehicle_name") var vehicleName: String?,
        @ColumnInfo(name = "distance") var distance: Double? = 0.0,
        @ColumnInfo(name = "day") var day: String?,
        @ColumnInfo(name = "cycle_rule") var cycleRule: String?,
        @ColumnInfo(name = "time_zone") var timeZone: String?,
        @ColumnInfo(name = "code_driver_id") var coDriverId: Int? = 0,
        @ColumnInfo(name = "codriver_first_name") var codriverFirstName: String? = null,
        @ColumnInfo(name = "codriver_last_name") var codriverLastName: String? = null,
        @ColumnInfo(name = "trailer_name") var trailerName: String? = null,
        @ColumnInfo(name = "status") var status: String? = null,
        @ColumnInfo(name = "co_drivers") var coDriverNames: String? = null,
        @ColumnInfo(name = "codriver_ids") var coDriverIds: String? = null,
        @ColumnInfo(name = "vehicle_ids") var vehicleIds: String? = null,
        @ColumnInfo(name = "vehicles_list") var vehiclesList: String? = null,
        @ColumnInfo(name = "trailer_ids") var trailerIds: String? = null,
        @ColumnInfo(name = "trailer_names") var trailerNames: String? = null,
        @ColumnInfo(name = "device_type") var deviceType: String? = null,
        @ColumnInfo(name = "eldAuthValue") var eldAuthValue: String? = null,
        @ColumnInfo(name = "logSigningLocation") var logSigningLocation: String? = null,
        @ColumnInfo(name = "device_vin") var deviceVIN: String? = null,
        @ColumnInfo(name = "carrier_name") var carrierName: String? = null,
        @ColumnInfo(name = "main_office") var mainOffice: String? = null,
        @ColumnInfo(name = "terminal_location") var terminalLocation: String? = null,
        @ColumnInfo(name = "from_location") var fromLocation: String? = null,
        @ColumnInfo(name = "to_location") var toLocation: String? = null,
        @ColumnInfo(name = "city") var city: String? = null,
        @ColumnInfo(name = "state") var state: String? = null,
        @ColumnInfo(name = "log_version") var logVersion: String? = null,
        @ColumnInfo(name = "timezone_offset_from_utc") var timezoneOffsetFromUtc: String? = null,
        @ColumnInfo(name = "shipping_docs") var shippingDocs: String? = null,
        @ColumnInfo(name = "assignerRole") var assignerRole: String? = null,
        @ColumnInfo(name = "assignerName") var assignerName: String? = null,
        @ColumnInfo(name = "notes") var notes: String? = null,
        @ColumnInfo(name = "annotation") var annotation: String? = null,
        @ColumnInfo(name = "additional_trailer") var additionalTrailers: String? = null,
        @ColumnInfo(name = "is_pending") var pending: Boolean = false,
        @ColumnInfo(name = "is_changed") var isChanged: Boolean,
        @ColumnInfo(name = "deferralStatus") var deferralStatus: Int? = 0,
        @ColumnInfo(name = "deferredTime") var deferredTime: Double? = 0.0,
        @ColumnInfo(name = "periodStartTime") var periodStartTime: Int? = 0
) {
        // Room ignores this constructor, so it is only for code converting network logs. Arguments
        // are positional and must stay in the primary constructor's order; for example, terminal
        // feeds terminalLocation. A null dailyLog passes explicit nulls, so the declared defaults
        // (0.0, 0) are not applied: distance, coDriverId and deferralStatus become null. Only
        // pending (false via the elvis) and isChanged (false) get values. A co-driver id
        // collection of 12 and 34 is stored as "12,34". A freshly converted row is always marked
        // unchanged.
        @Ignore
        constructor(dailyLog: DailyLog?) : this(
                dailyLog?.dailyLogDbId,
                dailyLog?.dailyLogExternalId,
                dailyLog?.driverId,
                dailyLog?.vehicleId,
                dailyLog?.driverName,
                dailyLog?.vehicleName,
                dailyLog?.distance,
                dailyLog?.day,
                dailyLog?.cycleRule,
                dailyLog?.timeZone,
                dailyLog?.coDriverId,
                dailyLog?.codriverFirstName,
                dailyLog?.codriverLastName,
                dailyLog?.trailerName,
                dailyLog?.status,
                dailyLog?.coDriverNames,
                dailyLog?.coDriverIds?.joinToString(","),
                dailyLog?.vehicleIds,
                dailyLog?.vehiclesList,
                dailyLog?.trailerIds,
                dailyLog?.trailerNames,
                dailyLog?.deviceType,
                dailyLog?.eldAuthValue,
                dailyLog?.logSigningLocation,
                dailyLog?.deviceVIN,
                dailyLog?.carrierName,
                dailyLog?.mainOffice,
                dailyLog?.terminal,
                dailyLog?.fromLocation,
                dailyLog?.toLocation,
                dailyLog?.city,
                dailyLog?.state,
                dailyLog?.logVersion,
                dailyLog?.timezoneOffsetFromUtc,
                dailyLog?.shippingDocs,
                dailyLog?.assignerRole,
                dailyLog?.assignerName,
                dailyLog?.notes,
                dailyLog?.annotation,
                dailyLog?.additionalTrailers,
                dailyLog?.isPending ?: false,
                false,
                dailyLog?.deferralStatus,
                dailyLog?.deferredTime,
                dailyLog?.periodStartTime) {
                // This runs after the delegated constructor has already copied distance, so the
                // source must be updated first and then read again.
                dailyLog?.updateTotalDistanceFromHardware()
                // This overwrites the distance passed positionally with the value after the
                // hardware update. When dailyLog is null, distance stays null.
                distance = dailyLog?.distance
        }
}

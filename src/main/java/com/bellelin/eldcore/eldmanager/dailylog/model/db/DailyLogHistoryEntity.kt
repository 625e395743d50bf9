/*
 * Holds one daily log as a flat record of nullable text, number and flag fields, and builds it
 * from a network DailyLog through the secondary constructor. The constructor copies each field
 * straight across, except the co-driver ID collection, which it joins into one comma-separated
 * string. It sets isChanged to false and leaves version and pending null.
 */
package com.bellelin.eldcore.eldmanager.dailylog.model.db

import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog

/**
 * isChanged is the only parameter that has no default and a non-null type, so every construction
 * must supply it. The data class equality and copy cover all these fields, including version and
 * isChanged.
 */
data class DailyLogHistoryEntity(
    var version : Long? = null,
    var driverId: Int?,
    var vehicleId: Int?,
    var driverName: String?,
    var vehicleName: String?,
    var distance: Double? = 0.0,
    var day: String?,
    var cycleRule: String?,
    var timeZone: String?,
    var coDriverId: Int? = 0,
    var codriverFirstName: String? = null,
    var codriverLastName: String? = null,
    var trailerName: String? = null,
    var status: String? = null,
    var coDriverNames: String? = null,
    var coDriverIds: String? = null,
    var vehicleIds: String? = null,
    var vehiclesList: String? = null,
    var trailerIds: String? = null,
    var trailerNames: String? = null,
    var deviceType: String? = null,
    var eldAuthValue: String? = null,
    var logSigningLocation: String? = null,
    var deviceVIN: String? = null,
    var carrierName: String? = null,
    var mainOffice : String? = null,
    var terminalLocation: String? = null,
    var fromLocation: String? = null,
    var toLocation: String? = null,
    var city: String? = null,
    var state: String? = null,
    var logVersion: String? = null,
    var timezoneOffsetFromUtc: String? = null,
    var shippingDocs: String? = null,
    var assignerRole: String? = null,
    var assignerName: String? = null,
    var notes: String? = null,
    var annotation: String? = null,
    var additionalTrailers : String? = null,
    var pending: Boolean? = null,
    var isChanged: Boolean
) {
    /**
     * Passing null, or a DailyLog whose values are null, gives null for every copied field. This
     * overrides the 0.0 distance and 0 coDriverId defaults, because an explicit null argument
     * replaces a default. For example, co-driver IDs 12 and 34 are stored as "12,34".
     */
    constructor(dailyLog: DailyLog?) : this(
        driverId = dailyLog?.driverId,
        vehicleId = dailyLog?.vehicleId,
        driverName = dailyLog?.driverName,
        vehicleName = dailyLog?.vehicleName,
        distance = dailyLog?.distance,
        day = dailyLog?.day,
        cycleRule = dailyLog?.cycleRule,
        timeZone = dailyLog?.timeZone,
        coDriverId = dailyLog?.coDriverId,
        codriverFirstName = dailyLog?.codriverFirstName,
        codriverLastName = dailyLog?.codriverLastName,
        trailerName = dailyLog?.trailerName,
        status = dailyLog?.status,
        coDriverNames = dailyLog?.coDriverNames,
        coDriverIds = dailyLog?.coDriverIds?.joinToString(separator = ","),
        vehicleIds = dailyLog?.vehicleIds,
        vehiclesList = dailyLog?.vehiclesList,
        trailerIds = dailyLog?.trailerIds,
        trailerNames = dailyLog?.trailerNames,
        deviceType = dailyLog?.deviceType,
        eldAuthValue = dailyLog?.eldAuthValue,
        logSigningLocation = dailyLog?.logSigningLocation,
        deviceVIN = dailyLog?.deviceVIN,
        carrierName = dailyLog?.carrierName,
        mainOffice = dailyLog?.mainOffice,
        terminalLocation = dailyLog?.terminal, // DailyLog calls this field "terminal"
        fromLocation = dailyLog?.fromLocation,
        toLocation = dailyLog?.toLocation,
        city = dailyLog?.city,
        state = dailyLog?.state,
        logVersion = dailyLog?.logVersion,
        timezoneOffsetFromUtc = dailyLog?.timezoneOffsetFromUtc,
        shippingDocs = dailyLog?.shippingDocs,
        assignerRole = dailyLog?.assignerRole,
        assignerName = dailyLog?.assignerName,
        notes = dailyLog?.notes,
        annotation = dailyLog?.annotation,
        additionalTrailers = dailyLog?.additionalTrailers,
        isChanged = false
    )
}

/*
 * Nullable snapshot of vehicle speed, engine hours, odometer, engine state, position, date and
 * time, with an optional event id.
 */
package com.bellelin.eldcore.eldmanager.common

data class EldUnidentifiedData(
    var speed: Double?,
    var engineHours: Double?,
    var odometer: Double?,
    var engineOn: Boolean?,
    var lat: Double?,
    var lng: Double?,
    var date: String?,
    var time: String?,
    var eventId: Long? = null
)

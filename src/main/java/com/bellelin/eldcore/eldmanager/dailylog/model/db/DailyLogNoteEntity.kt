/*
 * Holds one note attached to a daily log as a mutable record, built field by field or copied from
 * a network DailyLogNote.
 */
package com.bellelin.eldcore.eldmanager.dailylog.model.db

import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLogNote

data class DailyLogNoteEntity(
    var id: Long? = null,

    var dailyLogId: Long?,

    var time: Long? = null,

    var note: String? = null,

    var location: String? = null,

    var engineHours: Double? = null,

    var odometer: Double? = null,

    var eventId: String? = null,

    var dailyLogHistoryId: Long? = null
) {
    /**
     * Copies each field of the network note except dailyLogHistoryId, which keeps its default of
     * null.
     */
    constructor(dailyLogNote: DailyLogNote) : this(
        id = dailyLogNote.id,
        dailyLogId = dailyLogNote.dailyLogId,
        time = dailyLogNote.time,
        note = dailyLogNote.note,
        location = dailyLogNote.location,
        engineHours = dailyLogNote.engineHours,
        odometer = dailyLogNote.odometer,
        eventId = dailyLogNote.eventId
    )
}

/*
 * Represents a daily log note as a Gson-mapped object whose fields are all nullable and default to
 * null, so a bare DailyLogNote() with no arguments is valid.
 */
package com.bellelin.eldcore.eldmanager.dailylog.model.network

import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogNoteEntity
import com.google.gson.annotations.SerializedName

data class DailyLogNote(
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("dailyLogId")
    var dailyLogId: Long? = null,
    @SerializedName("time")
    var time: Long? = null,
    @SerializedName("note")
    var note: String? = null,
    @SerializedName("location")
    var location: String? = null,
    @SerializedName("engineHours")
    var engineHours: Double? = null,
    @SerializedName("odometer")
    var odometer: Double? = null,
    @SerializedName("eventId")
    var eventId: String? = null
) {
    /**
     * Copies all eight fields one for one from a DailyLogNoteEntity; a field added to either class
     * must also be copied here, or it stays null.
     */
    constructor(dailyLogNote: DailyLogNoteEntity) : this(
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

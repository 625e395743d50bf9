/*
 * Bundles a subject, today's daily log, coordinates and a data transfer option; JSON keys come
 * from the @SerializedName values, not the private field names.
 */
package com.bellelin.eldcore.models

import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.google.gson.annotations.SerializedName

/**
 * Engine hours and odometer default to null, and Gson's default settings leave null fields out of
 * the JSON.
 */
data class EmailWithLogAndPosition(
    @SerializedName("outputFileComment")
    private val mSubject: String,
    @SerializedName("todayDailyLog")
    private val mDailyLog: DailyLog,
    @SerializedName("coordinates")
    private val mCoordinates: Position,
    @SerializedName("engineHours")
    private val mEngineHours: Double? = null,
    @SerializedName("odometer")
    private val mOdometer: Double? = null,
    @SerializedName("dtcmType")
    private val mDataTransferOption: Int)

/*
 * Holds accident report data, such as officer details, photos and witnesses, which Gson maps to
 * and from JSON under the SerializedName keys.
 */
package com.bellelin.eldcore.models

import com.google.gson.annotations.SerializedName

/**
 * The officer phone is read and written under the key repotOfficerPhone. The audio file name and
 * the witness list are non-null and have defaults, while the other fields start as null.
 */
data class Accident (
    @SerializedName("idDriver")
    var driverId: Int? = null,

    @SerializedName("day")
    var day: String? = null,

    @SerializedName("driverAudioStatementFileName")
    var driverAudioStatementFileName: String = "" ,

    @SerializedName("time")
    var time: Long? = null,

    @SerializedName("photos")
    var accidentImageObjects : ArrayList<AccidentImageObject>? = null,

    @SerializedName("reportImageFileName")
    var reportImageFileName: String? = null,

    @SerializedName("reportNumber")
    var reportNumber: String? = null,

    @SerializedName("reportOfficerName")
    var reportOfficerName: String? = null,

    @SerializedName("repotOfficerPhone")
    var reportOfficerPhone: String? = null,

    @SerializedName("reportOfficerBadgeNumber")
    var reportOfficerBadgeNumber: Int? = null,

    @SerializedName("timeZone")
    var timeZone: String? = null,

    @SerializedName("witnesses")
    var accidentWitnesses: ArrayList<AccidentWitness> = ArrayList()
)

package com.bellelin.eldcore.models

import com.google.gson.annotations.SerializedName

/**
 * One photo of an accident report. type is an AccidentImageTypes name; a photo of a trailer
 * carries the trailer's id in idTrailer, one of the vehicle its id in idVehicle.
 */
data class AccidentImageObject(
    @SerializedName("fileName") var fileName: String? = null,
    @SerializedName("idVehicle") var idVehicle: Int? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("index") var index: Int? = null,
    @SerializedName("idTrailer") var idTrailer: String? = null
)

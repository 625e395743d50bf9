/*
 * Holds a driver's hours-of-service snapshot as nullable text fields plus a numeric driver id,
 * with Gson names for each field. The secondary constructor fills it from HOS info and user info.
 * A null HOS state leaves every HOS-derived field null, while unit id, driver id and cycle rule
 * always come from the user.
 */
package com.bellelin.eldcore.coordinateApi

import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.eldmanager.models.HosInfo
import com.bellelin.eldcore.eldmanager.models.UserInfo
import com.google.gson.annotations.SerializedName

data class DriverCurrentStatus(

    @SerializedName("driveTimeRemaining")
    var mDriveTimeRemaining: String?,

    @SerializedName("timeUntilBreak")
    var mTimeUntilBreak: String?,

    @SerializedName("onDutyTimeRemaining")
    var mOnDutyTimeRemaining: String?,

    @SerializedName("currentStatus")
    var mCurrentStatus: String?,

    @SerializedName("engineStatus")
    var mEngineStatus: String?,

    @SerializedName("unitId")
    var mUnitId: String?,

    @SerializedName("driverId")
    var mDriverId: Long?,

    @SerializedName("cycleLeftForToday")
    var mCycleLeftForToday: String?,

    @SerializedName("cycleLeftForTomorrow")
    var mCycleLeftForTomorrow: String?,

    @SerializedName("cycleRule")
    var mCycleRule: String?,
)
{
    /**
     * Status values have underscores replaced with spaces, so ON_DUTY becomes ON DUTY. Engine
     * status stays null while the observed hardware data holds no value.
     */
    constructor(hosState: HosInfo?, userInfo: UserInfo) : this(
        hosState?.driveLeft?.toString(),
        hosState?.hoursBeforeRestLeft?.toString(),
        hosState?.onDutyLeft?.toString(),
        hosState?.status?.value?.replace("_", " "),
        // engine status is reported as the current hardware speed
        ELDManager.observeHardwareData().value?.speed?.toString(),
        userInfo.vehicleId?.toString(),
        userInfo.driverId.toLong(),
        hosState?.cycleLeftForToday?.toString(),
        hosState?.cycleLeftForTomorrow?.toString(),
        userInfo.cycleRule
    )
}

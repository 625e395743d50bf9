/*
 * Converts unidentified-log data between its stored, hardware and network forms. Both functions
 * accept null input: the first returns an empty list and the second returns null.
 */
package com.bellelin.eldcore.eldmanager.unidentifiedlog

import com.bellelin.eldcore.eldmanager.VehicleLocation
import com.bellelin.eldcore.eldmanager.common.EldUnidentifiedData
import com.bellelin.eldcore.eldmanager.hardware.model.HardwareData
import com.bellelin.eldcore.eldmanager.unidentifiedlog.model.db.UnidentifiedLogWithCompleteData
import com.bellelin.eldcore.eldmanager.unidentifiedlog.model.network.UnIdentifiedLog

object UdLogUtils {

    fun getUdLogsFromCompleteData(
        logsWithData: List<UnidentifiedLogWithCompleteData>?
    ) : List<UnIdentifiedLog> {
        // A null input gives an empty list rather than null, and the input order is kept.
        val resultList = arrayListOf<UnIdentifiedLog>()
        logsWithData?.forEach {
            resultList.add(UnIdentifiedLog(it))
        }
        return resultList
    }

    fun getEldUnIdentifiedDataFromHardwareData(data: HardwareData?): EldUnidentifiedData? {
        return data?.let {
            val vehicleLocation: VehicleLocation? = it.vehicleLocation
            // Fields are copied one for one. Both coordinates read the same vehicleLocation, so
            // each is null when it or its location is missing.
            EldUnidentifiedData(
                speed = it.speed,
                engineHours = it.engineHours,
                odometer = it.odometer,
                engineOn = it.engineOn,
                lat = vehicleLocation?.location?.latitude,
                lng = it.vehicleLocation?.location?.longitude,
                date = it.udDate,
                time = it.udTime,
                eventId = it.eventId
                )
        }
    }
}

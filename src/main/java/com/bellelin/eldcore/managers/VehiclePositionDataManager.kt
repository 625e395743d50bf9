/*
 * Stores vehicle position records through VehiclePositionDao, tracks their synced flag and deletes
 * synced or chosen rows. getDistanceTravelledOnDay turns a date string into a window from local
 * midnight to the next midnight and adds up the distance of every record in it.
 */
package com.bellelin.eldcore.managers

import android.util.Log
import com.bellelin.eldcore.database.dao.VehiclePositionDao
import com.bellelin.eldcore.database.entities.VehiclePositionEntity
import com.bellelin.eldcore.eldmanager.common.DateFormatter
import com.bellelin.eldcore.utils.LogUtil
import java.util.Calendar

class VehiclePositionDataManager(private val vehiclePositionDao: VehiclePositionDao) {

    fun saveVehiclePosition(vehiclePositionEntity: VehiclePositionEntity) {
        vehiclePositionDao.insertVehiclePosition(vehiclePositionEntity)
    }

    /**
     * Loads every row and filters in memory, so the cost grows with the whole table, not with the
     * unsynced count.
     */
    fun getAllUnSyncedPositions(): List<VehiclePositionEntity> {
        return vehiclePositionDao.getAllVehiclePosition().filter { !it.isSynced }
    }

    fun updateIsSyncedValue(idList: List<Long>, isSynced: Boolean) {
        vehiclePositionDao.updateIsSynced(idList, isSynced)
    }

    /**
     * A day string that cannot be parsed returns 0.0, not null. Hours, minutes and seconds are set
     * to zero to get the start, and DAY_OF_YEAR adds one calendar day, so month and year ends roll
     * over. On a daylight-saving change day, the window is not exactly 24 hours.
     */
    fun getDistanceTravelledOnDay(day: String): Double? {

        val cal = DateFormatter.getDateFromDateStr(day) ?: return 0.0
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        val from = cal.timeInMillis
        cal.add(Calendar.DAY_OF_YEAR, 1)
        val to = cal.timeInMillis
        LogUtil.d("Positions", "------------------------------------------")
        val list = vehiclePositionDao.getAllVehiclePositionBetweenTime(from, to)

        Log.d("Positions", "------------------------------------------")
        Log.d("Positions", "Day=${day} From=$from To=$to")
        Log.d("Positions", "Count = ${list.size}")

        var distance = 0.0
        // A record with a null distance counts as zero; for example, distances 1.5, null and 2.0
        // give 3.5.
        for (v in list) {
             distance += v.distance ?: 0.0
        }

        Log.d("Positions", "Total distance=$distance")
        Log.d("Positions", "------------------------------------------")

        return distance
    }

    fun deleteEntriesById(idList: List<Long>) {
        vehiclePositionDao.deleteEntriesById(idList)
    }
    fun deleteSyncedEntries() {
        vehiclePositionDao.deleteAllSyncedEntries()
    }
}

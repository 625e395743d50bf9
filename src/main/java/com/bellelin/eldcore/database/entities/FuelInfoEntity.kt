/*
 * Stores fuel purchases in the fuel table, tied to a driver through the idDriver column, and
 * builds new rows from FuelInfo models.
 */
package com.bellelin.eldcore.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bellelin.eldcore.models.FuelInfo

@Entity(tableName = "fuel")
class FuelInfoEntity(
    @PrimaryKey(autoGenerate = true) var id: Long? = null,
    @ColumnInfo(name = "idDriver") var driverId: Int?,
    var odometer: Double?,
    var totalCost: Double?,
    var fuelQuantity: Double?,
    var fileName: String? = null,
    var location: String? = null
) {
    /**
     * Leaves id null for Room to generate and fileName null; a null fuelInfo gives a row with
     * every data field null.
     */
    constructor(fuelInfo: FuelInfo?) :
            this(
                null,
                fuelInfo?.driverId,
                fuelInfo?.odometer,
                fuelInfo?.totalCost,
                fuelInfo?.fuelQuantity,
                null,
                fuelInfo?.location
            )
}

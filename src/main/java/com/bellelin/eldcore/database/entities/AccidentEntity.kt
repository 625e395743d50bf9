/*
 * Holds one accident report with mutable fields; the secondary constructor fills it from an
 * Accident model, copying each field except id.
 */
package com.bellelin.eldcore.database.entities

import com.bellelin.eldcore.models.Accident

data class AccidentEntity(
    var id: Long? = null,
    var driverId: Int?,
    var day: String?,
    var time: Long?,
    var reportNumber: String?,
    var reportOfficerName: String?,
    var reportOfficerPhone: String?,
    var reportOfficerBadgeNumber: Int?
) {

    /**
     * A null accident gives an entity whose fields are all null, through the safe calls; id always
     * stays null.
     */
    constructor(accident: Accident?) : this(
        driverId = accident?.driverId,
        day = accident?.day,
        time = accident?.time,
        reportNumber = accident?.reportNumber,
        reportOfficerName = accident?.reportOfficerName,
        reportOfficerPhone = accident?.reportOfficerPhone,
        reportOfficerBadgeNumber = accident?.reportOfficerBadgeNumber
    )

}

/*
 * Holds an accident image's file name with an id that starts null.
 */
package com.bellelin.eldcore.database.entities

import com.bellelin.eldcore.models.AccidentImageObject

data class AccidentImageEntity(
    var id: Long? = null,
    var fileName: String?
) {

    /**
     * A null object yields a null fileName.
     */
    constructor(accidentImageObject: AccidentImageObject?) : this(
        fileName = accidentImageObject?.fileName
    )
}

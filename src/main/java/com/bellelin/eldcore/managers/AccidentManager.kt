/*
 * Holds an accident property and saves accidents to the DAO by wrapping each in an AccidentEntity.
 */
package com.bellelin.eldcore.managers

import com.bellelin.eldcore.database.dao.AccidentDao
import com.bellelin.eldcore.database.entities.AccidentEntity
import com.bellelin.eldcore.models.Accident

class AccidentManager(private val accidentDao: AccidentDao?) {
    private var _accident: Accident? = null
    val accident: Accident?
        get() = _accident

    fun saveAccident(accident: Accident?) {
        // With a null DAO the save is skipped without error.
        accidentDao?.saveAccident(AccidentEntity(accident))
    }
}

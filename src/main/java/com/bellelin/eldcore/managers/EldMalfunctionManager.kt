/*
 * Stores malfunction records through the DAO and reads them back by the malfunction type's unique
 * name. A type that has never been stored gets a default record built from the type, which is
 * saved on first request.
 */
package com.bellelin.eldcore.managers

import com.bellelin.eldcore.database.dao.EldMalfunctionDao
import com.bellelin.eldcore.database.entities.EldMalfunctionEntity
import com.bellelin.eldcore.eldmanager.malfunction.MalfunctionType
import com.bellelin.eldcore.models.EldMalfunction

class EldMalfunctionManager(val eldMalfunctionDao: EldMalfunctionDao) {

    fun saveEldMalfunction(eldMalfunction: EldMalfunction) {
        eldMalfunctionDao.saveEldMalfunction(EldMalfunctionEntity(eldMalfunction))
    }

    fun getEldMalfunction(malfunctionType: MalfunctionType): EldMalfunction {
        val malfunction = eldMalfunctionDao.getMalfunction(malfunctionType.uniqueName)
        val eldMalfunction: EldMalfunction
        if (malfunction != null) {
            eldMalfunction = EldMalfunction(malfunction)
        } else {
            // The new record is saved before it is returned, so the next call for the same type
            // finds the stored row instead of creating another one.
            eldMalfunction = EldMalfunction(malfunctionType)
            eldMalfunctionDao.saveEldMalfunction(EldMalfunctionEntity(eldMalfunction))
        }
        return eldMalfunction
    }
}

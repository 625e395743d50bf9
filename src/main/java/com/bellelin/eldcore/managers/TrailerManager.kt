/*
 * Converts between `Trailer` models and `TrailerEntity` rows on top of `TrailerDao`. Reads wrap
 * each entity in a `Trailer`, and writes wrap each `Trailer` in a `TrailerEntity`. Status lookups
 * load the full list and filter it in memory.
 */
package com.bellelin.eldcore.managers

import com.bellelin.eldcore.database.dao.TrailerDao
import com.bellelin.eldcore.database.entities.TrailerEntity
import com.bellelin.eldcore.models.Trailer

class TrailerManager(private val trailerDao: TrailerDao) {
    fun getAllTrailers(): ArrayList<Trailer> {
        val allTrailerList = trailerDao.getAllTrailers()
        val trailerList = arrayListOf<Trailer>()
        allTrailerList.forEach {
            trailerList.add(Trailer(it))
        }
        return trailerList
    }

    fun getTrailer(trailerId: Int): Trailer {
        return Trailer(trailerDao.getTrailer(trailerId))
    }

    /**
     * The delete runs first, so afterward the table holds exactly the given list. An empty list
     * therefore clears every trailer.
     */
    fun saveListOfTrailer(trailerList: ArrayList<Trailer>) {
        trailerDao.deleteAllTrailers()
        trailerDao.saveAllTrailer(trailerList.map { TrailerEntity(it) })
    }

    fun saveTrailer(trailer: Trailer) {
        // A trailer whose id is null is skipped without any error.
        trailer.id?.let { trailerDao.saveTrailer(TrailerEntity(trailer)) }
    }

    fun removeTrailer(trailerId: Int) {
        trailerDao.deleteTrailerById(trailerId)
    }

    fun removeAllTrailer() {
        trailerDao.deleteAllTrailers()
    }

    fun removeTrailers(trailerIds: List<Int>) {
        trailerDao.deleteTrailerByIds(trailerIds)
    }

    /**
     * An unknown id changes nothing. Only `isOutOfService` changes on a copy of the stored
     * trailer.
     */
    fun updateTrailerStatus(trailerId: Int, isOos: Boolean) {
        val allTrailerList = getAllTrailers()

        val tempTrailer = allTrailerList.firstOrNull { it.id == trailerId }
        if (tempTrailer != null){
            val trailerEntity = TrailerEntity(tempTrailer).apply { isOutOfService = isOos }
            trailerDao.saveTrailer(trailerEntity)
        }
    }

    fun getAllOosTrailers(): List<Trailer> {
        val allTrailerList = getAllTrailers()
        // The `== true` check also leaves out trailers whose flag is null.
        return allTrailerList.filter { it.isOutOfService == true }
    }
    /**
     * The DAO's Int result is passed to the callback instead of being returned.
     */
    suspend fun updateTrailer(trailer: Trailer?, result: (Int) -> Unit) {
        if (trailer != null && trailer.id != null) {
            result.invoke(trailerDao.updateTrailer(TrailerEntity(trailer)))
        } else
            result.invoke(trailerDao.updateTrailer(TrailerEntity(trailer)))
    }
}

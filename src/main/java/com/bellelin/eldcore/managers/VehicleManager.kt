/*
 * Keeps an in-memory copy of the current user's vehicle and of the mechanic vehicle list, and
 * rebuilds both from VehicleDao after writes. The current vehicle comes from the current user's
 * vehicleId, with the trailer list from TrailerManager attached. Most changing methods write
 * through the DAO, TrailerManager or UserManager first and then call loadVehicle or
 * loadVehiclesForMechanic, so the cached values match what is stored. Dummy rows are left out of
 * the mechanic list.
 */
package com.bellelin.eldcore.managers

import com.bellelin.eldcore.database.dao.VehicleDao
import com.bellelin.eldcore.database.entities.VehicleEntity
import com.bellelin.eldcore.models.Trailer
import com.bellelin.eldcore.models.Vehicle
import com.bellelin.eldcore.models.settings.DeviceType
import com.bellelin.eldcore.models.settings.HardwareType

class VehicleManager (
    private val vehicleDao: VehicleDao,
    private val userManager: UserManager,
    private val trailerManager: TrailerManager
) {

    /**
     * Replaced only by loadVehicle; stays null until that runs, or when the user has no vehicleId.
     */
    private var _vehicle: Vehicle? = null
    private var _mechanicVehicles: ArrayList<Vehicle>? = null
    val vehicle: Vehicle?
        get() = _vehicle
    val mechanicVehicles: ArrayList<Vehicle>?
        get() = _mechanicVehicles

    /**
     * Yields null when there is no user or vehicleId, and also when getTrailerList returns null,
     * because the only return of the vehicle sits inside the trailer let. An empty trailer list
     * leaves the vehicle's trailers as constructed.
     */
    private fun getCurrentVehicle(): Vehicle? {
        userManager.currentUser?.vehicleId?.let {vehicleId ->
            val vehicle = Vehicle(vehicleDao.getVehicle(vehicleId))
            getTrailerList()?.let { trailers ->
                if (trailers.size > 0) {
                    vehicle.trailers = trailers
                }
                return vehicle
            }
        }
        return null
    }

    fun getTrailerList(): ArrayList<Trailer>? {
        return trailerManager.getAllTrailers()
    }

    /**
     * The cached vehicle is deleted first, which clears the trailers and the user's vehicleId and
     * reloads, before the dummy is saved as the driver vehicle.
     */
    fun saveAndLoadDummyVehicle(dummyVehicle: Vehicle) {
        vehicle?.let {
            it.id?.let { it1 -> deleteVehicle(it1) }
        }
        saveVehicle(dummyVehicle)
    }

    /**
     * A vehicle with a null id is not written, but its trailers are still saved and both caches
     * reloaded. For a non-driver save, the current vehicle only gets its mechanic flag set on the
     * stored row; any other vehicle is stored whole with isMechanicVehicle true.
     */
    fun saveVehicle(vehicle: Vehicle?, isDriverVehicle: Boolean = true) {
        vehicle?.let {
            if (it.id != null) {
                if (isDriverVehicle) {
                    vehicleDao.saveVehicle(VehicleEntity(vehicle))
                    vehicle.id?.let { it1 -> userManager.setVehicle(it1) }
                } else {
                    val currentVehicleId = this.vehicle?.id
                    if (currentVehicleId != null && currentVehicleId == vehicle.id) {
                        vehicle.isMechanicVehicle = true
                        vehicleDao.setMechanicFlag(vehicle.id)
                    } else {
                        vehicle.isMechanicVehicle = true
                        vehicleDao.saveVehicle(VehicleEntity(vehicle))
                    }
                }
            }
        }
        vehicle?.trailers?.let {
            trailerManager.saveListOfTrailer(it)
        }
        loadVehicle()
        loadVehiclesForMechanic()
    }

    fun saveDummyVehicle(dummyVehicle: Vehicle) {
        dummyVehicle.id?.let {
            vehicleDao.saveVehicle(VehicleEntity(dummyVehicle))
        }
    }

    /**
     * The user's vehicleId is cleared and persisted before loadVehicle, so getCurrentVehicle finds
     * no vehicle and the cache becomes null.
     */
    fun deleteVehicle(vehicleId: Int) {
        vehicleDao.deleteVehicleById(vehicleId)
        trailerManager.removeAllTrailer()
        userManager.currentUser?.vehicleId = null
        userManager.updateUser()
        loadVehicle()
    }

    fun loadVehicle() {
        _vehicle = getCurrentVehicle()
        loadVehiclesForMechanic()
    }

    fun removeVehicleAndTrailers(vehicleId: Int) {
        vehicleDao.deleteVehicleAndTrailers(vehicleId)
        userManager.removeVehicle(vehicleId)
        loadVehicle()
    }

    /**
     * True only when dummyVehicleId is non-null and not -1; for example, null or -1 both give
     * false.
     */
    fun isDummyVehicleAvailable(): Boolean {
        getDummyVehicleId()?.let {
            if (it != -1) {
                return true
            }
        }
        return false
    }

    fun getDummyVehicleId(): Int? {
        return userManager.currentUser?.dummyVehicleId
    }

    fun isInNonVehicleMode(): Boolean {
        return this.vehicle?.isDummyVehicle ?: false
    }

    /**
     * Plain string comparison; a null vehicle or deviceType gives false.
     */
    fun isEldVehicle(): Boolean {
        return this.vehicle?.deviceType == "ELD"
    }

    fun removeTrailer(trailerId: Int) {
        trailerManager.removeTrailer(trailerId)
        loadVehicle()
    }

    fun addTrailer(trailer: Trailer) {
        trailerManager.saveTrailer(trailer)
        loadVehicle()
    }

    fun getHardwareType(): HardwareType? {
        return vehicle?.hardwareDeviceKey?.let {
            return HardwareType.get(it)
        }
    }

    fun saveMechanicVehicles(vehicleList: List<Vehicle>?) {
        vehicleList?.let { list ->
            list.forEach {
                vehicleDao.saveVehicle(VehicleEntity(it))
            }
        }
        loadVehiclesForMechanic()
    }

    private fun loadVehiclesForMechanic() {
        _mechanicVehicles = getCurrentMechanicVehicles()
    }

    /**
     * The isDummy != true test keeps rows whose isDummy is false or null.
     */
    private fun getCurrentMechanicVehicles(): ArrayList<Vehicle> {
        return ArrayList(vehicleDao.getMechanicVehicles()
            .filter { it.isDummy != true }
            .map { Vehicle(it) })
    }

    private fun getAllVehicles(): ArrayList<Vehicle> {
        return ArrayList(vehicleDao.getAllVehicles()
            .filter { it.isDummy != true }
            .map { Vehicle(it) })
    }

    fun removeVehicle(vehicleId: Int) {
        vehicleDao.deleteVehicleById(vehicleId)
        loadVehiclesForMechanic()
    }

    /**
     * The current vehicle keeps its row and only loses the mechanic flag; any other vehicle is
     * deleted outright.
     */
    fun removeMechanicVehicle(vehicleId: Int) {
        if (this.vehicle?.id == vehicleId) {
            vehicleDao.clearMechanicFlag(vehicleId)
        } else {
            vehicleDao.deleteVehicleById(vehicleId)
        }
        loadVehiclesForMechanic()
    }

    fun saveMechanicVehicle(vehicle: Vehicle?) {
        vehicle?.let {
            if (it.id != null) {
                vehicleDao.saveVehicle(VehicleEntity(it))
            }
        }
        loadVehiclesForMechanic()
    }

    /**
     * The entity is built from the cached vehicle, its isOutOfService is overwritten with status,
     * and then it is saved and both caches reloaded.
     */
    fun updateVehicleStatus(status: Boolean) {
        val vehicleEntity = VehicleEntity(this.vehicle).apply {
            this.isOutOfService = status
        }
        vehicleDao.saveVehicle(vehicleEntity)
        loadVehicle()
        loadVehiclesForMechanic()
    }

    /**
     * Each stored trailer is set true if its id is in trailerIds and false otherwise; for example,
     * ids [3] with trailers 3 and 5 gives 3 true and 5 false. A null array changes nothing, and
     * trailers with a null id are skipped.
     */
    fun updateTrailerStatus(trailerIds: Array<Int?>?) {
        trailerIds?.let {
            trailerManager.getAllTrailers()?.forEach { trailer ->
                trailer.id?.let { tId ->
                    if(it.contains(tId)) {
                        trailerManager.updateTrailerStatus(tId, true)
                    } else {
                        trailerManager.updateTrailerStatus(tId, false)
                    }
                }
            }
        }
    }

    /**
     * Both branches make the same DAO call, so result always receives the DAO's Int return,
     * whether or not the id is null; both caches are reloaded after it.
     */
    suspend fun updateVehicle(vehicle: Vehicle?, result:(Int) -> Unit) {
        vehicle?.id?.let { _ ->
            result(vehicleDao.updateVehicle(VehicleEntity(vehicle)))
        } ?: run {
            result(vehicleDao.updateVehicle(VehicleEntity(vehicle)))
        }

        loadVehicle()
        loadVehiclesForMechanic()
    }

    /**
     * Does nothing when the trailer or its id is null; the caches are reloaded only after an
     * update was made.
     */
    suspend fun updateTrailer(trailer: Trailer?, value: (Int) -> Unit) {
        trailer?.id?.let {
            trailerManager.updateTrailer(trailer, value)

            loadVehicle()
            loadVehiclesForMechanic()
        }
    }

    fun getDeviceType(): DeviceType? {
        vehicle?.deviceType?.let {
            return DeviceType.get(it)
        }
        return null
    }
}

/*
 * Registers Koin definitions that wire the position DAO into a data manager, which the shared
 * location manager combines with the border manager.
 */
package com.bellelin.eld.di

import com.bellelin.eldcore.database.ClutchDatabase
import com.bellelin.eldcore.database.dao.VehiclePositionDao
import com.bellelin.eldcore.eldmanager.location.LocationManager
import com.bellelin.eldcore.managers.BorderManager
import com.bellelin.eldcore.managers.VehiclePositionDataManager
import com.bellelin.eldcore.utils.CoordinatesHelper
import org.koin.dsl.module

val vehiclePositionModule = module {
    // One DAO is taken from the database and shared by all managers.
    single<VehiclePositionDao> { get<ClutchDatabase>().getVehiclePositionDao() }
    factory {
        VehiclePositionDataManager(
            vehiclePositionDao = get()
        )
    }
    factory { CoordinatesHelper(get()) }
    // Because this is a single, it keeps the one data manager it was built with, even though that
    // is a factory.
    single {
        LocationManager(
            vehiclePositionDataManager = get(),
            boarderManager = get()
        )
    }
    single { BorderManager() }
}

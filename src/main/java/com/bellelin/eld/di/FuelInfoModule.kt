/*
 * Registers the fuel-info view model with Koin and builds a fresh repository for each request from
 * three resolved dependencies.
 */
package com.bellelin.eld.di

import com.bellelin.eld.ui.fuelinfo.FuelInfoViewModel
import com.bellelin.eldcore.database.ClutchDatabase
import com.bellelin.eldcore.repositories.FuelInfoRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val fuelInfoModule = module {
    // One DAO, fetched once from the shared database.
    single {
        val database: ClutchDatabase = get()
        database.getFuelInfoDao()
    }
    factory { FuelInfoRepository(get(), get(), get()) }
    viewModel { FuelInfoViewModel(get()) }
}

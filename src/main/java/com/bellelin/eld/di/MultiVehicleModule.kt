/*
 * Registers a Koin module that provides VehicleRepository, built anew for each request, and
 * VehicleViewModel, both resolving their constructor arguments from the graph.
 */
package com.bellelin.eld.di

import com.bellelin.eld.ui.vehicle.VehicleViewModel
import com.bellelin.eldcore.repositories.VehicleRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val multiVehicleModule = module {
    factory { VehicleRepository(get(), get(), get()) }
    viewModel { VehicleViewModel(get()) }
}

/*
 * Koin module for adding vehicles: it registers an AddNewVehicleRepository, built from API
 * interface, user manager and vehicle manager, and its view model.
 */
package com.bellelin.eld.di

import com.bellelin.eld.ui.add_new_vehicle.AddNewVehicleViewModel
import com.bellelin.eldcore.repositories.AddNewVehicleRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val addNewVehicleModule = module {

    // Not cached; every injection point receives its own repository.
    factory {
        AddNewVehicleRepository(
            apiInterface = get(),
            userManager = get(),
            vehicleManager = get()
        )
    }

    // viewModel ties the instance to its owner's lifecycle; get() resolves by constructor
    // parameter type.
    viewModel {
        AddNewVehicleViewModel(
            get()
        )
    }
}

/*
 * Registers the change-vehicle screen's repository and view model, with the repository built from
 * the API interface, the vehicle and user managers, and the subscriptions manager.
 */
package com.bellelin.eld.di

import com.bellelin.eld.ui.changevehicle.ChangeVehicleViewModel
import com.bellelin.eldcore.managers.UserManager
import com.bellelin.eldcore.managers.VehicleManager
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.repositories.ChangeVehicleRepository
import com.bellelin.eldcore.subscriptions.SubscriptionsManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val changeVehicleModule = module {
    // Each get() resolves from other modules, and a missing definition fails only when this
    // factory first runs.
    factory {
        val apiInterface: ApiInterface = get()
        val vehicleManager: VehicleManager = get()
        val userManager: UserManager = get()
        val subscriptionsManager: SubscriptionsManager = get()
        ChangeVehicleRepository(apiInterface, vehicleManager, userManager, subscriptionsManager)
    }

    // Every view model created here receives a fresh repository from the factory above.
    viewModel {
        val repository = get<ChangeVehicleRepository>()
        ChangeVehicleViewModel(repository)
    }

}

/*
 * Koin wiring for the change-vehicle-detail screen: the view model definition asks the container
 * for a repository, which is built from the API interface and three managers registered elsewhere.
 */
package com.bellelin.eld.di

import com.bellelin.eld.ui.changevehicledetail.ChangeVehicleDetailViewModel
import com.bellelin.eldcore.managers.DriverInspectionManager
import com.bellelin.eldcore.managers.UserManager
import com.bellelin.eldcore.managers.VehicleManager
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.repositories.ChangeVehicleDetailRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val changeVehicleDetailModule = module {
    // A factory builds a new repository on every request, so each view model gets its own instance
    // rather than a shared one.
    factory {
        val apiInterface: ApiInterface = get()
        val vehicleManager: VehicleManager = get()
        val userManager: UserManager = get()
        val driverInspectionManager: DriverInspectionManager = get()

        ChangeVehicleDetailRepository(
            apiInterface,
            vehicleManager,
            userManager,
            driverInspectionManager
        )
    }

    // Koin keeps this view model for as long as its owner lives, so it is reused across
    // configuration changes.
    viewModel {
        val repository = get<ChangeVehicleDetailRepository>()
        ChangeVehicleDetailViewModel(repository)
    }

}

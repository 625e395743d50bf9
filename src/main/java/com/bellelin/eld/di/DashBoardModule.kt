package com.bellelin.eld.di

import com.bellelin.eld.ui.dashboard.DashboardViewModel
import com.bellelin.eld.ui.home.HomeViewModel
import com.bellelin.eldcore.repositories.ManageCoDriverRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val dashBoardModule = module {
    // Koin's viewModel ties each instance to its ViewModelStoreOwner, so it survives configuration
    // changes instead of being rebuilt.
    viewModel {
        HomeViewModel(
            vehicleManager = get(),
            settingsRepository = get(),
            coDriverRepo = get(),
            inspectionDVIRRepo = get(),
            documentsListingRepository = get(),
            appConfiguration = get(),
            settingsManager = get(),
        )
    }
    // factory builds a new ManageCoDriverRepository on every get(), so its users never share one
    // instance or its state.
    factory {
        ManageCoDriverRepository(
            vehicleManager = get(),
            apiInterface = get()
        )
    }
    viewModel {
        DashboardViewModel(
            vehicleManager = get(),
            userManager = get(),
            settingsManager = get(),
            coDriverRepo = get(),
            violationChecker = get(),
            appConfiguration = get(),
            logEditRepository = get(),
            subscriptionsManager = get(),
        )
    }
}

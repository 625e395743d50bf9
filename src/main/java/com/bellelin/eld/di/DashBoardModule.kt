/*
 * Registers Koin definitions for the home and dashboard screens. Both view models receive a
 * ManageCoDriverRepository from the factory below, and every other argument is resolved by type
 * with get().
 */
package com.bellelin.eld.di

import com.bellelin.eld.ui.dashboard.DashboardViewModel
import com.bellelin.eld.ui.home.HomeViewModel
import com.bellelin.eldcore.repositories.ManageCoDriverRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val dashBoardModule = module {
    // The viewModel definition ties each instance to the lifecycle of the Android component that
    // requests it.
    viewModel {
        HomeViewModel(
            vehicleManager = get(),
            settingsRepository = get(),
            manageCoDriverRepository = get(),
            inspectionDVIRRepository = get(),
            documentsListingRepository = get(),
            appConfig = get(),
            settingsManager = get(),
        )
    }
    // A factory builds a new repository on each resolution, so the two view models never share one
    // instance.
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
            manageCoDriverRepository = get(),
            violationChecker = get(),
            appConfig = get(),
            logEditRepo = get(),
            subscriptionsManager = get(),
        )
    }
}

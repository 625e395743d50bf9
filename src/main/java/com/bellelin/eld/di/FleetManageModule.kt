/*
 * Registers the driver-list and logs-list view models with Koin; each repository is a factory, so
 * every view model creation gets a fresh repository.
 */
package com.bellelin.eld.di

import com.bellelin.eld.ui.fleetmanager.fleetmanager_logs_list.LogsListViewModel
import com.bellelin.eld.ui.fleetmanager.fleetmanger_driver_list.DriverListViewModel
import com.bellelin.eldcore.repositories.DriverListRepository
import com.bellelin.eldcore.repositories.LogsListRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val fleetManagerModule = module {
    factory { DriverListRepository(get()) }
    viewModel { DriverListViewModel(get()) }

    // Koin resolves both arguments by type.
    factory { LogsListRepository(get(), get()) }
    viewModel { LogsListViewModel(get()) }
}

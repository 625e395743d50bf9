package com.bellelin.eld.di

import com.bellelin.eld.ui.send_logs.SendLogsViewModel
import com.bellelin.eldcore.repositories.RoadSideInspectionRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Dependency injection module for the Send Logs feature.
 * Provides [RoadSideInspectionRepository] and [SendLogsViewModel] using Koin.
 */
val sendLogsModule = module {
    // Provide RoadSideInspectionRepository, which depends on ApiInterface
    factory { RoadSideInspectionRepository(get()) }

    // Provide SendLogsViewModel, which depends on the Repository
    viewModel { SendLogsViewModel(get()) }
}

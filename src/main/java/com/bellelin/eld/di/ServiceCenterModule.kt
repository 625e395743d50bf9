package com.bellelin.eld.di

import com.bellelin.eld.ui.dvir.servicecenter.ChangeServiceCenterViewModel
import com.bellelin.eldcore.repositories.ChangeServiceCenterRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Dependency injection module for the ChangeServiceCenter feature.
 * Provides [ChangeServiceCenterRepository] and [ChangeServiceCenterViewModel] using Koin.
 */
val serviceCenterModule = module {
    // Provide ChangeServiceCenterRepository, which depends on ApiInterface
    factory { ChangeServiceCenterRepository(get()) }

    // Provide ChangeServiceCenterViewModel, which depends on the Repository
    viewModel { ChangeServiceCenterViewModel(get()) }
}

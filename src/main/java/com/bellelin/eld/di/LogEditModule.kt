/*
 * Koin definitions that wire the LogEdit view model to a repository built from VehicleManager.
 */
package com.bellelin.eld.di

import com.bellelin.eld.ui.log_edit.LogEditViewModel
import com.bellelin.eldcore.managers.VehicleManager
import com.bellelin.eldcore.repositories.LogEditRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val logEditModule = module {
    factory { LogEditRepository(get<VehicleManager>()) }
    // viewModel keeps one instance per owning ViewModelStore, and its single argument is resolved
    // by type.
    viewModel { LogEditViewModel(get()) }
}

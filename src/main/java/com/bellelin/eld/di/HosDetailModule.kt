/*
 * Koin definitions for the HosDetail screen's repository and view model.
 */
package com.bellelin.eld.di

import com.bellelin.eld.ui.hosdetail.HosDetailViewModel
import com.bellelin.eldcore.managers.SettingsManager
import com.bellelin.eldcore.repositories.HosDetailRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val hosDetailModule = module {
    factory { HosDetailRepository(get<SettingsManager>()) }
    // Each get() resolves by the constructor's parameter type, so resolution fails if any of the
    // three types has no definition in the loaded modules.
    viewModel { HosDetailViewModel(get(), get(), get()) }
}

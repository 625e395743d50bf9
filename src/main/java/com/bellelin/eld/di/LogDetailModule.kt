/*
 * Koin definitions that build the LogDetail repository from the settings and company managers,
 * plus its view model.
 */
package com.bellelin.eld.di

import com.bellelin.eld.ui.log_detail.LogDetailViewModel
import com.bellelin.eldcore.managers.CompanyManager
import com.bellelin.eldcore.managers.SettingsManager
import com.bellelin.eldcore.repositories.LogDetailRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val logDetailModule = module {
    // factory builds a new repository on every request instead of sharing one.
    factory { LogDetailRepository(get<SettingsManager>(), get<CompanyManager>()) }
    viewModel { LogDetailViewModel(get()) }
}

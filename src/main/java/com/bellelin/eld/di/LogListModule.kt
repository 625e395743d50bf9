/*
 * Koin bindings for the log list screen: a repository built from the settings manager, handed to
 * the list view model.
 */
package com.bellelin.eld.di

import com.bellelin.eld.ui.log_list.LogListViewModel
import com.bellelin.eldcore.managers.SettingsManager
import com.bellelin.eldcore.repositories.LogListRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val loglistModule = module {

    // Repository
    factory {
        // New repository per request.
        LogListRepository(get<SettingsManager>())

    }

    // ViewModels
    viewModel {
        LogListViewModel(get<LogListRepository>())
    }
}

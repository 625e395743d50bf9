/*
 * Koin bindings for the log history screen, wiring settings and document managers into a
 * repository that feeds its view model.
 */
package com.bellelin.eld.di

import com.bellelin.eld.ui.log_history.LogHistoryViewModel
import com.bellelin.eldcore.eldmanager.dailylog.DocumentManager
import com.bellelin.eldcore.managers.SettingsManager
import com.bellelin.eldcore.repositories.LogHistoryListRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val logHistoryModule = module {

    // factory: each injection gets a new repository.
    factory {
        LogHistoryListRepository(get<SettingsManager>(), get<DocumentManager>())
    }

    viewModel {
        LogHistoryViewModel(get<LogHistoryListRepository>())
    }

}

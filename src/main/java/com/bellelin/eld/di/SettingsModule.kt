/*
 * Registers in Koin the settings repository and the settings screen's view model.
 */
package com.bellelin.eld.di

import com.bellelin.eld.ui.settings.SettingsViewModel
import com.bellelin.eldcore.eldmanager.SDKManager
import com.bellelin.eldcore.managers.SettingsManager
import com.bellelin.eldcore.managers.UserManager
import com.bellelin.eldcore.managers.VehicleManager
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.repositories.SettingsRepository
import com.bellelin.eldcore.subscriptions.SubscriptionsManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val settingsModule = module {
    // HomeViewModel (dashBoardModule) takes this repository too.
    factory {
        // Each get resolves from the loaded Koin modules; a type that no loaded module defines
        // makes the first build of the repository fail.
        SettingsRepository(
            get<ApiInterface>(),
            get<UserManager>(),
            get<VehicleManager>(),
            get<SettingsManager>(),
            get<SubscriptionsManager>(),
            get<SDKManager>()
        )
    }
    // The view model receives a newly built repository, since the factory makes one per
    // resolution.
    viewModel { SettingsViewModel(get<SettingsRepository>()) }
}

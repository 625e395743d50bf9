/*
 * Declares Koin bindings for role selection: a factory builds a RoleSelectionRepository from seven
 * resolved dependencies, and the view model definition combines one such repository with the app
 * and subscriptions manager. Every type looked up with get() must be registered in a loaded
 * module.
 */
package com.bellelin.eld.di

import android.app.Application
import com.bellelin.eld.ClutchApp
import com.bellelin.eld.ui.role_selection.RoleSelectionViewModel
import com.bellelin.eldcore.managers.CompanyManager
import com.bellelin.eldcore.managers.SettingsManager
import com.bellelin.eldcore.managers.UserManager
import com.bellelin.eldcore.managers.VehicleManager
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.repositories.RoleSelectionRepository
import com.bellelin.eldcore.subscriptions.SubscriptionsManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

var roleSelectionModule: Module = module {
    // A factory rather than a single, so each resolution builds a new repository.
    factory {
        val vehicleManager: VehicleManager = get()
        val userManager: UserManager = get()
        val companyManager: CompanyManager = get()
        val settingsManager: SettingsManager = get()
        val preferenceHelper: PreferenceHelper = get()
        val application: Application = get()
        val subscriptionsManager: SubscriptionsManager = get()
        // Arguments follow the constructor's positional order, which differs from the lookup order
        // above.
        RoleSelectionRepository(
            userManager,
            companyManager,
            vehicleManager,
            settingsManager,
            preferenceHelper,
            subscriptionsManager,
            application
        )
    }

    viewModel {
        val app: ClutchApp = get<ClutchApp>()
        val manager: SubscriptionsManager = get<SubscriptionsManager>()
        // Resolved through the factory above, so each view model gets its own repository.
        val repository: RoleSelectionRepository = get<RoleSelectionRepository>()
        RoleSelectionViewModel(app, manager, repository)
    }
}

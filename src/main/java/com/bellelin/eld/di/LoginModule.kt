/*
 * Koin bindings for the login screen: a factory builds the login repository from twelve
 * dependencies resolved elsewhere in the graph, and the login view model receives it, so each view
 * model creation gets its own repository.
 */
package com.bellelin.eld.di

import android.app.Application
import com.bellelin.eld.ui.login.LoginViewModel
import com.bellelin.eldcore.database.ClutchDatabase
import com.bellelin.eldcore.enterprisefeature.EnterpriseFeatureManager
import com.bellelin.eldcore.managers.CompanyManager
import com.bellelin.eldcore.managers.SettingsManager
import com.bellelin.eldcore.managers.StorageApiManager
import com.bellelin.eldcore.managers.UserManager
import com.bellelin.eldcore.managers.VehicleManager
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.repositories.LoginRepository
import com.bellelin.eldcore.subscriptions.SubscriptionsManager
import com.squareup.picasso.OkHttp3Downloader
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val loginModule = module {

    factory {

        // Argument order must match the repository constructor; each get resolves by type, so a
        // binding missing from other modules fails when this factory first runs.
        LoginRepository(
            get<ApiInterface>(),
            get<UserManager>(),
            get<CompanyManager>(),
            get<VehicleManager>(),
            get<SettingsManager>(),
            get<SubscriptionsManager>(),
            get<PreferenceHelper>(),
            get<Application>(),
            get<OkHttp3Downloader>(),
            get<ClutchDatabase>(),
            get<EnterpriseFeatureManager>(),
            get<StorageApiManager>()
        )
    }

    // ViewModels
    viewModel {
        LoginViewModel(get<LoginRepository>())
    }
}

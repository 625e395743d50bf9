/*
 * Registers with Koin the splash screen's graph: two configuration singletons, a per-request
 * repository, and a ViewModel wired from them.
 */
package com.bellelin.eld.di

import com.bellelin.eld.config.AppConfiguration
import com.bellelin.eld.config.MoreConfiguration
import com.bellelin.eld.ui.splash.SplashViewModel
import com.bellelin.eldcore.enterprisefeature.EnterpriseFeatureManager
import com.bellelin.eldcore.managers.UserManager
import com.bellelin.eldcore.managers.VehicleManager
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.repositories.SplashRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val splashModule = module {
	single { AppConfiguration() }
	single { MoreConfiguration() }
	factory { SplashRepository(get<ApiInterface>()) }
	// Lives as long as its owning screen; every get resolves when the ViewModel is created,
	// failing if that type has no loaded definition.
	viewModel {
		SplashViewModel(
			get<SplashRepository>(),
			get<VehicleManager>(),
			get<UserManager>(),
			get<AppConfiguration>(),
			get<EnterpriseFeatureManager>()
		)
	}
}

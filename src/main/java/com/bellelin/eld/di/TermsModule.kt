/*
 * Registers with Koin the terms-and-conditions screen's graph: a repository rebuilt on each
 * request, and a ViewModel that receives it.
 */
package com.bellelin.eld.di

import com.bellelin.eld.ui.termsandconditions.TermsAndConditionsViewModel
import com.bellelin.eldcore.managers.UserManager
import com.bellelin.eldcore.managers.VehicleManager
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.repositories.TermsAndConditionsRepository
import com.bellelin.eldcore.subscriptions.SubscriptionsManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val termsModule = module {
	// A new repository per resolution; the SubscriptionsManager it receives is the container-wide
	// single instance.
	factory {
		TermsAndConditionsRepository(
			get<ApiInterface>(),
			get<UserManager>(),
			get<VehicleManager>(),
			get<SubscriptionsManager>()
		)
	}

	viewModel { TermsAndConditionsViewModel(get<TermsAndConditionsRepository>()) }
}

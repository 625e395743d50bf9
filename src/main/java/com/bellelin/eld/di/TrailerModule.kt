/*
 * Registers in Koin the trailer repository, built from the API, user and vehicle managers, and the
 * trailer screen's view model that uses it.
 */
package com.bellelin.eld.di

import com.bellelin.eld.ui.trailer.TrailerViewModel
import com.bellelin.eldcore.managers.UserManager
import com.bellelin.eldcore.managers.VehicleManager
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.repositories.TrailerRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val trailerModule = module {
    factory { TrailerRepository(get<ApiInterface>(), get<UserManager>(), get<VehicleManager>()) }
    viewModel { TrailerViewModel(get<TrailerRepository>()) }
}

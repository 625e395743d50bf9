/*
 * Tells Koin how to build the driver profile view model and the profile repository it depends on,
 * with all arguments looked up by type.
 */
package com.bellelin.eld.di

import com.bellelin.eld.config.AppConfiguration
import com.bellelin.eld.ui.profile.DriverProfileViewModel
import com.bellelin.eldcore.managers.TrailerManager
import com.bellelin.eldcore.managers.UserManager
import com.bellelin.eldcore.managers.VehicleManager
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.repositories.ProfileRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val driverProfileModule = module {
  // A new repository is created on each lookup, so nothing is kept in it between view models.
  factory {
    ProfileRepository(get<ApiInterface>(), get<VehicleManager>(), get<TrailerManager>())
  }
  // The vehicle manager is passed both here and to the repository.
  viewModel {
    DriverProfileViewModel(get<VehicleManager>(), get<UserManager>(), get<AppConfiguration>(),
        get<ProfileRepository>()
    )
  }
}

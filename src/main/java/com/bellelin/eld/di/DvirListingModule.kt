/*
 * Registers in Koin how the DVIR listing, review listing and driver inspection screens get their
 * view models and the repository behind the listing.
 */
package com.bellelin.eld.di

import com.bellelin.eld.config.AppConfiguration
import com.bellelin.eld.ui.home_dvir_only_driver.driver_inspection.DriverInspectionViewModel
import com.bellelin.eld.ui.home_dvir_only_driver.dvir_list_for_review.DvirReviewListingViewModel
import com.bellelin.eld.ui.home_dvir_only_driver.dvir_listing.DvirListingViewModel
import com.bellelin.eldcore.managers.DriverInspectionManager
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.repositories.DvirListingRepository
import com.bellelin.eldcore.repositories.WorkOrderRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val dvirListingModule = module {
    // A factory builds a new repository on every resolution, so each DvirListingViewModel gets its
    // own.
    factory { DvirListingRepository(get<ApiInterface>(), get<DriverInspectionManager>()) }
    // Koin keeps viewModel definitions per ViewModelStoreOwner, so a screen gets the same instance
    // back across configuration changes.
    viewModel { DvirListingViewModel(get<AppConfiguration>(), get<DvirListingRepository>()) }
    // WorkOrderRepository comes from workOrderModule.
    viewModel { DvirReviewListingViewModel(get<WorkOrderRepository>()) }
    viewModel { DriverInspectionViewModel(get<WorkOrderRepository>()) }
}

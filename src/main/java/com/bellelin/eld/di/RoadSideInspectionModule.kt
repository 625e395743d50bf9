/*
 * Koin module supplying the roadside inspection view model, whose four constructor arguments are
 * resolved by type from the Koin container.
 */
package com.bellelin.eld.di

import com.bellelin.eld.ui.roadside_inspection.RoadSideInspectionViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val roadSideInspectionModule = module {

    viewModel { RoadSideInspectionViewModel(get(), get(), get(), get()) }

}

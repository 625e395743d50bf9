/*
 * Declares a Koin module that supplies ManageCoDriverViewModel, taking its one constructor
 * argument from the Koin graph.
 */
package com.bellelin.eld.di

import com.bellelin.eld.ui.manage_co_drivers.ManageCoDriverViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val manageCoDriverModule = module {
    viewModel { ManageCoDriverViewModel(get()) }
}

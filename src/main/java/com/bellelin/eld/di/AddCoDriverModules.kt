/*
 * Koin module for adding co-drivers: it registers an AddCoDriverRepository built from the API
 * interface and user manager, plus the screen's view model.
 */
package com.bellelin.eld.di

import com.bellelin.eld.ui.add_co_drivers.AddCoDriverViewModel
import com.bellelin.eldcore.repositories.AddCoDriverRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val addCoDriverModule = module {
    // With factory, each resolution builds a new repository instead of sharing one.
    factory {
        AddCoDriverRepository(
            apiInterface = get(),
            userManager = get()
        )
    }
    viewModel {
        AddCoDriverViewModel(
            get()
        )
    }
}

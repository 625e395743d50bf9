/*
 * Koin wiring for the change-trailer and add-trailer screens; each repository is rebuilt on every
 * lookup rather than shared.
 */
package com.bellelin.eld.di

import com.bellelin.eld.ui.changetrailer.ChangeTrailerViewModel
import com.bellelin.eld.ui.trailer.AddTrailerViewModel
import com.bellelin.eldcore.repositories.AddTrailerRepository
import com.bellelin.eldcore.repositories.ChangeTrailerRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val changeTrailerModule = module {
    factory { ChangeTrailerRepository(get(), get()) }
    viewModel { ChangeTrailerViewModel(get(), get()) }
}
val addNewTrailerModule = module {
    // Each of its three constructor arguments is resolved by type from the Koin modules that are
    // loaded.
    factory { AddTrailerRepository(get(),get(), get()) }
    viewModel { AddTrailerViewModel(get()) }
}

/*
 * Declares two Koin modules. One supplies MoreItemViewModel, which takes no dependencies. The
 * other builds MoreRepository and MoreViewModel from arguments resolved out of the Koin graph.
 */
package com.bellelin.eld.di

import com.bellelin.eld.ui.more.MoreViewModel
import com.bellelin.eld.ui.moreitem.MoreItemViewModel
import com.bellelin.eldcore.repositories.MoreRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val moreItemModule = module {
    // Because this view model is constructed with no arguments, it needs nothing else to be
    // registered.
    viewModel { MoreItemViewModel() }
}

/**
 * factory creates a new MoreRepository each time one is requested, rather than sharing a single
 * instance.
 */
val moreModule = module {
    // Provide MoreRepository
    factory { MoreRepository(get(), get(), get()) }

    // Provide MoreViewModel with its dependencies
    viewModel { MoreViewModel(get(), get(), get(), get(), get(), get()) }
}

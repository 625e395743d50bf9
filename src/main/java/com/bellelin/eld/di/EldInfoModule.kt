/*
 * Registers a Koin factory for EldInfoViewModel, resolving its three constructor arguments by
 * type.
 */
package com.bellelin.eld.di

import com.bellelin.eld.ui.eld_info.EldInfoViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val eldInfoModule = module {
    viewModel { EldInfoViewModel(get(), get(), get()) }
}

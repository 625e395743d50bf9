/*
 * Koin wiring for the change-password screen: each view model gets a freshly built repository,
 * with its argument resolved by type.
 */
package com.bellelin.eld.di

import com.bellelin.eld.ui.change_password.ChangePasswordViewModel
import com.bellelin.eldcore.repositories.ChangePasswordRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val changePasswordModule = module {
    factory { ChangePasswordRepository(get()) }
    viewModel { ChangePasswordViewModel(get()) }
}

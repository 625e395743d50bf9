/*
 * Koin module for password reset: each injection gets a new repository, and the view model
 * receives one constructor argument resolved by type.
 */
package com.bellelin.eld.di

import com.bellelin.eld.ui.resetpassword.ResetPasswordViewModel
import com.bellelin.eldcore.repositories.ResetPasswordRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val resetPasswordModule = module {

    factory { ResetPasswordRepository(get()) }

    viewModel { ResetPasswordViewModel(get()) }

}

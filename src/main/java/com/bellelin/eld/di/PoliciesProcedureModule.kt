/*
 * Koin module registering the policies-and-procedures repository, created anew on each injection,
 * and its view model; each get() argument is resolved by type from the container.
 */
package com.bellelin.eld.di

import com.bellelin.eld.ui.policies.PoliciesProcedureViewModel
import com.bellelin.eldcore.repositories.PoliciesProceduresRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val policiesProcedureModule = module {

    factory { PoliciesProceduresRepository(get(), get(), get()) }

    viewModel { PoliciesProcedureViewModel(get()) }

}

/*
 * Koin wiring for accidents: the database yields the DAO, the manager wraps it, the repository
 * joins the API and manager, and the view model takes the repository plus vehicle and company
 * managers.
 */
package com.bellelin.eld.di

import com.bellelin.eld.ui.accidents.AccidentsViewModel
import com.bellelin.eldcore.database.ClutchDatabase
import com.bellelin.eldcore.database.dao.AccidentDao
import com.bellelin.eldcore.managers.AccidentManager
import com.bellelin.eldcore.managers.CompanyManager
import com.bellelin.eldcore.managers.VehicleManager
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.repositories.AccidentsRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val accidentModule = module {
    // A new repository is built per request; the DAO and manager below are shared singletons.
    factory {
        AccidentsRepository(get<ApiInterface>(), accidentManager = get<AccidentManager>())
    }

    single { get<ClutchDatabase>().getAccidentDao() }

    single { AccidentManager(get<AccidentDao>()) }

    viewModel {
        AccidentsViewModel(get<VehicleManager>(), get<CompanyManager>(), get<AccidentsRepository>())
    }
}

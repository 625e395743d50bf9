/*
 * Tells Koin how to build the chart data view model and its repository, resolving each constructor
 * argument by type.
 */
package com.bellelin.eld.di

import android.app.Application
import com.bellelin.eld.ui.chart.ChartDataViewModel
import com.bellelin.eldcore.managers.SettingsManager
import com.bellelin.eldcore.managers.UserManager
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.repositories.ChartDataRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val editChartModule = module {

  // This lookup needs the Application instance to be registered with Koin, or creation fails.
  factory {
    ChartDataRepository(get<UserManager>(), get<SettingsManager>(), get<Application>(),
        get<ApiInterface>()
    )
  }

  // Koin ties this view model to its owner's lifecycle.
  viewModel {
    ChartDataViewModel(get<ChartDataRepository>())
  }

}

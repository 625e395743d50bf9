/*
 * Registers the chart view model with Koin, which needs no injected dependencies.
 */
package com.bellelin.eld.di

import com.bellelin.eld.ui.ud_log_detail.UdLogChartViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val udChartModule = module {
    viewModel<UdLogChartViewModel> { UdLogChartViewModel() }
}

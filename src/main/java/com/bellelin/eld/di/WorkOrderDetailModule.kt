/*
 * Registers Koin definitions for the work order detail screen: a repository built from the work
 * order manager, API and feature manager, injected into its view model with the app configuration.
 */
package com.bellelin.eld.di

import com.bellelin.eld.config.AppConfiguration
import com.bellelin.eld.ui.work_order_detail.WorkOrderDetailViewModel
import com.bellelin.eldcore.enterprisefeature.EnterpriseFeatureManager
import com.bellelin.eldcore.managers.WorkOrderManager
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.repositories.WorkOrderDetailRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val workOrderDetailModule = module {
    // As a factory, each resolution, including each view model creation, builds a new repository.
    factory {
        WorkOrderDetailRepository(
            workOrderManager = get<WorkOrderManager>(),
            apiInterface = get<ApiInterface>(),
            enterpriseFeatureManager = get<EnterpriseFeatureManager>()
        )
    }

    viewModel {
        WorkOrderDetailViewModel(
            repository = get(),
            appConfiguration = get<AppConfiguration>()
        )
    }
}

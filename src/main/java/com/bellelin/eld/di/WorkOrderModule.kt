/*
 * Registers the work-order dependencies with Koin. The DAO from ClutchDatabase feeds a
 * WorkOrderManager, which is combined with ApiInterface into a WorkOrderRepository that is handed
 * to three screen view models.
 */
package com.bellelin.eld.di

import com.bellelin.eld.ui.home_mechanic.new_work_order.NewWorkOrderViewModel
import com.bellelin.eld.ui.home_mechanic.scheduled_work_order.ScheduledWorkOrderViewModel
import com.bellelin.eld.ui.work_order_history.WorkOrderHistoryViewModel
import com.bellelin.eldcore.database.ClutchDatabase
import com.bellelin.eldcore.database.dao.WorkOrderDao
import com.bellelin.eldcore.eldmanager.dailylog.DocumentApiManager
import com.bellelin.eldcore.managers.WorkOrderManager
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.repositories.WorkOrderRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val workOrderModule = module {
    // A factory builds a new repository on every resolution, so each view model gets its own
    // repository while sharing the single WorkOrderManager.
    factory { get<ApiInterface>().let { ai -> get<WorkOrderManager>().let { manager -> WorkOrderRepository(ai, manager) } } }
    single { get<ClutchDatabase>().getWorkOrderDao() }
    // Koin resolves definitions lazily, so defining this after the repository factory still works.
    single { get<WorkOrderDao>().let { dao -> get<DocumentApiManager>().let { apiManager -> WorkOrderManager(dao, apiManager) } } }
    viewModel { get<WorkOrderRepository>().let { repository -> NewWorkOrderViewModel(repository) } }
    viewModel { get<WorkOrderRepository>().let { repository -> ScheduledWorkOrderViewModel(repository) } }
    viewModel { get<WorkOrderRepository>().let { repository -> WorkOrderHistoryViewModel(repository) } }
}

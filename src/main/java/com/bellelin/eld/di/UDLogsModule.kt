/*
 * Registers the unidentified-log components with Koin. The two DAOs and the UDLogManager are
 * singletons, while the list repository is rebuilt on every request. The view model gets a
 * repository through that factory, so each view model holds its own repository instance. Koin runs
 * each definition block only when that type is first requested.
 */
package com.bellelin.eld.di

import com.bellelin.eld.config.AppConfiguration
import com.bellelin.eld.ui.ud_log_list.UdLogListViewModel
import com.bellelin.eldcore.database.ClutchDatabase
import com.bellelin.eldcore.database.dao.EldBatchDataDao
import com.bellelin.eldcore.database.dao.UnidentifiedLogDao
import com.bellelin.eldcore.eldmanager.common.EldPrefHelper
import com.bellelin.eldcore.eldmanager.dailylog.DailyLogManager
import com.bellelin.eldcore.eldmanager.location.LocationManager
import com.bellelin.eldcore.eldmanager.unidentifiedlog.UDLogManager
import com.bellelin.eldcore.managers.DailyLogDataManager
import com.bellelin.eldcore.managers.SettingsManager
import com.bellelin.eldcore.managers.UserManager
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.repositories.UdLogListRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val unidentifiedLogsModule = module {
    // Both DAOs come from the shared ClutchDatabase instance, and as singletons every consumer
    // receives the same DAO object.
    single<UnidentifiedLogDao> { get<ClutchDatabase>().getUDLogDao() }
    single<EldBatchDataDao> { get<ClutchDatabase>().getEldBatchDataDao() }
    single<UDLogManager> {
        // Dependencies are resolved in this order before the constructor call
        val eldBatchDataDao = get<EldBatchDataDao>()
        val apiInterface = get<ApiInterface>()
        // The accept/reject flag is false when appFeatures is null or its udEventUserAcceptReject
        // value is null.
        UDLogManager(
            eldBatchDataDao,
            get<UnidentifiedLogDao>(),
            get<EldPrefHelper>(),
            apiInterface,
            get<LocationManager>(),
            get<AppConfiguration>().appFeatures?.udEventUserAcceptReject ?: false,
            get<DailyLogManager>(),
            get<DailyLogDataManager>()
        )
    }
    // Declared as a factory, so each get call constructs a new UdLogListRepository.
    factory<UdLogListRepository> {
        UdLogListRepository(
            get<ApiInterface>()
        )
    }
    // The viewModel definition ties the instance to its ViewModelStore owner, so it survives
    // configuration changes.
    viewModel<UdLogListViewModel> {
        UdLogListViewModel(
            get<UdLogListRepository>(),
            get<AppConfiguration>(),
            get<UserManager>(),
            get<SettingsManager>()
        )
    }
}

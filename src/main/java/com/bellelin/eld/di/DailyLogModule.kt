/*
 * Registers Koin singletons for daily logs: the first module turns the shared ClutchDatabase into
 * six DAOs and a DailyLogDataManager built on them, and the second combines that data manager with
 * the API client, preferences and location into a DailyLogManager.
 */
package com.bellelin.eld.di

import com.bellelin.eldcore.database.ClutchDatabase
import com.bellelin.eldcore.database.dao.DailyLogDao
import com.bellelin.eldcore.database.dao.DailyLogEditedEventsDao
import com.bellelin.eldcore.database.dao.DailyLogEntryDao
import com.bellelin.eldcore.database.dao.DailyLogHistoryDao
import com.bellelin.eldcore.database.dao.DailyLogNoteDao
import com.bellelin.eldcore.database.dao.DailyLogValueDao
import com.bellelin.eldcore.eldmanager.dailylog.DailyLogApiManager
import com.bellelin.eldcore.eldmanager.dailylog.DailyLogManager
import com.bellelin.eldcore.eldmanager.location.LocationManager
import com.bellelin.eldcore.managers.DailyLogDataManager
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.preferences.PreferenceHelper
import org.koin.dsl.module

val dailyLogDBModule = module {
    // Each single is built once per Koin container on first request, so ClutchDatabase and
    // PreferenceHelper must be resolvable by the time these are first injected.
    single<DailyLogDao> { get<ClutchDatabase>().getDailyLogDao() }
    single<DailyLogEntryDao> { get<ClutchDatabase>().getDailyLogEntryDao() }
    single<DailyLogValueDao> { get<ClutchDatabase>().getDailyLogValueDao() }
    single<DailyLogNoteDao> { get<ClutchDatabase>().getDailyLogNoteDao() }
    single<DailyLogHistoryDao> { get<ClutchDatabase>().getDailyLogHistoryDao() }
    single<DailyLogEditedEventsDao> { get<ClutchDatabase>().getDailyLogEditedEvents() }

    single<DailyLogDataManager> {
        DailyLogDataManager(
            get<DailyLogDao>(),
            get<DailyLogEntryDao>(),
            get<DailyLogValueDao>(),
            get<DailyLogNoteDao>(),
            get<DailyLogHistoryDao>(),
            get<DailyLogEditedEventsDao>(),
            get<PreferenceHelper>()
        )
    }
}

val dailyLogManagerModule = module {
    // Registers the EldPrefHelper object itself instead of constructing an instance, and its key
    // type is inferred from that expression.
    single { com.bellelin.eldcore.eldmanager.common.EldPrefHelper }
    single<DailyLogApiManager> { DailyLogApiManager(get<ApiInterface>()) }
    // Resolves DailyLogDataManager from dailyLogDBModule, so both modules must be loaded into the
    // same container.
    single<DailyLogManager> { DailyLogManager(get<DailyLogDataManager>(), get<DailyLogApiManager>(), get<com.bellelin.eldcore.eldmanager.common.EldPrefHelper>(), get<LocationManager>()) }
}

package com.bellelin.eld.di

import com.bellelin.eldcore.eldmanager.SDKManager
import com.bellelin.eldcore.eldmanager.dailylog.SignDailyLogs
import com.bellelin.eldcore.eldmanager.malfunction.MalfunctionAnalyzer
import com.bellelin.eldcore.eldmanager.malfunction.MalfunctionLog
import com.bellelin.eldcore.eldmanager.violations.ViolationChecker
import org.koin.dsl.module

/**
 * Each get() is resolved by parameter type, so every constructor type needs a definition in a
 * loaded module.
 */
val sdkManagerModule = module {
    single {
        SDKManager(
            dailyLogManager = get(),
            documentManager = get(),
            preferenceHelper = get(),
            signDailyLogs = get(),
            udLogManager = get(),
            malfunctionAnalyzer = get(),
            violationChecker = get(),
            vehiclePositionDataManager = get(),
            apiInterface = get(),
            coordinatesHelper = get(),
            activitySyncManager = get()
        )
    }

    // A single, so SDKManager and every MalfunctionAnalyzer share one ViolationChecker.
    single {
        ViolationChecker(
            apiInterface = get(),
            driverInspectionDataManager = get(),
            subscriptionsManager = get()
        )
    }

    // A factory builds a new analyzer per get(), but SDKManager is a single and keeps the one it
    // got when created.
    factory {
        MalfunctionAnalyzer(
            apiInterface = get(),
            malfunctionManager = get(),
            malfunctionLog = get(),
            vehicleManager = get(),
            preferenceHelper = get(),
            violationChecker = get()
        )
    }

    factory {
        MalfunctionLog(
            vehicleManager = get(),
            preferenceHelper = get()
        )
    }

    factory {
        SignDailyLogs(
            dailyLogManager = get(),
            dailyLogApiManager = get()
        )
    }
}

/*
 * Registers the SDK managers in a Koin module, resolving each constructor argument by type with
 * get(). Every required type must be registered in a loaded module, or creating the object fails.
 */
package com.bellelin.eld.di

import com.bellelin.eldcore.eldmanager.SDKManager
import com.bellelin.eldcore.eldmanager.dailylog.SignDailyLogs
import com.bellelin.eldcore.eldmanager.malfunction.MalfunctionAnalyzer
import com.bellelin.eldcore.eldmanager.malfunction.MalfunctionLog
import com.bellelin.eldcore.eldmanager.violations.ViolationChecker
import org.koin.dsl.module

val sdkManagerModule = module {
    // Single: the one SDKManager keeps the SignDailyLogs and MalfunctionAnalyzer it was built
    // with.
    single {
        SDKManager(
            dailyLogManager = get(),
            documentManager = get(),
            prefHelper = get(),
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

    // Shared instance: SDKManager and every MalfunctionAnalyzer receive this same
    // ViolationChecker.
    single {
        ViolationChecker(
            apiInterface = get(),
            inspectionDataManager = get(),
            subscriptionsManager = get()
        )
    }

    // Factory: each injection builds a new analyzer with a new MalfunctionLog but the shared
    // ViolationChecker.
    factory {
        MalfunctionAnalyzer(
            apiInterface = get(),
            eldMalfunctionManager = get(),
            malFunctionLog = get(),
            vehicleManager = get(),
            eldPref = get(),
            violationChecker = get()
        )
    }

    factory {
        MalfunctionLog(
            vehicleManager = get(),
            eldPref = get()
        )
    }

    factory {
        SignDailyLogs(
            dailyLogManager = get(),
            dailyLogApiManager = get()
        )
    }
}

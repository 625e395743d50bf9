/*
 * Koin modules that wire the driver inspection (DVIR) display and edit screens. Each layer feeds
 * the next: the inspection DAO goes into DriverInspectionDataManager, that goes into the singleton
 * DriverInspectionManager, that goes into the per-request repositories, and those go into the view
 * models. Koin resolves each get() only when an instance is first built, so every module supplying
 * these types must be loaded together or creation fails at runtime.
 */
package com.bellelin.eld.di

import android.content.Context
import com.bellelin.eld.config.AppConfiguration
import com.bellelin.eld.ui.dvir.dvir_display.InspectionDVIRViewModel
import com.bellelin.eld.ui.dvir.dvir_edit.InspectionDVIREditViewModel
import com.bellelin.eldcore.database.ClutchDatabase
import com.bellelin.eldcore.database.dao.DriverInspectionDao
import com.bellelin.eldcore.database.dao.VehiclePositionDao
import com.bellelin.eldcore.eldmanager.dailylog.DocumentApiManager
import com.bellelin.eldcore.managers.AppLocationManager
import com.bellelin.eldcore.managers.DriverInspectionDataManager
import com.bellelin.eldcore.managers.DriverInspectionManager
import com.bellelin.eldcore.managers.SettingsManager
import com.bellelin.eldcore.managers.UserManager
import com.bellelin.eldcore.managers.VehicleManager
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.repositories.InspectionDVIREditRepository
import com.bellelin.eldcore.repositories.InspectionDVIRRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val inspectionDVIRModule = module {
    // A factory builds a new repository on every resolution, so each view model receives its own
    // instance.
    factory {
        InspectionDVIRRepository(
            get<ApiInterface>(),
            get<DriverInspectionManager>()
        )
    }

    // The instance is scoped to the Android ViewModel lifecycle, so it survives configuration
    // changes.
    viewModel {
        InspectionDVIRViewModel(
            get<InspectionDVIRRepository>(),
            get<UserManager>(),
            get<VehicleManager>(),
            get<SettingsManager>(),
            get<AppConfiguration>()
        )
    }
}

val inspectionDVIREditModule = module {
    // This is one app-wide instance, but it resolves only while this module is loaded.
    single {
        AppLocationManager(get<Context>())
    }

    factory {
        InspectionDVIREditRepository(
            get<SettingsManager>(),
            get<VehicleManager>(),
            get<DriverInspectionManager>(),
            get<AppLocationManager>()
        )
    }

    viewModel {
        InspectionDVIREditViewModel(
            get<InspectionDVIREditRepository>(),
            get<AppConfiguration>()
        )
    }
}

val inspectionDBModule = module {
    single {
        // The DAO is taken from the shared database and supplied to DriverInspectionDataManager as
        // DriverInspectionDao.
        get<ClutchDatabase>().getDriverInspectionDao()
    }
}

val driverInspectionDataManager = module {
    single {
        DriverInspectionDataManager(
            get<ApiInterface>(),
            get<DriverInspectionDao>(),
            get<DocumentApiManager>(),
            get<VehiclePositionDao>()
        )
    }
}

val driverInspectionManager = module {
    // A single instance lets both repositories share one manager and any state it holds.
    single {
        DriverInspectionManager(
            get<DriverInspectionDataManager>()
        )
    }
}

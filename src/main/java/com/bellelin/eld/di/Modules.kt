/*
 * Sets up Koin dependency injection for the app. appContextModule supplies the application
 * instance, one Room database and the preference helper. The other modules take DAOs from that
 * shared database and wrap them in singleton managers. UserManager, built in userModule, is also
 * needed by the vehicle, company and settings managers, so userModule must be loaded with them.
 */
package com.bellelin.eld.di

import android.content.Context
import androidx.room.Room
import com.bellelin.eld.ClutchApp
import com.bellelin.eldcore.database.ClutchDatabase
import com.bellelin.eldcore.database.dao.CompanyDao
import com.bellelin.eldcore.database.dao.DriverSettingsDao
import com.bellelin.eldcore.database.dao.TrailerDao
import com.bellelin.eldcore.database.dao.UserDao
import com.bellelin.eldcore.database.dao.VehicleDao
import com.bellelin.eldcore.managers.CompanyManager
import com.bellelin.eldcore.managers.SettingsManager
import com.bellelin.eldcore.managers.TrailerManager
import com.bellelin.eldcore.managers.UserManager
import com.bellelin.eldcore.managers.VehicleManager
import com.bellelin.eldcore.preferences.PreferenceHelper
import org.koin.dsl.module

val appContextModule = module {

    single { ClutchApp.instance }

    // provide database instance
    single {
        // Room opens the database file named here; changing the name points at a different, empty
        // file. A device on schema 5 runs each migration from 5→6 through 18→19 in order. A gap in
        // this chain makes Room throw on open, because no destructive fallback is set.
        Room.databaseBuilder(get<Context>(), ClutchDatabase::class.java, "clutch_database")
            .addMigrations(
                ClutchDatabase.MIGRATION_1_TO_2,
                ClutchDatabase.MIGRATION_2_TO_3,
                ClutchDatabase.MIGRATION_3_TO_4,
                ClutchDatabase.MIGRATION_4_TO_5,
                ClutchDatabase.MIGRATION_5_TO_6,
                ClutchDatabase.MIGRATION_6_TO_7,
                ClutchDatabase.MIGRATION_7_TO_8,
                ClutchDatabase.MIGRATION_8_TO_9,
                ClutchDatabase.MIGRATION_9_TO_10,
                ClutchDatabase.MIGRATION_10_TO_11,
                ClutchDatabase.MIGRATION_11_TO_12,
                ClutchDatabase.MIGRATION_12_TO_13,
                ClutchDatabase.MIGRATION_13_TO_14,
                ClutchDatabase.MIGRATION_14_TO_15,
                ClutchDatabase.MIGRATION_15_TO_16,
                ClutchDatabase.MIGRATION_16_TO_17,
                ClutchDatabase.MIGRATION_17_TO_18,
                ClutchDatabase.MIGRATION_18_TO_19
            )
            .build()
    }

    // PreferenceHelper is passed without a constructor call, so the same instance is registered
    // under its own type for UserManager.
    single { PreferenceHelper }
}

val userModule = module {
    // Every DAO comes from the single database instance above.
    single { get<ClutchDatabase>().getUserDao() }
    single { UserManager(get<UserDao>(), get<PreferenceHelper>()) }
}

val vehicleModule = module {
    single { get<ClutchDatabase>().getVehicleDao() }
    single { get<ClutchDatabase>().getTrailerDao() }
    single { TrailerManager(get<TrailerDao>()) }
    // VehicleManager needs UserManager from userModule. Koin resolves it lazily, so a missing
    // module only fails on first use.
    single { VehicleManager(get<VehicleDao>(), get<UserManager>(), get<TrailerManager>()) }
}

val companyModule = module {
    single { get<ClutchDatabase>().getCompanyDao() }
    single { CompanyManager(get<CompanyDao>(), get<UserManager>()) }
}

val settingsManagerModule = module {
    single { get<ClutchDatabase>().getDriverSettingsDao() }
    // SettingsManager uses the same UserManager singleton as the other managers.
    single { SettingsManager(get<DriverSettingsDao>(), get<UserManager>()) }
}

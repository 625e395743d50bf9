/*
 * Koin module holding one app-wide ActivitySyncManager, its constructor argument resolved from the
 * graph.
 */
package com.bellelin.eld.di

import com.bellelin.eldcore.activitysync.ActivitySyncManager
import org.koin.dsl.module

val activitySyncModule = module {
    single { ActivitySyncManager(get()) }
}

/*
 * Schedules and cancels the periodic sync of incomplete daily logs through WorkManager. startWork
 * enqueues a unique periodic request, and on each run its worker calls
 * ELDManager.syncIncompleteLogsToServer. stopAllWork cancels the request.
 */
package com.bellelin.eldcore.eldmanager.workmanager

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.eldmanager.models.EldManagerConstants
import java.util.concurrent.TimeUnit

/**
 * Background work of the ELD session: while it runs, the incomplete daily logs are synced to the
 * server every INTERVAL_INCOMPLETE_DAILY_LOG_SYNC minutes. Starting again keeps the work already
 * scheduled.
 */
object WorkManagerUtils {

    /**
     * This unique work name ties repeated startWork calls to a single scheduled request.
     */
    private const val INCOMPLETE_DAILY_LOG_SYNC = "incompleteDailyLogSync"

    fun startWork(context: Context) {
        val request = PeriodicWorkRequest.Builder(
            IncompleteDailyLogSyncWorker::class.java,
            EldManagerConstants.INTERVAL_INCOMPLETE_DAILY_LOG_SYNC, TimeUnit.MINUTES
        ).build()
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(INCOMPLETE_DAILY_LOG_SYNC, ExistingPeriodicWorkPolicy.KEEP, request)
    }

    fun stopAllWork(context: Context) {
        // Cancels every WorkManager job of the app, not only this sync.
        WorkManager.getInstance(context).cancelAllWork()
    }
}

class IncompleteDailyLogSyncWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        ELDManager.syncIncompleteLogsToServer()
        // Reports success whenever the sync call returns. The next sync therefore comes at the
        // next periodic interval.
        return Result.success()
    }
}

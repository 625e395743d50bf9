/*
 * Runs once logs are initialized: sets the manager's flag, reports it with the stored response
 * code, then starts syncing incomplete and Local Radius logs.
 */
package com.bellelin.eldcore.eldmanager.dailylog

class LogsInitializedCallback(
    private val manager: DailyLogManager,
    private val result: (Boolean, String?, Int) -> Unit,
    private val responseCode: Int,
) : () -> Unit {
    override fun invoke() {
        manager.isLogsInitialized = true
        result.invoke(manager.isLogsInitialized, null, responseCode)
        manager.syncIncompleteLogsToServer()
        manager.signAndSyncLocalRadiusDailyLogsToServer()
    }
}

package com.bellelin.eldcore.eldmanager.dailylog

/**
 * CreateDailyLogValueEntityCallback is a no-op callback used by createDailyLogValueEntity
 *
 */
internal object CreateDailyLogValueEntityCallback : (Long) -> Unit {
    /**
     * The received Long is dropped; nothing downstream ever sees it.
     */
    override fun invoke(value: Long) {}
}

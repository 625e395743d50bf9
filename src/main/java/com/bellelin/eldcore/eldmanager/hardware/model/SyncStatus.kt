/*
 * Names the states of a sync, including the outcomes Completed and Failed.
 */
package com.bellelin.eldcore.eldmanager.hardware.model

enum class SyncStatus {
    NotStarted,
    Started,
    InProgress,
    Completed,
    Failed,
}

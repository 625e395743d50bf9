/*
 * Two recipient kinds, FMCSA and EMAIL, carrying no extra data.
 */
package com.bellelin.eldcore.eldmanager.dailylog.model.db

enum class Recipient {
    FMCSA,
    EMAIL
}

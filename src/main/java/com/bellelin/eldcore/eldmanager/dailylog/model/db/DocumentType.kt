/*
 * Document kinds whose ordinals are persisted, so reordering constants changes stored meanings.
 */
package com.bellelin.eldcore.eldmanager.dailylog.model.db

enum class DocumentType(val value: String) {
    DAILY_LOG("DAILY_LOG"),
    DVIR("DVIR"),
    DOT("DOT"),
    ADHOC("ADHOC"),
    INCOMPLETE_DAILY_LOG("INCOMPLETE_DAILY_LOG"),
    DAILY_DOC("DAILY_DOC")
}

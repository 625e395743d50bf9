/*
 * Callbacks from a daily log row for annotation, edit, open and signing taps.
 */
package com.bellelin.eld.ui

import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog

interface LogItemClickListener {
    fun onAnnotationClick(annotation: String)
    fun onEditClick(dailyLog: DailyLog)
    fun onLogClick(dailyLog: DailyLog)
    fun onSignIngClick(dailyLog: DailyLog)
}

/*
 * Subclasses decide through isGood which records count; changeLength returns the length unchanged.
 */
package com.bellelin.eldcore.eldmanager.cyclerule.cycleClock

import com.bellelin.eldcore.eldmanager.cyclerule.model.LogRecord

abstract class Filter {

    abstract fun isGood(record: LogRecord): Boolean

    fun changeLength(record: LogRecord): Int {
        return record.length
    }
}

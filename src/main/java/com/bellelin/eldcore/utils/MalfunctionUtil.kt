/*
 * Reports the free bytes on the data partition as available blocks times block size, and defines
 * binary size units. SIZE_LIMIT is 50 × 1024 × 1024 = 52,428,800 bytes.
 */
package com.bellelin.eldcore.utils

import android.os.Environment
import android.os.StatFs

object MalfunctionUtil {
    const val SIZE_KB = 1024
    const val SIZE_MB = SIZE_KB * SIZE_KB
    const val SIZE_GB = SIZE_MB * SIZE_KB
    const val SIZE_LIMIT = SIZE_MB * 50

    fun getMemorySize(): Long {
        val path = Environment.getDataDirectory()
        val stat = StatFs(path.path)
        return stat.blockSizeLong * stat.availableBlocksLong

    }
}

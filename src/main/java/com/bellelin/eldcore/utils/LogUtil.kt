/*
 * Routes app logging through Timber. init always plants a file-logging tree and plants a debug
 * tree only when isDebug is true. Planted trees add up, so calling init more than once duplicates
 * output. The level helpers fold the tag into the message text. getLogFiles finds the current and
 * archived log files, and getLogInfo builds a device and build summary.
 */
package com.bellelin.eldcore.utils

import android.content.Context
import android.os.Build
import com.bellelin.eldcore.eldmanager.common.FilesHelper
import java.io.File
import timber.log.Timber

object LogUtil {

    /**
     * Defaults to true; when switched off, d() messages are sent at verbose priority instead of
     * debug.
     */
    var isDebugModeOn: Boolean = true
    const val TAG = "DEBUG"
    const val COMPRESSED_LOG_FILE_NAME = "compressed_logs.zip"
    private const val LOG_FILENAME = "connection-log.log"
    private const val LOG_FILENAME_1 = "connection-log-1.log.zip"

    fun init(isDebug: Boolean = false, context: Context) {
        if (isDebug) {
            addDebugLogging()
        }
        addFileLogging(context)
    }

    private fun addDebugLogging() {
        Timber.plant(Timber.DebugTree())
    }

    private fun addFileLogging(context: Context) {
        Timber.plant(FileLoggingTree(context))
    }

    /**
     * Only files that exist are returned, the current log before the archive, so the list holds
     * zero, one or two files.
     */
    fun getLogFiles(context: Context): List<File> {
        val pathFilesDir = FilesHelper.getDir(context)
        val file = File("$pathFilesDir/$LOG_FILENAME")
        val file1 = File("$pathFilesDir/$LOG_FILENAME_1")
        val list = arrayListOf<File>()
        if (file.exists()) {
            list.add(file)
        }
        if (file1.exists()) {
            list.add(file1)
        }
        return list
    }


    /**
     * The tag is not passed to Timber as a tag; it is prepended, e.g. v("BLE", "up") logs "BLE:
     * up".
     */
    fun v(tag: String, message: String) {
        Timber.v("$tag: $message")
    }

    fun d(tag: String, message: String) {
        if (!isDebugModeOn) {
            v(tag, message)
        } else {
            Timber.d("$tag: $message")
        }
    }

    fun i(tag: String, message: String) {
        Timber.i("$tag: $message")
    }

    fun w(tag: String, message: String) {
        Timber.w("$tag: $message")
    }

    fun e(tag: String, message: String) {
        Timber.e("$tag: $message")
    }

    /**
     * SOC fields are added only on Android 12 (API S) and above, where Build exposes them.
     * prependIndent puts 12 spaces before every line, including the three blank lines ahead of
     * "PFA".
     */
    fun getLogInfo(): String {
        val sb = StringBuilder()
        sb.append("Model : ${Build.MODEL}\n")
        sb.append("Brand : ${Build.BRAND}\n")
        sb.append("Product : ${Build.PRODUCT}\n")
        sb.append("Device : ${Build.DEVICE}\n")
        sb.append("Codename : ${Build.VERSION.CODENAME}\n")
        sb.append("Release : ${Build.VERSION.RELEASE}\n")
        sb.append("App Version : ${AppConstants.versionName}\n")
        sb.append("App Version Code : ${AppConstants.versionCode}\n")
        sb.append("Build Number : ${VersionUtils.getDebugBuildVersion()}\n")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            sb.append("SOC Model: ${Build.SOC_MODEL}\n")
            sb.append("SOC Manufacturer: ${Build.SOC_MANUFACTURER}\n")
        }
        sb.append("Build Time : ${VersionUtils.getBuildTime()}\n")
        sb.append("Build Type : ${AppConstants.buildType}\n")

        sb.append("\n")
        sb.append("\n")
        sb.append("\n")
        sb.append("PFA")
        sb.append("\n")

        return sb.toString().prependIndent("            ")
    }

}

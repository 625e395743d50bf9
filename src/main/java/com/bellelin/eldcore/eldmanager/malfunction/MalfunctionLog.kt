/*
 * Writes one text log file per malfunction kind under a logs folder, named by MalfunctionLogType.
 * getLogFile resolves the file through FilesHelper, creates it with a device and app header on
 * first use, and resets it when it grows too large. writeMalfunctionLog then appends a tag and
 * message line. Every line, header lines included, is prefixed with the time from DateUtils.
 */
package com.bellelin.eldcore.eldmanager.malfunction

import android.content.Context
import android.os.Build
import com.bellelin.eldcore.eldmanager.common.EldPrefHelper
import com.bellelin.eldcore.eldmanager.common.FilesHelper
import com.bellelin.eldcore.managers.VehicleManager
import com.bellelin.eldcore.utils.AppConstants
import com.bellelin.eldcore.utils.DateUtils
import com.bellelin.eldcore.utils.LogUtil
import java.io.File
import java.io.FileNotFoundException
import java.io.FileWriter
import java.io.IOException
import java.io.PrintWriter

class MalfunctionLog(val vehicleManager: VehicleManager, val eldPref: EldPrefHelper) {

    private val FOLDER_LOGS = "logs"
    private val EXTENSION = ".txt"
    private val mLogFilePath : String = FOLDER_LOGS + "/"

    private val NEW_LINE = System.getProperty("line.separator")

    fun getLogFile(context: Context, malfunctionType: MalfunctionType) = createLogFile(context, malfunctionType)

    private fun createLogFile(context: Context, malfunctionType: MalfunctionType) : File? {
        // UnidentifiedLog and None have no log name, so the null is concatenated as text and the
        // path becomes "logs/null.txt".
        val logName = mLogFilePath + MalfunctionLogType.getLogName(malfunctionType) + EXTENSION
        val logFile = FilesHelper.getFileByName(context, logName)
        logFile?.apply {
            // The header is written only when the file is newly created; an IOException here is
            // printed and the file is still returned.
            if (!exists()) {
                try {
                    parentFile?.mkdirs()
                    createNewFile()
                    logDeviceInfo(this)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // Runs on every lookup, so each writeMalfunctionLog call checks the size before
            // appending.
            validateFileSize(this)
        }
        return logFile
    }

    private fun logDeviceInfo(logFile: File) {
        appendLog(logFile, "Model : ${Build.MODEL}")
        appendLog(logFile, "Brand : ${Build.BRAND}")
        appendLog(logFile, "Product : ${Build.PRODUCT}")
        appendLog(logFile, "Device : ${Build.DEVICE}")
        appendLog(logFile, "Codename : ${Build.VERSION.CODENAME}")
        appendLog(logFile, "Release : ${Build.VERSION.RELEASE}")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            appendLog(logFile, "SOC Model: ${Build.SOC_MODEL}")
            appendLog(logFile, "SOC Manufacturer: ${Build.SOC_MANUFACTURER}")
        }
        appendLog(logFile, "App Version : ${AppConstants.versionName}")
        appendLog(logFile, "Build Type : ${AppConstants.buildType}")
        appendLog(logFile, "Hardware Device : ${vehicleManager.vehicle?.hardwareDeviceKey}")
        appendLog(logFile, "Eld AuthValue : ${eldPref.eldDeviceAddress}")
    }

    fun writeMalfunctionLog(
        context: Context,
        malfunctionType: MalfunctionType,
        tag: String,
        message: String
    ) {
        val logFile = getLogFile(context, malfunctionType)
        logFile?.let {
            val textMessage = "$tag $message"
            appendLog(it, textMessage)
        }
    }

    private fun appendLog(logFile: File, text: String) {
        // appendLog never creates the file, so if creation failed the line is dropped without an
        // error.
        if (!logFile.exists()) return
        try {
            // true to set append to file flag
            val buf = FileWriter(logFile, true)
            val formatString = "%s : %s%s"
            // Each line has the form "<time> : <text>" followed by the platform line separator.
            val line = String.format(formatString, DateUtils.getMalfunctionLogTime(), text, NEW_LINE)
            buf.append(line)
            buf.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun validateFileSize(file: File) {
        // Integer division in whole MiB: a 5.9 MiB file gives 5 and is kept, while a 6 MiB file
        // gives 6 and is cleared.
        val fileSize = file.length() / (1024 * 1024)
        if (fileSize > 5) {
            clearLogFile(file)
            // The header is rewritten after truncation so the file still starts with device info.
            logDeviceInfo(file)
        }
    }


    fun clearLogFile(file: File) {
        try {
            // Opening a PrintWriter on a file truncates it to zero length; printing the empty
            // string adds nothing.
            val writer = PrintWriter(file)
            writer.print("")
            writer.close()
            LogUtil.d(MalfunctionLog::class.java.simpleName, file.name + " cleared.")
        } catch (e: FileNotFoundException) {
            LogUtil.e(MalfunctionLog::class.java.simpleName, e.message ?: "")
        }
    }
}

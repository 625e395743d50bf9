/*
 * Sends Timber log calls to a size-rolled file through logback instead of logcat. Construction
 * resets the shared logback context and attaches one rolling file appender to the root logger, so
 * it must run before file logging is relied on. After that, each log call is forwarded through the
 * companion's SLF4J logger, which inherits that appender.
 */
package com.bellelin.eldcore.utils

import android.content.Context
import android.util.Log

import ch.qos.logback.classic.LoggerContext
import ch.qos.logback.classic.encoder.PatternLayoutEncoder
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.rolling.FixedWindowRollingPolicy
import ch.qos.logback.core.rolling.RollingFileAppender
import ch.qos.logback.core.rolling.SizeBasedTriggeringPolicy
import ch.qos.logback.core.util.FileSize
import ch.qos.logback.core.util.StatusPrinter

import com.bellelin.eldcore.eldmanager.common.FilesHelper

import java.nio.charset.Charset

import org.slf4j.Logger
import org.slf4j.LoggerFactory

import timber.log.Timber

@Suppress("SpellCheckingInspection")
class FileLoggingTree(context: Context) : Timber.DebugTree() {


    companion object {
        /**
         * At 20MB the active file rolls over. With the min and max index both 1, it is zipped to
         * connection-log-1.log.zip, replacing the previous archive, so at most one archive is
         * kept.
         */
        const val FileMaxSizeStr = "20MB"
        /**
         * Writes the date, then the message, with no level or logger name. A warning with tag
         * "Ble" and message "lost" appears as "<date> Ble: lost".
         */
        const val LogMessagePattern = "%d %m%n"
        const val LogFileName = "connection-log.log"
        const val LogFileNamePattern = "connection-log-%i.log.zip"
        const val RollingPolicyMinIndex = 1
        const val RollingPolicyMaxIndex = 1

        private val logger: Logger = LoggerFactory.getLogger(FileLoggingTree::class.java) as Logger
    }

    init {
        val appDir = FilesHelper.getDir(context).path
        configureLogger(appDir)
    }

    @Suppress("SpellCheckingInspection")
    private fun configureLogger(logDirectory: String) {
        val context = LoggerFactory.getILoggerFactory() as LoggerContext
        // Reset drops any appenders and levels configured earlier, including those from a logback
        // config file, before the appender below is added.
        context.reset()

        val rfAppender = RollingFileAppender<ILoggingEvent>()
        rfAppender.context = context
        rfAppender.isAppend = true
        rfAppender.file = "$logDirectory/$LogFileName"

        val rollingPolicy = FixedWindowRollingPolicy()
        rollingPolicy.context = context
        rollingPolicy.minIndex = RollingPolicyMinIndex
        rollingPolicy.maxIndex = RollingPolicyMaxIndex
        rollingPolicy.fileNamePattern = "$logDirectory/$LogFileNamePattern"
        // Ties the policy to the appender whose active file it renames on rollover.
        rollingPolicy.setParent(rfAppender)
        rollingPolicy.start()

        val triggeringPolicy = SizeBasedTriggeringPolicy<ILoggingEvent>()
        triggeringPolicy.maxFileSize = FileSize.valueOf(FileMaxSizeStr)
        triggeringPolicy.start()

        val layout = PatternLayoutEncoder()
        layout.context = context
        layout.charset = Charset.forName("UTF-8")
        layout.pattern = LogMessagePattern
        layout.start()

        // Policies and encoder are assigned before the appender starts, since starting checks that
        // they are present.
        rfAppender.rollingPolicy = rollingPolicy
        rfAppender.triggeringPolicy = triggeringPolicy
        rfAppender.encoder = layout
        rfAppender.start()

        val rootLogger =
            LoggerFactory.getLogger(org.slf4j.Logger.ROOT_LOGGER_NAME) as ch.qos.logback.classic.Logger
        // DEBUG on the root lets every level that log forwards reach the file.
        rootLogger.level = ch.qos.logback.classic.Level.DEBUG
        rootLogger.addAppender(rfAppender)

        // print any status messages (warnings, etc) encountered in logback config
        StatusPrinter.print(context)
    }

    /**
     * Verbose and unknown priorities are dropped and the throwable is ignored. Only "tag: message"
     * is written, and a null tag prints as "null".
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {

        when (priority) {
            Log.VERBOSE -> {}
            Log.DEBUG -> logger.debug("$tag: $message")
            Log.INFO -> logger.info("$tag: $message")
            Log.WARN -> logger.warn("$tag: $message")
            Log.ERROR -> logger.error("$tag: $message")
            else -> {}
        }
    }
}

/*
 * Exposes app, OS and build version details for display. The build time comes from AppConstants
 * milliseconds formatted by DateUtils. If conversion or formatting throws, it falls back to an
 * empty string.
 */
package com.bellelin.eldcore.utils

import android.os.Build

object VersionUtils {
    fun getAppVersionName(): String = AppConstants.versionName
    fun getAppVersionCode(): Int = AppConstants.versionCode
    fun getAndroidOsVersion(): String = Build.VERSION.RELEASE ?: ""
    fun getDebugBuildVersion(): String = AppConstants.debugBuildVersion
    fun getBuildTime(): String = runCatching {
        DateUtils.getDateStrFromMillis(AppConstants.buildTimeMillis.toLong())
    }.getOrNull() ?: ""

}

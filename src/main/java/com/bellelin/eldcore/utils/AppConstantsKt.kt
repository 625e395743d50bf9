/*
 * Top-level splash view time of 2000, reachable from Java through AppConstantsKt.
 */
@file:JvmName("AppConstantsKt")

package com.bellelin.eldcore.utils

const val SPLASH_VIEW_TIME: Long = 2000

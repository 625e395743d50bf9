/*
 * Mutable holder of a status flag, default true, and breakNeeded.
 */
package com.bellelin.eldcore.eldmanager.cyclerule.model

data class CycleChangeStatus(var status: Boolean = true, var breakNeeded: Int)

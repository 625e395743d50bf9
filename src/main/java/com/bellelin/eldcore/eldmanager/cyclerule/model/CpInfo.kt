/*
 * Mutable holder pairing cp with splitEvent; both default to -1.
 */
package com.bellelin.eldcore.eldmanager.cyclerule.model

data class CpInfo(var cp: Int = -1, var splitEvent: Int = -1)

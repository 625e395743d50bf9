package com.bellelin.eldcore.eldmanager.violations

/**
 * One violation; for a broken limit, timeLimit is that limit in minutes.
 */
data class ViolationDetails(
    val timeLeft: Int? = null,
    val timeLimit: Int? = null
)

package com.bellelin.eldcore.models

/**
 * Send log option
 */
enum class SendLogOption(val value: Int) {
    /**
     * Codes do not follow declaration order, so persist value, never ordinal.
     */
    Email(2),
    WebService(1);
}

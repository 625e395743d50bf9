package com.bellelin.eldcore.utils

/**
 * Strips every character found in chars from both ends of value: trim(",A,B,", ",") gives "A,B".
 */
fun trim(value: String, chars: String): String = value.trim { it in chars }

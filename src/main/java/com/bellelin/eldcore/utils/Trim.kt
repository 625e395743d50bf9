package com.bellelin.eldcore.utils

/**
 * Strips every character found in chars from both ends of input: trim(",A,B,", ",") gives "A,B".
 */
fun trim(input: String, chars: String): String = input.trim { it in chars }

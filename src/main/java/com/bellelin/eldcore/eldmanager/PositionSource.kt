/*
 * Names a position's source, phone or hardware, each with a one-letter code.
 */
package com.bellelin.eldcore.eldmanager

enum class PositionSource(val value: String)
{
    PHONE("P"),
    HARDWARE("H");
}

/*
 * Delay states that EngineDataDelayChecker can record for an engine parameter.
 */
package com.bellelin.eldcore.eldmanager.malfunction

enum class DataDelay {
    NoDelay,
    Delayed,
    NoData
}

/*
 * The four engine readings whose timestamps EngineDataDelayChecker tracks for staleness.
 */
package com.bellelin.eldcore.eldmanager.malfunction

enum class EngineParams {
    Speed,
    Odometer,
    EngineOn,
    EngineHours
}

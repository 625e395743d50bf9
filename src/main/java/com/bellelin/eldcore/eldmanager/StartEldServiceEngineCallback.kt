package com.bellelin.eldcore.eldmanager

object StartEldServiceEngineCallback : (Boolean?) -> Unit {
    override fun invoke(engineOn: Boolean?) {
        // Stores null as given, which leaves the engine state unknown.
        VehicleState.engineOn = engineOn
    }
}

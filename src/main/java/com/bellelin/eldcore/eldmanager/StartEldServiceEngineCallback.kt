package com.bellelin.eldcore.eldmanager

object StartEldServiceEngineCallback : (Boolean?) -> Unit {
    override fun invoke(engineOn: Boolean?) {
        // A null is ignored, which leaves the engine state as it was.
        VehicleState.setEngineOn(engineOn)
    }
}

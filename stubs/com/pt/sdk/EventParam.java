// Stand-in for the PT30 SDK's telemetry event kinds (TelemetryEvent.mEvent).
package com.pt.sdk;

public enum EventParam {
    EV_PERIODIC, EV_ENGINE_ON, EV_ENGINE_OFF, EV_POWER_ON, EV_POWER_OFF
}

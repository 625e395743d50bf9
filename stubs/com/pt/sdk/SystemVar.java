// Stand-in for the PT30 SDK's system variables set with SetSystemVar.setBoolean.
package com.pt.sdk;

public enum SystemVar {
    // Whether the tracker sends telemetry EVENT requests.
    EVENT
}

// Stand-in for the IOSiX ELD SDK's engine state in a live data record.
package com.iosix.eldblelib;

public enum EldEngineStates {
    ENGINE_OFF, ENGINE_ON
}

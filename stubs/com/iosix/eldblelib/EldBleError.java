// Stand-in for the IOSiX ELD SDK's result of a command sent to the device.
package com.iosix.eldblelib;

public enum EldBleError {
    SUCCESS, NOT_CONNECTED, RECORD_NOT_FOUND
}

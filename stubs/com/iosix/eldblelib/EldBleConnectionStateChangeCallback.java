// Stand-in for the IOSiX ELD SDK's connection state callback: 0 disconnected, 1 connecting,
// 2 connected.
package com.iosix.eldblelib;

public abstract class EldBleConnectionStateChangeCallback {
    public void onConnectionStateChange(int newState) {
    }
}

// Stand-in for the IOSiX ELD SDK's base of every record the device sends.
package com.iosix.eldblelib;

public class EldBroadcast {
    private final String broadcastString;

    EldBroadcast(String broadcastString) {
        this.broadcastString = broadcastString;
    }

    // The record as the device sent it, as text.
    public String getBroadcastString() {
        return broadcastString;
    }
}

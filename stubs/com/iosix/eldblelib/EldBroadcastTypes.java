// Stand-in for the IOSiX ELD SDK's record kinds (no registry serves the SDK).
package com.iosix.eldblelib;

public enum EldBroadcastTypes {
    // Live engine and position data.
    ELD_DATA_RECORD,
    // How many records the device holds in its memory (first and last sequence number).
    ELD_BUFFER_RECORD,
    // One stored record, sent on RequestRecord.
    ELD_CACHED_RECORD
}

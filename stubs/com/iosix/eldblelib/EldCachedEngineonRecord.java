// Stand-in for the IOSiX ELD SDK's stored engineon event record.
package com.iosix.eldblelib;

public class EldCachedEngineonRecord extends EldCachedDataRecord {
    EldCachedEngineonRecord(int seqNum) {
        super(seqNum, "ENGINEON");
    }
}

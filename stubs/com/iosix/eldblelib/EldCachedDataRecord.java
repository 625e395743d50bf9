// Stand-in for the IOSiX ELD SDK's stored record, sent on RequestRecord; subclasses tell its kind.
package com.iosix.eldblelib;

public class EldCachedDataRecord extends EldBroadcast {
    public final int seqNum;
    public final int sequence;

    EldCachedDataRecord(int seqNum, String text) {
        super("CACHED," + seqNum + "," + text);
        this.seqNum = seqNum;
        this.sequence = seqNum;
    }
}

// Stand-in for the PT30 SDK's error passed to the tracker state observer.
package com.pt.sdk;

public class TSError {
    public final int mCode;

    public TSError(int code) {
        mCode = code;
    }

    @Override
    public String toString() {
        return "TSError(" + mCode + ")";
    }
}

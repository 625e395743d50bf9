// Stand-in for the Whereqube SDK's error passed to the state observer.
package com.geometris.wqlib;

public class WQError {
    public final int code;
    public final String message;

    public WQError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "WQError(" + code + ", " + message + ")";
    }
}

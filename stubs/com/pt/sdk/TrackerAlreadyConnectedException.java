// Stand-in for the PT30 SDK's exception: connect() was called while a tracker is still attached.
package com.pt.sdk;

public class TrackerAlreadyConnectedException extends Exception {
    public TrackerAlreadyConnectedException(String message) {
        super(message);
    }
}

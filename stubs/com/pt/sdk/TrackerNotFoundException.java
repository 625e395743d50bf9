// Stand-in for the PT30 SDK's exception: no tracker answered at the address given to connect().
package com.pt.sdk;

public class TrackerNotFoundException extends Exception {
    public TrackerNotFoundException(String message) {
        super(message);
    }
}

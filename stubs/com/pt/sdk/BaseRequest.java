// Stand-in for the PT30 SDK's request: a type and the key/value pairs that travel with it, either
// from the tracker to the phone (EVENT) or from the phone to the tracker (the request package).
package com.pt.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class BaseRequest {
    public enum Type { EVENT, SET_SYSTEM_VAR, GET_SYSTEM_VAR, GET_DEVICE_INFO }

    // Keys of an EVENT request; SEQ and DATE are echoed in its AckEvent.
    public enum Key { SEQ, DATE, EV, LAT, LON, SAT, SPD, HDG, ODO, VEL, EH, RPM, OBD2, AGE, LIVE }

    private final Type type;
    protected final Map<String, String> values = new LinkedHashMap<>();

    protected BaseRequest(Type type) {
        this.type = type;
    }

    BaseRequest(Type type, Map<String, String> values) {
        this(type);
        this.values.putAll(values);
    }

    public Type getType() {
        return type;
    }

    public String getValue(Key key) {
        return values.get(key.name());
    }

    Map<String, String> values() {
        return values;
    }

    @Override
    public String toString() {
        return type + values.toString();
    }
}

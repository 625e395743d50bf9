// Stand-in for the PT30 SDK's status: the key/value answer to a request, or an ack the phone sends.
package com.pt.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class BaseStatus {
    public enum Key { VIN, FN }

    protected final Map<String, String> kv = new LinkedHashMap<>();

    public BaseStatus() {
    }

    BaseStatus(Map<String, String> kv) {
        this.kv.putAll(kv);
    }

    public String getValue(Key key) {
        return kv.get(key.name());
    }

    public Map<String, String> getKV() {
        return kv;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + kv;
    }
}

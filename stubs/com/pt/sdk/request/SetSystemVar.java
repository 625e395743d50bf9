// Stand-in for the PT30 SDK's request that sets tracker system variables.
package com.pt.sdk.request;

import com.pt.sdk.BaseRequest;
import com.pt.sdk.SystemVar;

public class SetSystemVar extends BaseRequest {
    public SetSystemVar() {
        super(Type.SET_SYSTEM_VAR);
    }

    public void setBoolean(SystemVar variable, boolean value) {
        values.put(variable.name(), value ? "1" : "0");
    }

    public void setVar(String key, String value) {
        values.put(key, value);
    }
}

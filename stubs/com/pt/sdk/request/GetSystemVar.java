// Stand-in for the PT30 SDK's request that reads one tracker system variable.
package com.pt.sdk.request;

import com.pt.sdk.BaseRequest;

public class GetSystemVar extends BaseRequest {
    public GetSystemVar(String key) {
        super(Type.GET_SYSTEM_VAR);
        values.put("KEY", key);
    }
}

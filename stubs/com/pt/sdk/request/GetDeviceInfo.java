// Stand-in for the PT30 SDK's request for the vehicle and tracker details (VIN, firmware name).
package com.pt.sdk.request;

import com.pt.sdk.BaseRequest;

public class GetDeviceInfo extends BaseRequest {
    public GetDeviceInfo() {
        super(Type.GET_DEVICE_INFO);
    }
}

// Stand-in for the PT30 SDK's reader of an EVENT request: parses its values into mTm.
package com.pt.sdk.request;

import com.pt.sdk.BaseRequest;
import com.pt.sdk.BaseRequest.Key;
import com.pt.sdk.DateTimeParam;
import com.pt.sdk.EventParam;
import com.pt.sdk.GeolocParam;
import com.pt.sdk.TelemetryEvent;

public class TelemetryEventHandler {
    public final TelemetryEvent mTm = new TelemetryEvent();

    public TelemetryEventHandler(BaseRequest request) {
        mTm.mSeq = Integer.parseInt(request.getValue(Key.SEQ));
        mTm.mDateTime = new DateTimeParam(request.getValue(Key.DATE));
        mTm.mEvent = EventParam.valueOf(request.getValue(Key.EV));
        mTm.mGeoloc = new GeolocParam();
        mTm.mGeoloc.latitude = Double.parseDouble(request.getValue(Key.LAT));
        mTm.mGeoloc.longitude = Double.parseDouble(request.getValue(Key.LON));
        mTm.mGeoloc.satCount = Integer.parseInt(request.getValue(Key.SAT));
        mTm.mGeoloc.speed = (int) Double.parseDouble(request.getValue(Key.SPD));
        mTm.mGeoloc.heading = Integer.parseInt(request.getValue(Key.HDG));
        mTm.mOdometer = Double.parseDouble(request.getValue(Key.ODO));
        mTm.mVelocity = Double.parseDouble(request.getValue(Key.VEL));
        mTm.mEngineHours = Double.parseDouble(request.getValue(Key.EH));
        mTm.mRpm = Integer.parseInt(request.getValue(Key.RPM));
        String obd2 = request.getValue(Key.OBD2);
        mTm.mObd2 = obd2 == null ? null : Integer.valueOf(obd2);
        mTm.mEngineAge = Integer.parseInt(request.getValue(Key.AGE));
        mTm.mIsLive = "1".equals(request.getValue(Key.LIVE));
    }
}

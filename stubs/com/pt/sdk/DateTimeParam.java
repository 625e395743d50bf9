// Stand-in for the PT30 SDK's record time; toString gives yyyy-MM-dd'T'HH:mm:ss.
package com.pt.sdk;

public class DateTimeParam {
    public final String date;
    public final String time;

    public DateTimeParam(String dateTime) {
        int t = dateTime.indexOf('T');
        date = t < 0 ? dateTime : dateTime.substring(0, t);
        time = t < 0 ? "" : dateTime.substring(t + 1);
    }

    @Override
    public String toString() {
        return date + "T" + time;
    }
}

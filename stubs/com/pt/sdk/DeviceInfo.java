// Stand-in for the PT30 SDK's tracker details (serial number, main and BLE firmware, product).
package com.pt.sdk;

public class DeviceInfo {
    public static class Version {
        public final String text;

        Version(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }

    public final String SN;
    public final Version mvi;
    public final Version bvi;
    public final String product;

    DeviceInfo(String serialNumber, String firmware) {
        SN = serialNumber;
        mvi = new Version(firmware);
        bvi = new Version(firmware);
        product = "PT30";
    }
}

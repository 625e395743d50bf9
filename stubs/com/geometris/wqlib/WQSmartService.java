// Stand-in for the Whereqube SDK's BLE service description: the UUID a scan filters on.
package com.geometris.wqlib;

import java.util.UUID;

public class WQSmartService {
    public enum WQSmartUuid {
        OBD_SERVICE("8e1d0001-5a2c-4d3b-9f60-3c7a51b20e4d");

        public final UUID uuid;

        WQSmartUuid(String uuid) {
            this.uuid = UUID.fromString(uuid);
        }
    }
}

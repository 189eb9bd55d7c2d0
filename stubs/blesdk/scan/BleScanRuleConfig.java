// Stand-in for the 360-camera SDK's scan rule (a device SDK no registry serves): which device a scan looks for, by
// MAC address, by name or by service UUIDs. CameraManager sets it through the builder.
package blesdk.scan;

import java.util.UUID;

public class BleScanRuleConfig {
    private String mac;
    private boolean fuzzyName;
    private String[] names;
    private UUID[] serviceUuids;

    public String getMac() {
        return mac;
    }

    public boolean isFuzzyName() {
        return fuzzyName;
    }

    public String[] getNames() {
        return names;
    }

    public UUID[] getServiceUuids() {
        return serviceUuids;
    }

    public static class Builder {
        private final BleScanRuleConfig request = new BleScanRuleConfig();

        /** Builds the request. */
        public BleScanRuleConfig build() {
            return request;
        }

        /** Looks for the device with this MAC address. */
        public Builder setDeviceMac(String mac) {
            request.mac = mac;
            return this;
        }

        /** Looks for devices with one of these names; fuzzy matches a part of the name. */
        public Builder setDeviceName(boolean fuzzy, String... names) {
            request.fuzzyName = fuzzy;
            request.names = names;
            return this;
        }

        /** Looks for devices that advertise these services. */
        public Builder setServiceUuids(UUID[] serviceUuids) {
            request.serviceUuids = serviceUuids;
            return this;
        }
    }
}

package id.mit.ineom.m.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * The model for basic BPS configurations.
 */
public class BPSConfig {

    @SerializedName("BPS_USEDEDICATEDGPS")
    private final byte bpsUseDedicatedGps;

    @SerializedName("BPS_MINRADIUSCONNECT")
    private final int bpsMinRadiusConnect;

    /**
     * Both fields are final, so they can only be set here. Both start at 0.
     */
    public BPSConfig() {
        byte useDedicatedGps = 0;
        bpsUseDedicatedGps = useDedicatedGps;
        int minRadiusConnect = 0;
        bpsMinRadiusConnect = minRadiusConnect;
    }

    /**
     * Returns the boolean value whether the application will use the dedicated GPS or not.
     *
     * @return         if the application will use the dedicated GPS.
     */
    public boolean isUseDedicatedGps() {
        return false;
    }

    public int getBpsMinRadiusConnect() {
        return 0;
    }
}

// Stand-in for MD360Player4Android's MDPosition (com.asha.vrlib, served only by JitPack): where a hotspot
// sits, as PanoramaViewController sets it (the flat stand-in places none).
package com.asha.vrlib.model;

public class MDPosition {
    public static MDPosition newInstance() {
        return new MDPosition();
    }

    public MDPosition setYaw(float yaw) {
        return this;
    }

    public MDPosition setX(float x) {
        return this;
    }

    public MDPosition setY(float y) {
        return this;
    }

    public MDPosition setZ(float z) {
        return this;
    }
}

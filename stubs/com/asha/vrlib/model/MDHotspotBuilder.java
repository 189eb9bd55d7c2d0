// Stand-in for MD360Player4Android's MDHotspotBuilder (com.asha.vrlib, served only by JitPack): the hotspot
// settings PanoramaViewController makes (the flat stand-in draws
// no hotspot).
package com.asha.vrlib.model;

import android.content.Context;

import com.asha.vrlib.MDVRLibrary;

public class MDHotspotBuilder {
    public static MDHotspotBuilder create(MDVRLibrary.IImageLoadProvider provider) {
        return new MDHotspotBuilder();
    }

    public MDHotspotBuilder provider(int key, Context context, int drawableRes) {
        return this;
    }

    public MDHotspotBuilder size(float width, float height) {
        return this;
    }

    public MDHotspotBuilder title(String title) {
        return this;
    }

    public MDHotspotBuilder position(MDPosition position) {
        return this;
    }

    public MDHotspotBuilder status(int status) {
        return this;
    }

    public MDHotspotBuilder listenClick(MDVRLibrary.ITouchPickListener listener) {
        return this;
    }
}

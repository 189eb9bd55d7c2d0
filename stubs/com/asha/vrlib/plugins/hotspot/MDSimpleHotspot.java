// Stand-in for MD360Player4Android's MDSimpleHotspot (com.asha.vrlib, served only by JitPack): a hotspot
// made from its builder.
package com.asha.vrlib.plugins.hotspot;

import com.asha.vrlib.model.MDHotspotBuilder;

public class MDSimpleHotspot implements IMDHotspot {
    public final MDHotspotBuilder builder;

    public MDSimpleHotspot(MDHotspotBuilder builder) {
        this.builder = builder;
    }
}

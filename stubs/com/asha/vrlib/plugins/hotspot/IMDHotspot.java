// Stand-in for MD360Player4Android's IMDHotspot (com.asha.vrlib, served only by JitPack): a hotspot on the
// panorama.
package com.asha.vrlib.plugins.hotspot;

public interface IMDHotspot {
}

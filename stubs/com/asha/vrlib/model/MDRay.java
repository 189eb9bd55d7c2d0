// Stand-in for MD360Player4Android's MDRay (com.asha.vrlib, served only by JitPack): the touch ray a
// hotspot hit reports.
package com.asha.vrlib.model;

public class MDRay {
}

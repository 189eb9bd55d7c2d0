// Stand-in for the Utils class of MPAndroidChart, a library no registry serves; only what callers use.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public abstract class Utils {
    /** dp to pixels with the system display density. */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}

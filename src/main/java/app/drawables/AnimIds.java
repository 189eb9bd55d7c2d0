package app.drawables;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.anim ids under the same names, as the code reads them.
 */
public final class AnimIds {
    public static final int blink = R.anim.blink;
}

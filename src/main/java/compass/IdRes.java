package compass;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.id ids under the same names, as the code reads them.
 */
public final class IdRes {
    public static final int wPitchCompass = R.id.wPitchCompass;
    public static final int wPitchText = R.id.wPitchText;
    public static final int wRollCompass = R.id.wRollCompass;
    public static final int wRollText = R.id.wRollText;
}

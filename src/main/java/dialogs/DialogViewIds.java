package dialogs;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.id ids under the same names, as the code reads them.
 */
public final class DialogViewIds {
    public static final int physical_photo_browse = R.id.physical_photo_browse;
    public static final int physical_photo_new = R.id.physical_photo_new;
    public static final int physical_photo_preview = R.id.physical_photo_preview;
}

package dialogs;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.layout ids under the same names, as the code reads them.
 */
public final class DialogLayoutIds {
    public static final int dialog_picture_trigger_chooser = R.layout.dialog_picture_trigger_chooser;
}

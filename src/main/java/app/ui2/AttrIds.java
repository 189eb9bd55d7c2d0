package app.ui2;

import id.mit.ineom.m.android.R;

/**
 * Theme attribute ids read by {@link UiUtils}, under the names of R.attr.
 */
public final class AttrIds {
    public static final int mdtp_theme_dark = R.attr.mdtp_theme_dark;
}

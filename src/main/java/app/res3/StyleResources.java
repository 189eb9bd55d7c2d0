package app.res3;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.style ids under the same names, as the code reads them.
 */
public final class StyleResources {
    public static final int BottomSheetStyle = R.style.BottomSheetStyle;
    public static final int FlowUi_Text_Detail_ActionText_Theme = R.style.FlowUi_Text_Detail_ActionText_Theme;
}

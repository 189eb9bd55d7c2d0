package app.res2;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.style ids under the same names, as the code reads them.
 */
public final class StyleIds {
    public static final int CtsBottomSheetDialogAdjustingKeyboardTheme = R.style.CtsBottomSheetDialogAdjustingKeyboardTheme;
    public static final int CtsBottomSheetDialogTheme = R.style.CtsBottomSheetDialogTheme;
    public static final int CtsBottomSheet_KeyboardFix_Theme = R.style.CtsBottomSheet_KeyboardFix_Theme;
    public static final int Cts_Text_Detail_ActionText_Theme = R.style.Cts_Text_Detail_ActionText_Theme;
}

/*
 * Holds style identifiers as int constants. Names joined by underscores share the MiDialogTheme
 * prefix. Four are blank finals given their values in the static block rather than inline.
 */
package app.dialog2;

// Style identifiers
@SuppressWarnings("unused")
public final class StyleIds {
    public static final int MiDialogTheme = 2132083175;
    public static final int MiDialogTheme_Animation;
    public static final int MiDialogTheme_CheckBox = 2132083177;
    public static final int MiDialogTheme_DialogWithHeader = 2132083178;
    public static final int MiDialogTheme_DialogWithHeader_Confirmation;
    public static final int MiDialogTheme_DialogWithHeader_Notification;
    public static final int MiDialogTheme_DialogWithHeader_EditText = 2132083180;
    public static final int MiDialogTheme_Loading;
    public static final int MiDialogTheme_SlideAnimation = 2132083183;
    public static final int LoadingDialog = 2132083148;
    public static final int ThemeDialog = 2132083624;

    static {
        // Values set here are not compile-time constants, so they cannot be used in switch case
        // labels or annotation arguments, unlike the inline ones above.
        MiDialogTheme_Animation = 2132083176;
        MiDialogTheme_DialogWithHeader_Confirmation = 2132083179;
        MiDialogTheme_DialogWithHeader_Notification = 2132083181;
        MiDialogTheme_Loading = 2132083182;
    }
}

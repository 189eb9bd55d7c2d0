/*
 * Holds drawable resource identifiers as int constants for the dialog package. Most are constant
 * expressions assigned where they are declared. Seven are blank finals that receive their values
 * in the static block, so they are fixed only once the class has been initialized. Nothing in the
 * class changes after that point.
 */
package app.dialog2;

// Resource identifiers
@SuppressWarnings("unused")
public final class DrawableIds {
    /**
     * An inline value like this one is copied into each reading class at compile time, so changing
     * it takes effect in those classes only after they are recompiled.
     */
    public static final int dialog_background_rounded = 2131231152;
    public static final int ic_border_color_black = 2131231670;
    /**
     * Blank final; its value comes from the static block, so reads are never inlined and always go
     * through this class.
     */
    public static final int ic_check_circle_black;
    public static final int ic_error_black;
    public static final int imf_loading;
    public static final int edittext_active_background = 2131231201;
    public static final int edittext_background = 2131231202;
    public static final int edittext_cursor = 2131231203;
    public static final int header_background_rounded_amber;
    public static final int header_background_rounded_negative = 2131231513;
    public static final int header_background_rounded_neutral;
    public static final int header_background_rounded_positive = 2131231515;
    public static final int indeterminate_background_image = 2131232841;
    public static final int layout_dialog_background = 2131232901;
    public static final int loading_indicator = 2131232941;
    public static final int loading_indicator_2 = 2131232942;
    public static final int loading_indicator_3 = 2131232943;
    public static final int notification_button_circle_amber;
    public static final int notification_button_circle_grey;
    public static final int notification_negative_button_circle_default = 2131233103;
    public static final int notification_neutral_button_circle_default = 2131233104;
    public static final int notification_positive_button_circle_default = 2131233108;
    public static final int progresbar_progress_background_rounded = 2131233162;
    public static final int progress_indeterminate_background_1 = 2131233163;
    public static final int progress_indeterminate_background_2 = 2131233164;
    public static final int progress_indeterminate_background_3 = 2131233165;
    public static final int body_background_rounded = 2131231026;
    public static final int header_background_rounded = 2131231511;
    public static final int progressbar_background = 2131233166;
    public static final int progressbar_indeterminate_background = 2131233168;
    public static final int window_background = 2131233316;

    static {
        // Assigns each of the seven blank finals exactly once. The compiler requires every one of
        // them to be set here before initialization ends, so removing a line without also giving
        // that field an inline value will not compile.
        header_background_rounded_amber = 2131231512;
        header_background_rounded_neutral = 2131231514;
        ic_check_circle_black = 2131231746;
        ic_error_black = 2131231888;
        imf_loading = 2131232838;
        notification_button_circle_amber = 2131233042;
        notification_button_circle_grey = 2131233043;
    }
}

/*
 * Holds layout identifiers as int constants. Four are inline constant expressions; three are blank
 * finals set in the static block, so only the inline ones can appear as switch case labels.
 */
package app.dialog2;

// Layout identifiers
@SuppressWarnings("unused")
public final class LayoutIds {
    public static final int layout_dialog_button_placeholder;
    public static final int layout_notification_body_basic;
    public static final int layout_loading_dialog = 2131559997;
    public static final int layout_notification_body_basic_dummy = 2131560006;
    public static final int layout_dialog_edittext_body_basic = 2131559893;
    public static final int layout_notification_body_loading;
    public static final int layout_notification_body_progress = 2131560008;

    static {
        layout_dialog_button_placeholder = 2131559891;
        layout_notification_body_basic = 2131560005;
        layout_notification_body_loading = 2131560007;
    }
}

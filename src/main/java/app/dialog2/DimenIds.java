/*
 * Holds dimension identifiers as int constants. Most are set inline; three are blank finals that
 * get their values in the static block when the class first initializes.
 */
package app.dialog2;

// Dimension identifiers
@SuppressWarnings("unused")
public final class DimenIds {
    public static final int background_radius = 2131165296;
    public static final int card_minimal_radius = 2131165306;
    public static final int card_radius = 2131165307;
    public static final int notification_header_minheight;
    public static final int notification_body_minheight;
    public static final int notification_body_padding = 2131166167;
    public static final int notification_body_content_padding;
    public static final int notification_button_margin = 2131166170;
    public static final int notification_button_padding = 2131166171;
    public static final int notification_button_content_margin = 2131166168;
    public static final int notification_button_content_padding = 2131166169;
    public static final int progressbar_corner_radius = 2131166197;
    public static final int text_size_content = 2131166212;

    static {
        // These three are not constant expressions, so unlike the inline values they cannot be
        // case labels, and changing them needs no recompile of the classes that read them.
        notification_body_content_padding = 2131166165;
        notification_body_minheight = 2131166166;
        notification_header_minheight = 2131166173;
    }
}

/*
 * Named int constants for layout identifiers, one per screen or helper layout.
 */
package app.camera5;

public final class LayoutIds {
    public static final int activity_camera = 2131558512;
    public static final int fragment_camera = 2131559256;
    public static final int header_activity_camera = 2131559482;
    public static final int layout_helper_additional_desc = 2131559977;
    public static final int layout_helper_center_cross = 2131559978;
    public static final int layout_helper_vertical_line = 2131559979;
    public static final int layout_preview = 2131560022;
    public static final int layout_zoom_multiplier = 2131560132;
}

/*
 * Named int constants for message and zoom-label string identifiers.
 */
package app.camera5;

public final class StringIds {
    public static final int fail_to_focus_camera = 2132018755;
    public static final int fail_to_open_camera = 2132018756;
    public static final int zoom_multiply_1x_label = 2132021414;
    public static final int zoom_multiply_2x_label = 2132021415;
    public static final int zoom_multiply_4x_label = 2132021416;
}

/*
 * Holds ten compile-time int constants under view names. Each value is distinct, and the values
 * rise in the same order as the names. Readers inline them at compile time, so a changed value
 * means recompiling those readers.
 */
package app.camera;

public final class CameraViewIds {
    public static final int container_panorama = 2131364559;
    public static final int image_capture = 2131366009;
    public static final int image_little_planet = 2131366101;
    public static final int image_little_wide_pane = 2131366102;
    public static final int image_sphere = 2131366158;
    public static final int image_webcame = 2131366183;
    public static final int main_container = 2131366796;
    public static final int progressbar = 2131367755;
    public static final int surface_view = 2131368676;
    public static final int text_desc_1 = 2131368951;
}

/*
 * Groups drawable identifiers as named int constants so code can refer to them by name.
 */
package app.camera5;

public final class DrawableIds {
    /**
     * Because these are static final int constants, Java copies the values into every class that
     * uses them. Changing a value here has no effect on other classes until they are recompiled.
     */
    public static final int baseline_check_24 = 2131230889;
    public static final int baseline_circle_24 = 2131230890;
    public static final int baseline_clear_24 = 2131230891;
    public static final int baseline_flash_auto_24 = 2131230892;
    public static final int baseline_flash_off_24 = 2131230893;
    public static final int baseline_flash_on_24 = 2131230894;
    public static final int baseline_flashlight_off_24 = 2131230895;
    public static final int baseline_flashlight_on_24 = 2131230896;
    public static final int baseline_flip_camera_android_24 = 2131230897;
    public static final int baseline_info_24 = 2131230898;
    /**
     * A different focus_indicator constant with another value exists in IdIds, so the class name
     * decides which one is meant.
     */
    public static final int focus_indicator = 2131231487;
    public static final int outline_cameraswitch_24 = 2131233150;
    public static final int rounded_border_bg = 2131233223;
    public static final int rounded_border_bg_fill = 2131233224;
    public static final int rounded_border_bg_selector = 2131233225;
}

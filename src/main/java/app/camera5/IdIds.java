/*
 * Groups view identifiers as named int constants used to look up views. The related groups are the
 * flash buttons, the zoom buttons, the stub views and the preview controls.
 */
package app.camera5;

public final class IdIds {
    public static final int btn_center_container = 2131363621;
    public static final int btn_center_container_loading = 2131363622;
    public static final int btn_current_flash = 2131363627;
    /**
     * The flash buttons come in three modes, auto, off and on, plus two torch states. Each needs
     * its own constant so click handling can tell them apart.
     */
    public static final int btn_flash_auto = 2131363641;
    public static final int btn_flash_off = 2131363642;
    public static final int btn_flash_on = 2131363643;
    public static final int btn_flash_torch_off = 2131363644;
    public static final int btn_flash_torch_on = 2131363645;
    public static final int btn_right_container = 2131363668;
    public static final int btn_take_picture = 2131363680;
    /**
     * The three zoom constants match the three zoom labels in StringIds.
     */
    public static final int btn_zoom_1x = 2131363690;
    public static final int btn_zoom_2x = 2131363691;
    public static final int btn_zoom_4x = 2131363692;
    public static final int center_helper_line = 2131363912;
    public static final int constraintLayout2 = 2131364187;
    public static final int container_action = 2131364243;
    public static final int container_additional_desc = 2131364260;
    public static final int end = 2131365201;
    /**
     * DrawableIds also has a focus_indicator with a different value. Passing the wrong one to a
     * view lookup finds nothing or the wrong view.
     */
    public static final int focus_indicator = 2131365471;
    public static final int fragment_container_view = 2131365607;
    public static final int helper_additional_desc = 2131365800;
    public static final int helper_cross_center = 2131365802;
    public static final int helper_verti_line = 2131365805;
    public static final int img_additional_desc = 2131366216;
    public static final int include = 2131366282;
    public static final int includeZoom = 2131366283;
    public static final int preview = 2131367699;
    /**
     * The preview controls are cancel, ok and rotate, plus the image they act on.
     */
    public static final int preview_btn_cancel = 2131367701;
    public static final int preview_btn_ok = 2131367702;
    public static final int preview_btn_rotate = 2131367703;
    public static final int preview_img = 2131367704;
    public static final int start = 2131368564;
    public static final int stub_additional_desc = 2131368626;
    /**
     * The stub constants identify stub views, and each pairs with a helper or preview view of the
     * same theme.
     */
    public static final int stub_barcode_border = 2131368627;
    public static final int stub_cross_center = 2131368628;
    public static final int stub_preview = 2131368629;
    public static final int stub_verti_line = 2131368630;
    public static final int torchOn = 2131369545;
    public static final int tv_additional_desc = 2131369603;
    public static final int view = 2131370053;
    public static final int viewFinder = 2131370082;
}

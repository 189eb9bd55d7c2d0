package app.drawables;

import id.mit.ineom.m.android.R;

/**
 * Aliases of R.id ids under the same names, as the code reads them.
 */
public final class ViewIds {
    public static final int btn_accept = R.id.btn_accept;
    public static final int btn_retry = R.id.btn_retry;
    public static final int button_capture = R.id.button_capture;
    public static final int button_flash = R.id.button_flash;
    public static final int button_switch_camera = R.id.button_switch_camera;
    public static final int button_torch = R.id.button_torch;
    public static final int camera_container = R.id.camera_container;
    public static final int camera_customPreview = R.id.camera_customPreview;
    public static final int camera_focusView = R.id.camera_focusView;
    public static final int camera_surfaceView = R.id.camera_surfaceView;
    public static final int camera_view = R.id.camera_view;
    public static final int center_focus_note = R.id.center_focus_note;
    public static final int control_area = R.id.control_area;
    public static final int focus_indicator = R.id.focus_indicator;
    public static final int ocr_btn_accept = R.id.ocr_btn_accept;
    public static final int ocr_btn_retry = R.id.ocr_btn_retry;
    public static final int ocr_hint = R.id.ocr_hint;
    public static final int ocr_preview = R.id.ocr_preview;
    public static final int ocr_result = R.id.ocr_result;
    public static final int ocr_result_image = R.id.ocr_result_image;
    public static final int ocr_result_layout = R.id.ocr_result_layout;
    public static final int ocr_viewfinder = R.id.ocr_viewfinder;
    public static final int ocr_viewfinder_debug = R.id.ocr_viewfinder_debug;
    public static final int ocr_viewfinder_layout = R.id.ocr_viewfinder_layout;
    public static final int warning_text = R.id.warning_text;
    public static final int watermark_view = R.id.watermark_view;
}

/*
 * Holds four compile-time int constants; code that reads them inlines the values, so changing one
 * means recompiling those readers.
 */
package app.camera;

public final class CameraDrawableIds {
	public static final int button_capture_state_idle = 2131231039;
	public static final int button_capture_state_pressed = 2131231040;
	public static final int button_shape_capture = 2131231046;
	public static final int ic_webcam_2 = 2131232817;
}

/*
 * View ID constants passed to Android view and fragment calls by the screens that use them. As
 * static final ints they are inlined into each caller at compile time, so a changed value takes
 * effect only after those callers are rebuilt.
 */
package app.compass;

public final class IdRes {
	/**
	 * PictureInPictureActivity.showFragment replaces whatever fragment sits in the view with this
	 * ID.
	 */
	public static final int container_fragment = 2131364412;
	public static final int viewpager = 2131370119;
	public static final int indicator = 2131366292;
	public static final int sotw_label = 2131368499;
	public static final int sotw_label_center = 2131368500;
	public static final int main_image_dial = 2131366805;
	public static final int main_image_hands = 2131366806;
	public static final int wDravazoPg		= 2131370130;
	public static final int wDravazoSideBySide		= 2131370131;
	public static final int wPitchRelativeLayout = 2131370134;
	public static final int wRollRelativeLayout		= 2131370137;
	public static final int wSetOffsetsButton		= 2131370139;
	public static final int wPitchCompass		= 2131370133;
	public static final int wRollCompass		= 2131370136;
	public static final int wInstructions		= 2131370132;
	public static final int wCalibratePage		= 2131370129;
	public static final int wPitchText		= 2131370135;
	public static final int wRollText		= 2131370138;
}

package app.ui2;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

public class UiUtils {

    /**
     * Darken a color by a multiplier.
     * @param color the base color to darken
     * @return the darkened color.
     */
    public static int darkenColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Only brightness is scaled, so hue and saturation are kept. For example, V 0.5 becomes
        // 0.4, and two calls compound to 0.64 of the original.
        hsv[2] *= 0.8f;
        // HSVToColor with no alpha argument returns a fully opaque color, so any transparency in
        // the input is dropped.
        return Color.HSVToColor(hsv);
    }

    /**
     * Gets the theme accent color.
     * @param context the context to use.
     * @return the accent color from the passed in context.
     */
    public static int resolveAccentColor(Context context) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // Passing true follows references, so data holds the final value rather than a reference
        // to another resource.
        theme.resolveAttribute(android.R.attr.colorAccent, typedValue, true);
        return typedValue.data;
    }

    /**
     * Create an animator that pulses scale of a view.
     * @param scaleV The view to animate.
     * @param start the starting scale factor
     * @param end the ending scale factor
     * @return an animator that animates view scale in/out.
     */
    public static ObjectAnimator createPulseAnimator(View scaleV, float start, float end) {
        // The pulse always begins and ends at scale 1, whatever start and end are; those two only
        // shape the middle.
        Keyframe keyframe0 = Keyframe.ofFloat(0, 1);
        Keyframe keyframe1 = Keyframe.ofFloat(0.275f, start);
        Keyframe keyframe2 = Keyframe.ofFloat(0.69f, end);
        Keyframe keyframe3 = Keyframe.ofFloat(1f, 1);
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe("scaleX", keyframe0, keyframe1, keyframe2, keyframe3);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe("scaleY", keyframe0, keyframe1, keyframe2, keyframe3);
        ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(scaleV, scaleX, scaleY);
        // With 544 ms, start is reached at about 150 ms (0.275 × 544) and end at about 375 ms
        // (0.69 × 544). The animator is returned unstarted.
        scaleAnimator.setDuration(544);

        return scaleAnimator;
    }

    /**
     * Read the state of {@link AttrIds#mdtp_theme_dark}.
     * @param context The current context.
     * @param dark The fallback value if the attribute could not be read.
     * @return {@code true} if the theme is dark, {@code false} if the theme is light.
     */
    public static boolean isDarkTheme(Context context, boolean dark) {
        return readThemeBoolean(context, AttrIds.mdtp_theme_dark, dark);
    }

    /**
     * A convenience method for reading a boolean theme property.
     * @param context The current context.
     * @param attribute The theme attribute identifier.
     * @param fallback The fallback value if the attribute could not be read.
     * @return {@code true} if the property is enabled, {@code false} otherwise.
     */
    private static boolean readThemeBoolean(Context context, int attribute, boolean fallback) {
        // A one-element attribute array, so the value is read at index 0. The fallback is returned
        // when the theme does not set the attribute.
        final TypedArray array = context.getTheme().obtainStyledAttributes(new int[] { attribute });

        try {
            return array.getBoolean(0, fallback);
        } finally {
            // Recycle runs in finally so the TypedArray is released even if reading it throws.
            array.recycle();
        }
    }

    public static void announceText(View root, CharSequence text) {
        // A null view or null text makes this a no-op rather than an exception.
        if (root == null || text == null) {
            return;
        }
        root.announceForAccessibility(text);
    }
}

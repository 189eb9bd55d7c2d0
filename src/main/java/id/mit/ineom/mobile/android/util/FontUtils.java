package id.mit.ineom.mobile.android.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * Replaces one of the system's default typefaces (e.g. "MONOSPACE") with a font from the app's
 * assets, so views that use that default family show the app's font.
 */
public class FontUtils {

    public static void overrideFont(Context context, String defaultFontName, String assetPath) {
        try {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            Field field = Typeface.class.getDeclaredField(defaultFontName);
            field.setAccessible(true);
            field.set(null, typeface);
        } catch (Exception e) {
            Log.w("FontUtils", "font " + assetPath + " not applied: " + e);
        }
    }

    public static void applyFont(Context context, String defaultFontName, String assetPath) {
        overrideFont(context, defaultFontName, assetPath);
    }
}

package app.dialog;

import android.content.Context;

import id.mit.ineom.mobile.android.util.DeviceUtils;

/** Sizes of the app's views given in dp, as whole pixels for the device's density (DeviceUtils). */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    public static int dpToPx(Context context, int dp) {
        return DeviceUtils.dpToPx(context, dp);
    }

    public static int dpToPx(int dp, Context context) {
        return DeviceUtils.dpToPx(context, dp);
    }

    public static int dpToPx(float dp, Context context) {
        return DeviceUtils.dpToPx(context, dp);
    }

    public static int toPx(Context context, int dp) {
        return DeviceUtils.dpToPx(context, dp);
    }

    public static int toPixels(int dp, Context context) {
        return DeviceUtils.dpToPx(context, dp);
    }

    public static int intDpToPx(int dp, Context context) {
        return DeviceUtils.dpToPx(context, dp);
    }
}

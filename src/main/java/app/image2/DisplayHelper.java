/*
 * Reads display metrics through the window manager to report screen width, height and dp-to-pixel
 * conversion, and looks up the system navigation bar size from platform dimension resources. The
 * instance methods use the Context given to the constructor and refresh a static DisplayMetrics on
 * every call, so all instances share that field and it holds the last reading. The navigation bar
 * lookup is static and takes its own Context.
 */
package app.image2;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public class DisplayHelper {

    private Context context;
    private static DisplayMetrics metrics;

    public DisplayHelper (Context context){
        this.context = context;
    }

    private DisplayMetrics readDisplayMetrics(@NonNull Context context){

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The assert is checked only when Java assertions are enabled.
        assert wm != null;
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    public int dpToPx(int dp){

        metrics = readDisplayMetrics(context);
        // The result is truncated toward zero; for example, density 2.75 turns 10 dp into 27.5 and
        // returns 27.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    public int getScreenHeight(){

        metrics = readDisplayMetrics(context);
        return metrics.heightPixels;
    }

    public int getScreenWidth(){

        metrics = readDisplayMetrics(context);
        return metrics.widthPixels;
    }

    private static boolean isXLargeScreen(@NonNull Context context) {
        // True for both large and extra-large layouts, because the size bucket is compared against
        // LARGE with >=.
        return (context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static int getNavigationBarHeight(@NonNull Context context) {
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // A device with a hardware menu or back key is treated as having no on-screen bar and gets
        // 0.
        if (!hasMenuKey && !hasBackKey) {
            // this device has a navigation bar
            Resources resources = context.getResources();
            int orientation = resources.getConfiguration().orientation;
            int resourceId;
            if (isXLargeScreen(context)) {
                resourceId = resources.getIdentifier(orientation == Configuration.ORIENTATION_PORTRAIT
                        ? "navigation_bar_height" : "navigation_bar_height_landscape", "dimen", "android");
            } else {
                // On smaller screens the landscape bar sits at the side, so its width is read
                // instead. getIdentifier returns 0 when the dimen is absent, which also results in
                // 0.
                resourceId = resources.getIdentifier(orientation == Configuration.ORIENTATION_PORTRAIT
                        ? "navigation_bar_height" : "navigation_bar_width", "dimen", "android");
            }
            if (resourceId > 0) {
                return resources.getDimensionPixelSize(resourceId);
            }
        }
        return 0;
    }
}

/*
 * Static helpers that show, toggle or hide the soft keyboard through the system
 * InputMethodManager.
 */
package app.input;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * A global tool to show and hide android default keyboard
 *
 */
public class KeyboardUtil {

    public static void toggleKeyboard(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (inputMethodManager != null) {
            // Toggling hides the keyboard if it is showing and shows it otherwise. SHOW_FORCED
            // applies to the show case.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /**
     * The keyboard is hidden for the window identified by the given token.
     */
    public static void hideKeyboard(Context context, IBinder windowToken) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Uses the window token of the view's window, so the view should be attached when this is
        // called.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}

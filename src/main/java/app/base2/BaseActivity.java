/*
 * Base activity for the app's screens. attachBaseContext applies a language saved in default
 * shared preferences, onCreate may switch to a developer theme and overrides a font, and every
 * setContentView overload wraps the content through ViewInflater. Progress is shown as a
 * LoadingNotificationDialog on tablets or a ProgressDialog on phones; the progress setters reach
 * only the phone dialog, and showEmptyState dismisses whichever is showing and resets dialogType.
 * Key presses go first to a KeyListenerRegistry that registerKeyAction creates lazily and
 * onDestroy closes. The remaining helpers set status bar flags and colours by night mode, toolbar
 * height by rotation, and show snackbars and alerts.
 */
package app.base2;

import app.callbacks3.KeyHandler;
import app.callbacks3.TriggerHost;
import app.callbacks3.ViewContextCallbacks;
import app.base.TrackedApplication;
import app.base.UserSessionListener;
import app.notification.dialog.LoadingNotificationDialog;
import app.resources3.StringIds;
import app.view.ViewInflater;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;

import id.mit.ineom.m.android.StyleIds;
import id.mit.ineom.android.obj.ShareActions;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.FontUtils;
import id.mit.ineom.mobile.android.util.KeyListenerRegistry;
import id.mit.ineom.mobile.android.util.UiUtils;

import api.json.AppState;
import api.json.PrefsHelper;

import java.util.Locale;

public class BaseActivity extends AppCompatActivity
       implements ViewContextCallbacks,
       TriggerHost {

    /**
     * Phone-only dialog, replaced by each showProgress or showCount call and null until the first
     * one; isProgressShowing and isActive read only this one.
     */
    protected ProgressDialog progressDialog;
    /**
     * Tablet dialog set by showProgress and showCount when isTablet is true; setProgressValue,
     * setProgressWithMax and setProgressMessage never touch it.
     */
    protected LoadingNotificationDialog dialogController;


    /**
     * Null until registerKeyAction first runs, and null again after onDestroy closes it, so
     * onKeyDown checks for null before using it.
     */
    private KeyListenerRegistry keyHandler;
    /**
     * Set to 0 after non-cancelable phone progress or showEmptyState, and to 1 after cancelable
     * phone progress; the tablet path leaves it as it was.
     */
    private int dialogType = 0;


    /**
     * Listener for the OK button in showAlert; the button index is ignored.
     */
    private static void dismissDialog(DialogInterface dialog, int option) {
        dialog.dismiss();
    }


    @Override
    public Activity getActivity() {
        return this;
    }


    @Override
    protected void attachBaseContext(Context base) {
        // super runs first so that getBaseContext() is attached before applySavedLocale reads and
        // updates its resources.
        super.attachBaseContext(base);

        /* Apply Saved locale */
        applySavedLocale();
    }

    @Override
    public Context getContext() {
        return this;
    }


    public UserSessionListener getAppContext() { return (UserSessionListener) this.getApplicationContext(); }

    public ShareActions getSession() {
        return ((TrackedApplication) this.getApplication()).getServiceLocator();
    }


    /**
     * An empty "LANG" value, or one equal to the current configuration's language, leaves
     * resources untouched. For example, a saved "in" while the configuration is "en" switches both
     * the default locale and the base resources to "in".
     */
    public void applySavedLocale() {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        Configuration config = getBaseContext().getResources().getConfiguration();

        String language = sharedPrefs.getString("LANG", "");
        if (!"".equals(language) && !config.locale.getLanguage().equals(language))
        {
            Locale locale = new Locale(language);
            // Locale.setDefault changes the JVM-wide default, so formatting elsewhere in the
            // process follows the saved language too.
            Locale.setDefault(locale);
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
        }
    }

    protected void setDialogType(int type) {
        this.dialogType = type;
    }


    /**
     * The layout flags let content draw beneath the status bar before the colour is applied.
     */
    public void applyStatusBarColor(int color) {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(color);
    }

    /**
     * Changes only the given bits. For example, bits = FLAG_TRANSLUCENT_STATUS with on = false
     * clears that bit and keeps every other flag.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on)  winParams.flags |=  bits;
        else     winParams.flags &= ~bits;
        win.setAttributes(winParams);
    }

    public boolean isTablet() {
        return DeviceUtils.isTablet(this);
    }


    @Override
    public void showCount(int numberOfRecords) {
        // Only the phone ProgressDialog can later be updated through setProgressValue or
        // setProgressWithMax.
        if (isTablet()) {
            dialogController = UiUtils.showRecordLoadingDialog(this, numberOfRecords);
        } else {
            progressDialog = UiUtils.showRecordProgressDialog(this, numberOfRecords);
        }
    }

    public boolean isProgressShowing() {
        // Returns false when no phone dialog has been created; a tablet dialog is not considered.
        if (progressDialog != null)
            return progressDialog.isShowing();
        else
            return false;
    }


    @Override
    public void showMessage(String message) {
        this.showProgress(message, false);
    }


    @Override
    public void showEmptyState() {
        // Does nothing once the activity is finishing, so no dismissal is attempted on a closing
        // window.
        if (isFinishing()) return;


        // Both dialogs are checked, since either one may remain from an earlier call.
        if (dialogController != null && dialogController.isDialogShowing()) {
            dialogController.dismiss();
        }

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        setDialogType(0);
    }

    /**
     * Treats p as a percentage, so setProgressValue(40) sets max 100 and progress 40; does nothing
     * when no phone dialog exists.
     */
    public void setProgressValue(int p) {
        this.setProgressWithMax(p, 100);
    }


    public void setProgressMessage(String message) {
        if (progressDialog != null) {
            progressDialog.setMessage(message);
        }
    }

    /* Activity Override Methods ================================================================ */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request code 9, whatever its resultCode, rebuilds the activity, which
        // runs attachBaseContext and onCreate again and so reapplies the locale and theme.
        if (requestCode == 9) {
            this.recreate();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the saved option is read below.
        PrefsHelper.checkDeveloperOption(this);

        // Falls back to "Production" when the key is unset.
        final String developerOption = PrefsHelper.getString(this,
            "basic.saved.developer.options", "Production");

        // The developer theme applies only on API 23+ and only when the value equals
        // "Development", ignoring case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            developerOption.equalsIgnoreCase("Development")) {

            setTheme(StyleIds.DeveloperTheme);
        }

        FontUtils.overrideFont(this, "MONOSPACE", "fonts/roboto_regular.ttf");
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override protected void onDestroy()
    {
        super.onDestroy();

        // Closed and then cleared, so a later registerKeyAction would build a fresh registry.
        if (keyHandler != null) {
            keyHandler.close();
            keyHandler = null;
        }
    }


    @Override protected void onResume()
    {
        super.onResume();

        // Finishes the activity whenever AppState.isInitialized() returns true at resume time.
        if (AppState.isInitialized()) {
            this.finish();
        }
    }


    /**
     * All three setContentView overloads pass through ViewInflater, so each screen gets the same
     * wrapping.
     */
    @Override public void setContentView(View view) {
        super.setContentView(ViewInflater.Companion.getInflater().wrapContentView(view, this));
    }


    @Override
    public void setContentView(int layoutResID) {
        // The current android.R.id.content container is passed in as the parent for inflation.
        ViewGroup contentView = findViewById(android.R.id.content);
        super.setContentView(ViewInflater.Companion.getInflater().inflateContentView(layoutResID, contentView, this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(ViewInflater.Companion.getInflater().wrapContentView(view, this), params);
    }

    /**
     * Expects the toolbar's parent to be an AppBarLayout whose layout params are CoordinatorLayout
     * params, or the casts throw. A null toolbar is ignored.
     */
    public void applyToolbarStyle(Toolbar toolbar) {
        if (toolbar != null) {
            AppBarLayout appBarLayout = (AppBarLayout) toolbar.getParent();
            CoordinatorLayout.LayoutParams params =
                    (CoordinatorLayout.LayoutParams)appBarLayout.getLayoutParams();
            // Rotation constants 0 to 3 stand for 0°, 90°, 180° and 270°, so even values (0° and
            // 180°) count as portrait.
            boolean portraitMode = ( getWindowManager().getDefaultDisplay().getRotation() % 2 == 0 );

            // Height is a fixed 56dp in both orientations; only the title text appearance changes.
            int toolbarHeight = DeviceUtils.dpToPx(this, 56);
            params.height = toolbarHeight;

            if (portraitMode) {
                toolbar.setTitleTextAppearance(this, StyleIds.ToolbarTitlePotrait);
            } else {
                toolbar.setTitleTextAppearance(this, StyleIds.ToolbarTitleLandscape);
            }
            appBarLayout.setLayoutParams(params);
        }
    }

    public void showSnackbar(View rootView, String message) {
        // A null root view falls back to a short Toast on the application context.
        if (rootView != null) {
            Snackbar.make(rootView, message, Snackbar.LENGTH_LONG).show();

        } else {
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT)
                    .show();
        }
    }


    public void showAlert(int titleResId, int messageResId) {
        new AlertDialog.Builder(this).setTitle(titleResId).setMessage(messageResId)
            .setPositiveButton(StringIds.text_ok, (dialog, which) -> {
            dismissDialog(dialog, which);
        }).setCancelable(true).show();
    }


    /**
     * On tablets, cancelable is not used and dialogType is left unchanged.
     */
    public void showProgress(String message, boolean cancelable) {
        if (isTablet()) {
            dialogController = UiUtils.showLoadingDialog(this, message);
        } else {
            progressDialog = UiUtils.showProgressDialog(this, message, cancelable);
            if (! cancelable) {
                setDialogType(0);
            }
            else {
                setDialogType(1);
            }
        }
    }


    /** The progress of a step the user waits for; it can't be cancelled. */
    public void showLoading(String message) {
        showProgress(message, false);
    }

    public void hideLoading() {
        showEmptyState();
    }


    /**
     * Phone dialog only; for example, (3, 10) shows 3 of 10.
     */
    public void setProgressWithMax(int p, int max) {
        if (progressDialog != null) {
            progressDialog.setMax(max);
            progressDialog.setProgress(p);
        }
    }

    public int getDialogType() { return this.dialogType; }


    /**
     * On API 23+ this replaces all system UI flags with the light-status-bar flag, which gives
     * dark icons, plus layout-fullscreen, dropping LAYOUT_STABLE; the bar is then made
     * transparent.
     */
    public void applyDarkStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        getWindow().setStatusBarColor(0x00000000);
    }


    public void applyLightStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        }

        // A white bar background, paired on API 23+ with the same light-status-bar flag as
        // applyDarkStatusBar.
        getWindow().setStatusBarColor(Color.WHITE);
    }


    public void applyFullscreen() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // FLAG_TRANSLUCENT_STATUS is cleared so the window draws the transparent status bar colour
        // set next.
        BaseActivity.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
        getWindow().setStatusBarColor(0x00000000);

    }




    /**
     * Returns early on API 21 and below. Night mode calls applyFullscreen, day mode calls
     * applyDarkStatusBar, and an undefined night mode leaves the window as it is.
     */
    public void applyUiMode() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            return;
        }

        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (nightModeFlags) {
            case Configuration.UI_MODE_NIGHT_YES:
                applyFullscreen();
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                applyDarkStatusBar();
                break;
        }
    }

    public void registerKeyAction(String bindId, KeyHandler handler) {
        if (keyHandler == null) {
            keyHandler = new KeyListenerRegistry();
        }
        keyHandler.addListener(bindId, handler);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // When the registry reports the event as handled, it is consumed; otherwise the default
        // key handling runs.
        if (keyHandler != null) {
            if (keyHandler.handleKeyEvent(keyCode, keyEvent)) {
                return true;
            }
        };
        return super.onKeyDown(keyCode, keyEvent);
    }


    /**
     * Empty trigger hooks for subclasses to override.
     */
    @Override
    public void onTrigger(byte type) {

    }


    @Override
    public void onTrigger(byte type, Object data) {

    }


    /**
     * Uses the same rotation parity test as applyToolbarStyle.
     */
    public boolean isPortrait() {
        boolean portraitMode = ( getWindowManager().getDefaultDisplay()
            .getRotation() % 2 == 0 );
        return portraitMode;
    }


    /**
     * Reports only whether the phone progress dialog is showing.
     */
    @Override
    public boolean isActive() {
        if (progressDialog != null) {
            return progressDialog.isShowing();

        } else return false;
    }

    public ViewContextCallbacks getHost() {
        return (ViewContextCallbacks)this;
    }
}

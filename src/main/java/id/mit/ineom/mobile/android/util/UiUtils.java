/*
 * Static helpers for Android views and user feedback: dp-based margins, recursive enabling,
 * elevation, per-channel color darkening and lightening, gradient drawables, keyboard control,
 * search-term highlighting, blank-field checks, and builders for dialogs and toasts. Dialogs go
 * through AlertDialogsKt, through notification dialogs hosted on an AppCompatActivity's fragment
 * manager, through AlertDialog builders, or through ProgressDialog. The class keeps no state, so
 * each call stands alone. A block of methods near the end mostly forwards to the earlier helpers
 * under other names.
 */
package id.mit.ineom.mobile.android.util;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.IBinder;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.vanniktech.emoji.EmojiEditText;

import app.bottomsheet.NotificationDialog;
import app.dialog2.ButtonType;
import app.common.ContextUtilsKt;
import app.dialog.AlertDialogsKt;
import app.dialog.AlertOption;
import app.dialog.AlertType;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.StyleIds;
import notification.ButtonNotificationDialog;
import app.notification.dialog.LoadingNotificationDialog;
import app.res.ColorRes;
import kotlin.Unit;

public class UiUtils {

    public static void rotateView(View view, int currentDirection, boolean animate) {

        // Direction 0 gives 180 degrees, and any other value gives 0. The rotation is absolute, so
        // repeated calls with the same direction leave the view where it is. The animation lasts
        // 500 ms.
        float rotation = currentDirection == 0 ? 180 : 0;

        if (animate) {
            view.animate().rotation(rotation).setDuration(500).start();
        } else {
            view.setRotation(rotation);
        }
    }

    public static void setDistanceText(TextView txtView, float distance) {

        // Values above 1000 are divided by 1000 and shown with "km", so 1500 becomes 1.5 formatted
        // to two decimals plus "km". Exactly 1000 stays in the "m" branch. Zero or a negative
        // value clears the text.
        if (distance <= 0) {
            txtView.setText("");
        } else if (distance > 1000f) {
            txtView.setText(DeviceUtils.formatDecimal((distance / 1000), 2) + "km");
        } else {
            txtView.setText(DeviceUtils.formatDecimal((distance), 2) + "m");
        }
    }

    public static void setViewMargins(View view, int left, int top, int right, int bottom) {

        // Each argument is in dp and is converted with the display density, then truncated to int:
        // at density 2.0, 8 dp becomes 16 px. The view's layout params must be MarginLayoutParams,
        // or the cast throws ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int _left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                left, view.getContext().getResources().getDisplayMetrics());
        int _top = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                top, view.getContext().getResources().getDisplayMetrics());
        int _right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                right, view.getContext().getResources().getDisplayMetrics());
        int _bottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                bottom, view.getContext().getResources().getDisplayMetrics());

        params.setMargins(_left, _top, _right, _bottom);
        // Setting the params again makes the view request a new layout.
        view.setLayoutParams(params);
    }

    /**
     * The dp value is scaled to pixels like the arguments of setViewMargins, and the other three
     * margins are kept as they are. The same MarginLayoutParams requirement applies.
     */
    public static void setRightMargin(View view, int dp) {

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, view.getContext().getResources().getDisplayMetrics());
        view.setLayoutParams(params);
    }

    public static void setEnabledRecursive(View myView, boolean isEnabled) {

        // Sets the view itself first, then walks every descendant depth-first, so the whole
        // subtree ends in the same state.
        myView.setEnabled(isEnabled);
        if (myView instanceof ViewGroup) {
            ViewGroup myViewGroup = (ViewGroup) myView;
            for (int i = 0; i < myViewGroup.getChildCount(); i++) {
                setEnabledRecursive(myViewGroup.getChildAt(i), isEnabled);
            }
        }

    }

    public static void applyElevation(View view, float targetElevation) {
        StateListAnimator stateListAnimator = new StateListAnimator();
        // The empty state set matches every state, so the view animates to targetElevation
        // whatever its state. The new animator replaces any StateListAnimator the view had.
        stateListAnimator.addState(new int[]{},
                ObjectAnimator.ofFloat(view, "elevation", targetElevation));
        view.setStateListAnimator(stateListAnimator);
    }

    public static void showInfoMessageRes(Context context, int message) {
        showInfoMessage(context, context.getString(message));
    }

    public static void showInfoMessage(Context context, String message) {
        // The title is always the information string resource. Only the message varies.
        AlertDialogsKt.showInformation(context,
                context.getString(StringResourceIds.alert_title_information),
                message);
    }

    public static void showAlertDialog(Context context, String title, String message) {
        // In the notification path only the message is shown, with a fixed failed style and an OK
        // button. If the context there is not an AppCompatActivity, nothing is shown. Otherwise
        // the title and message go to AlertDialogsKt.
        if (DeviceUtils.useNotificationDialog(context)) {
            if (context instanceof AppCompatActivity) {
                new ButtonNotificationDialog.Builder(context)
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .setButtonType(ButtonType.NEGATIVE)
                        .setStyle(StyleIds.AppTheme_IMFDashboard_NotificationDialog_Failed)
                        .setMessage(message)
                        .setButton(StringResourceIds.alert_button_ok, UiUtils::dismissDialog)
                        .show(((AppCompatActivity) context).getSupportFragmentManager());
            }
        } else {
            AlertDialogsKt.showInformation(context, title, message);
        }
    }

    public static void showResourceDialog(Context context,
                                          int title,
                                          int message,
                                          int okText,
                                          int cancelText,
                                          DialogInterface.OnClickListener callback,
                                          DialogInterface.OnClickListener cancelCallback,
                                          DialogInterface.OnDismissListener onDismiss) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(title);
        builder.setMessage(message);
        // Not cancelable: back and outside taps do not close the dialog, so a button or code must.
        // The dismiss listener runs however it closes.
        builder.setCancelable(false);

        builder.setPositiveButton(okText, callback);

        builder.setNegativeButton(cancelText, cancelCallback);

        builder.setOnDismissListener(onDismiss);

        builder.show();

    }

    public static void showStringDialog(Context context,
                                        String title,
                                        String message,
                                        String okText,
                                        String cancelText,
                                        DialogInterface.OnClickListener callback,
                                        DialogInterface.OnClickListener cancelCallback,
                                        DialogInterface.OnDismissListener onDismiss) {
        // The same dialog as showResourceDialog, built from plain strings instead of resource ids.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);

        builder.setPositiveButton(okText, callback);

        builder.setNegativeButton(cancelText, cancelCallback);

        builder.setOnDismissListener(onDismiss);

        builder.show();

    }


    private static void dismissDialog(DialogInterface dialogInterface, int i) {
        // Closes the dialog from its button. The button index is ignored.
        dialogInterface.dismiss();
    }

    public static void showErrorDialog(Context context, int message) {
        // The context is cast to AppCompatActivity without a check, so it must be one. The message
        // is a string resource id.
        new ButtonNotificationDialog.Builder(context)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setButtonType(ButtonType.NEGATIVE)
                .setStyle(StyleIds.AppTheme_IMFDashboard_NotificationDialog_Failed)
                .setMessageRes(message)
                .setButton(StringResourceIds.alert_button_ok, UiUtils::dismissDialogAlt)
                .show(((AppCompatActivity) context).getSupportFragmentManager());
    }

    private static void dismissDialogAlt(DialogInterface dialogInterface, int i) {
        // Same as dismissDialog, used by showErrorDialog.
        dialogInterface.dismiss();
    }

    public static ProgressDialog showProgressDialogRes(Context context, Integer title, Integer message) {
        // title is unboxed for getString, so it must not be null. message may be null and is then
        // left out. The title reaches the dialog title through showProgressDialog's second
        // parameter.
        return UiUtils.showProgressDialog(context,
                context.getResources().getString(title),
                message != null ? context.getResources().getString(message) : null);
    }

    public static ProgressDialog showProgressDialog(Context context, String message, String title) {
        // The second parameter becomes the dialog title, and the third becomes its message when it
        // is not null. The bar is horizontal and determinate, starts at 0 and cannot be cancelled,
        // so the caller updates and dismisses the returned dialog.
        ProgressDialog pb = new ProgressDialog(context);

        pb.setIndeterminate(false);
        pb.setCancelable(false);
        pb.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pb.setTitle(message);
        if (title != null) {
            pb.setMessage(title);
        }

        pb.show();

        return pb;
    }

    public static LoadingNotificationDialog createLoadingDialogRes(Context context, int message) {
        return createLoadingDialog(context, context.getString(message));
    }

    public static LoadingNotificationDialog createLoadingDialog(Context context, String message) {
        // Only an AppCompatActivity can host the dialog through its fragment manager. Any other
        // context gets null and nothing is shown, so callers must check the result.
        if (context instanceof AppCompatActivity) {
            LoadingNotificationDialog pb = new LoadingNotificationDialog.Builder(context)
                    .setCancelable(false)
                    .setCancelableOnTouchOutside(false)
                    .setThemeId(StyleIds.AppTheme_IMFDashboard_LoadingDialog)
                    .setMessage(message)
                    .build();
            // Shown without a fragment tag.
            pb.show(((AppCompatActivity) context).getSupportFragmentManager(), null);
            return pb;
        }
        return null;
    }

    public static void showNotification(Context context, String message, String type, String title) {

        // Only these three type strings show anything. Any other, including
        // "confirmation_notification", is ignored. A null type throws NullPointerException in the
        // switch.
        switch (type) {
            case "confirmation_notification2":
                AlertDialogsKt.showInformation(context, message, title);
                break;
            case "success_notification":
                AlertDialogsKt.showSuccessMessage(context, message, title);
                break;
            case "error_notification":
                AlertDialogsKt.showErrorTitleMessage(context, message, title);
                break;
        }
    }

    public static void showConfirmation(Context context, String message, String type, String title, NotificationDialog.ActionListener listener) {

        // Types not matched below, such as "success_notification" or any unknown string, keep the
        // SUCCESS style.
        AlertType alertType = AlertType.SUCCESS;

        switch (type) {
            case "confirmation_notification":
                alertType = AlertType.CONFIRMATION;
                break;
            case "confirmation_notification2":
                alertType = AlertType.INFORMATION;
                break;
            case "error_notification":
                alertType = AlertType.ERROR;
                break;

        }

        // The two lambdas adapt the listener to Kotlin no-argument functions for confirm and
        // cancel.
        AlertDialogsKt.showDialog(context,
                new AlertOption(message, title),
                alertType,
                () -> onConfirmed(listener),
                () -> onCancelled(listener));
    }

    private static Unit onConfirmed(NotificationDialog.ActionListener listener) {
        // Returns Unit.INSTANCE to satisfy the Kotlin function type. A null listener is allowed,
        // and then nothing is called.
        if (listener != null) {
            listener.onPositive(true);
        }
        return Unit.INSTANCE;
    }

    private static Unit onCancelled(NotificationDialog.ActionListener listener) {
        // Counterpart of onConfirmed for the cancel action, calling onNegative(true).
        if (listener != null) {
            listener.onNegative(true);
        }
        return Unit.INSTANCE;
    }

    public static ProgressDialog createProgressDialogRes(Context context, int message) {

        return UiUtils.createProgressDialog(context, context.getString(message));
    }

    public static ProgressDialog createProgressDialog(Context context, String message) {
        return createProgressDialogWithTheme(context, message, false);
    }

    public static ProgressDialog createProgressDialogWithTheme(Context context, String message, boolean isHorizontal) {

        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // In dark mode the dialog uses THEME_HOLO_DARK. Otherwise it uses the resource id that the
        // context's theme gives for appcompat's alertDialogTheme attribute.
        theme.resolveAttribute(androidx.appcompat.R.attr.alertDialogTheme, typedValue, true);
        int dialogTheme = ContextUtilsKt.isDarkMode(context) ? android.app.AlertDialog.THEME_HOLO_DARK : typedValue.resourceId;

        ProgressDialog pb = new ProgressDialog(context, dialogTheme);

        pb.setMessage(message);
        pb.setIndeterminate(false);
        pb.setCancelable(false);
        pb.setProgressStyle(isHorizontal ? ProgressDialog.STYLE_HORIZONTAL : ProgressDialog.STYLE_SPINNER);

        // A finishing Activity gets no show call, but the dialog is still returned, so callers can
        // dismiss it without a null check.
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                pb.show();
            }
        } else {
            pb.show();
        }

        return pb;
    }

    public static void showKeyboard(Context context, View target) {

        // The keyboard is requested only if the view actually took focus. SHOW_IMPLICIT marks the
        // request as not made explicitly by the user.
        if (target.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showToastRes(Context context, int res) {
        Toast.makeText(context, res, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToastWithDuration(Context context, String message, int duration) {
        // duration should be Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
        Toast.makeText(context, message, duration).show();
    }

    public static void startActivityIfNotNull(Activity context, Intent intent) {
        // A null intent is ignored. The activity itself must not be null.
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    public static int darkenColor(int color, double fraction) {
        // Scales red, green and blue by (1 - fraction) and keeps alpha. For example, channel 200
        // with fraction 0.25 becomes 150.
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = Color.alpha(color);

        red = darkenChannel(red, fraction);
        green = darkenChannel(green, fraction);
        blue = darkenChannel(blue, fraction);

        return Color.argb(alpha, red, green, blue);
    }

    public static int darkenChannel(int channel, double fraction) {
        // Truncated toward zero and floored at 0, so a fraction of 1 or more gives 0.
        return (int) Math.max((double) channel - (fraction * (double) channel), 0.0);
    }
    
    public static int lightenColor(int color, double fraction) {
        // Scales each color channel by (1 + fraction) and keeps alpha. A channel at 0 stays 0, so
        // pure black does not lighten.
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = Color.alpha(color);

        red = lightenChannel(red, fraction);
        green = lightenChannel(green, fraction);
        blue = lightenChannel(blue, fraction);

        return Color.argb(alpha, red, green, blue);
    }

    public static int lightenChannel(int channel, double fraction) {
        // Capped at 255: channel 200 with fraction 0.5 gives 300, which becomes 255, while channel
        // 100 gives 150.
        return (int) Math.min((double) channel + (fraction * (double) channel), 255.0);
    }

    public static GradientDrawable createGradientDrawable(int[] colors, int type) {

        // type is a GradientDrawable shape constant. Colors run from top-right to bottom-left with
        // a fixed 20 px corner radius, which only rounds rectangles.
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TR_BL;
        GradientDrawable gd = new GradientDrawable(orientation, colors);
        gd.setShape(type);
        gd.setCornerRadius(20f);
        return gd;
    }

    public static GradientDrawable createGradientDrawableWithRadius(int[] colors, int type, float radius) {

        // Same as createGradientDrawable, but with a corner radius in pixels chosen by the caller.
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TR_BL;
        GradientDrawable gd = new GradientDrawable(orientation, colors);
        gd.setShape(type);
        gd.setCornerRadius(radius);
        return gd;
    }

    public static GradientDrawable createGradientDrawableWithOrientation(
            int[] colors,
            int type,
            float radius,
            GradientDrawable.Orientation orientation) {

        // Same again, with the gradient direction also chosen by the caller.
        GradientDrawable gd = new GradientDrawable(orientation, colors);
        gd.setShape(type);
        gd.setCornerRadius(radius);
        return gd;
    }

    public static float[] getScreenSize(Context context) {
        // Returns [width, height] in pixels from the current display metrics, so the values follow
        // the current orientation.
        float width = context.getResources().getDisplayMetrics().widthPixels;
        float height = context.getResources().getDisplayMetrics().heightPixels;

        return new float[]{width, height};
    }

    public static Drawable getBackArrowDrawable(Context context) {
        // The appcompat back arrow, tinted with the grey color through SRC_ATOP. Null is returned
        // when the drawable cannot be loaded.
        Drawable backArrow = ResourcesCompat.getDrawable(context.getResources(),
                androidx.appcompat.R.drawable.abc_ic_ab_back_material,
                context.getTheme()
        );
        if (backArrow != null) {
            backArrow.setColorFilter(context.getResources().getColor(
                    ColorRes.grey_1000w),
                    PorterDuff.Mode.SRC_ATOP);
        }
        return backArrow;
    }

    public static void hideKeyboard(Activity activity) {
        // Nothing happens when no view has focus, because the window token comes from the focused
        // view.
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboardFromToken(Context context, IBinder binder) {
        // Takes the window token directly, so no focused view is needed.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(binder, 0);
        }
    }

    public static void hideKeyboardFromView(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the given view's window token, whether or not that view has focus.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void highlightText(String target, TextView... views) {
        // Only the first case-insensitive match in each view is marked, in bold italic black on
        // yellow. Null views are skipped, and views without a match keep their text.
        for (TextView view : views) {
            if (view != null) {
                int startIndex, endIndex;
                // toString drops any spans the text had, so earlier highlights are replaced.
                String _text = view.getText().toString();

                startIndex = _text.toLowerCase().indexOf(target.toLowerCase());
                if (startIndex >= 0) {
                    endIndex = startIndex + target.length();
                    // Caps the end at the text length, which matters only if lowercasing changed
                    // the string's length. For "abc" and target "bc", start is 1 and end stays 3.
                    if (endIndex > (_text.length() - 1)) {
                        endIndex = _text.length();
                    }

                    Spannable highlightedText = new SpannableString(_text);
                    ColorStateList csl = new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.BLACK});
                    TextAppearanceSpan highlightTextSpan = new TextAppearanceSpan(null, Typeface.BOLD_ITALIC, -1, csl, null);
                    BackgroundColorSpan yellowGlowSpan = new BackgroundColorSpan(Color.YELLOW);

                    highlightedText.setSpan(highlightTextSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    highlightedText.setSpan(yellowGlowSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    view.setText(highlightedText);
                }
            }
        }
    }

    public static boolean isEditTextEmpty(EditText editText) {
        // Whitespace-only text counts as empty, because trim removes leading and trailing
        // characters up to U+0020.
        return editText.getText().toString().trim().length() == 0;
    }

    public static boolean isAutoCompleteEmpty(MaterialAutoCompleteTextView autoCompleteTextView) {
        // The same blank check as isEditTextEmpty, repeated for each of the other field types.
        return autoCompleteTextView.getText().toString().trim().length() == 0;
    }

    public static boolean isMaterialEditTextEmpty(MaterialEditText materialEditText) {
        return materialEditText.getText().toString().trim().length() == 0;
    }

    public static boolean isEmojiEditTextEmpty(EmojiEditText editText) {
        return editText.getText().toString().trim().length() == 0;
    }

    // ----- other names callers use for the helpers above -----

    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

    public static void showAlert(Context context, String title, String message) {
        showAlertDialog(context, title, message);
    }

    public static void showError(Context context, String message) {
        // Shows an error with no title through AlertDialogsKt.
        AlertDialogsKt.showErrorMessage(context, message);
    }

    public static void showErrorMessage(Context context, int message) {
        // Resource id variant of showError.
        AlertDialogsKt.showErrorMessage(context, context.getString(message));
    }

    /** Argument order of the notification helpers: title, type, message, listener. showConfirmation gives its second argument to AlertOption as the title. */
    public static void showConfirmationDialog(Context context, String title, String type, String message, NotificationDialog.ActionListener listener) {
        showConfirmation(context, title, type, message, listener);
    }

    public static void showConfirmNotification(Context context, String title, String type, String message, NotificationDialog.ActionListener listener) {
        showConfirmation(context, title, type, message, listener);
    }

    public static void showNotificationDialog(Context context, String title, String type, String message, NotificationDialog.ActionListener listener) {
        showConfirmation(context, title, type, message, listener);
    }

    public static void showNotificationWithListener(Context context, String title, String type, String message, NotificationDialog.ActionListener listener) {
        showConfirmation(context, title, type, message, listener);
    }

    public static void showConfirmDialog(Context context, int title, int message, int okText, int cancelText,
                                         DialogInterface.OnClickListener callback,
                                         DialogInterface.OnClickListener cancelCallback,
                                         DialogInterface.OnDismissListener onDismiss) {
        showResourceDialog(context, title, message, okText, cancelText, callback, cancelCallback, onDismiss);
    }

    public static ProgressDialog showProgress(Context context, int message) {
        // A themed spinner, shown at once and not cancelable.
        return createProgressDialogRes(context, message);
    }

    public static ProgressDialog showProgressBar(Context context, Integer title, Integer message) {
        // A horizontal bar. title must not be null.
        return showProgressDialogRes(context, title, message);
    }

    /** A spinner with the message; cancelable lets the user close it. */
    public static ProgressDialog showProgressDialog(Context context, String message, boolean cancelable) {
        // createProgressDialog has already shown the dialog, so cancelable is applied to the
        // visible dialog.
        ProgressDialog pb = createProgressDialog(context, message);
        pb.setCancelable(cancelable);
        return pb;
    }

    public static LoadingNotificationDialog showLoadingDialog(Context context, String message) {
        // Returns null when the context is not an AppCompatActivity.
        return createLoadingDialog(context, message);
    }

    public static LoadingNotificationDialog showRecordLoadingDialog(Context context, int message) {
        return createLoadingDialogRes(context, message);
    }

    public static ProgressDialog showRecordProgressDialog(Context context, int message) {
        return createProgressDialogRes(context, message);
    }

    public static void setElevation(View view, float elevation) {
        applyElevation(view, elevation);
    }

    /** Rebuilds the activity so its views show the new data. */
    public static void refresh(Activity activity) {
        activity.recreate();
    }
}

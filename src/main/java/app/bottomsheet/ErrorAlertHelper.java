/*
 * Shows a single red error alert built from a data-binding layout and keeps at most one alert
 * alive through a static field. showErrorAlert builds the dialog only when none is held, and the
 * dismiss listener clears the field so a later call builds a new one. The confirm button dismisses
 * the alert and then runs the caller's optional ActionListener.
 */
package app.bottomsheet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import app.res.ColorRes;

import app.ui.binding2.DialogMessageNotificationBinding;

import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.StringResourceIds;

public class ErrorAlertHelper {
    /**
     * The alert in use; null once it has been dismissed or after its activity was found destroyed.
     */
    private static androidx.appcompat.app.AlertDialog dialog;

    /**
     * Tints the caption, icon, shape and button text with the same red and hides the negative
     * button, leaving a single action.
     */
    private static DialogMessageNotificationBinding createAlertView(Context ctx, String message) {
        DialogMessageNotificationBinding b = DialogMessageNotificationBinding.inflate(LayoutInflater.from(ctx));
        int baseColor = ctx.getResources().getColor(ColorRes.ineom_color_base_red4);
        Drawable alertIcon = ctx.getResources().getDrawable(DrawableResources.ic_ineom_glyph_circle_cancel);

        b.dialogCaption.setText(StringResourceIds.alert_title_information);
        b.dialogCaption.setTextColor(baseColor);

        b.dialogIcon.setImageDrawable(alertIcon);
        b.dialogIcon.setColorFilter(baseColor);

        b.abstractShape.setColorFilter(baseColor);
        b.dialogMessage.setText(message);

        b.buttonText.setText(StringResourceIds.action_failed);
        b.buttonText.setTextColor(baseColor);
        b.dialogActionButtonNegative.setVisibility(View.GONE);

        return b;
    }

    private static void clearDialog(DialogInterface dialogInterface) {
        dialog = null;
    }

    /**
     * Unwraps ContextWrapper layers, such as a theme wrapper around the activity, until an
     * Activity is reached. A chain with no Activity counts as not destroyed.
     */
    private static boolean isHostDestroyed(androidx.appcompat.app.AlertDialog d) {
        Context c = d.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity && ((Activity) c).isDestroyed();
    }

    /**
     * The alert is dismissed before the caller's action runs; with a null listener the click only
     * closes it.
     */
    private static void onConfirmClicked(ActionListener listener, View v) {
        dialog.dismiss();

        if (listener != null) {
            listener.onAction();
        }
    }

    public static void showErrorAlert(Context ctx, String message, ActionListener listener) {
        // While a dialog is held, later calls reuse it and their message and listener are ignored.
        // A fresh dialog is built once clearDialog has reset the field or the dialog's activity is destroyed.
        if (dialog != null && isHostDestroyed(dialog)) {
            dialog = null;
        }
        if (dialog == null) {
            DialogMessageNotificationBinding b = createAlertView(ctx, message);
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(ctx);
            builder.setView(b.getRoot());

            builder.setOnDismissListener(dialogInterface -> clearDialog(dialogInterface));
            dialog = builder.create();

            b.dialogActionButton.setOnClickListener(v -> onConfirmClicked(listener, v));
        }

        // A reused dialog that is already on screen is left as it is.
        if (!dialog.isShowing())
            dialog.show();
    }

    public interface ActionListener {
        void onAction();
    }

}

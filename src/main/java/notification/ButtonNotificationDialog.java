package notification;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.dialog2.ButtonType;
import app.dialog2.StyleIds;
import app.notification.dialog.HeaderNotificationDialog;

/**
 * The header notification dialog with a single button: the button type says which of the base
 * dialog's buttons (positive, negative or neutral) carries the text and the listener, and the
 * style is the dialog theme (for example the "failed" look UiUtils asks for).
 */
public class ButtonNotificationDialog extends HeaderNotificationDialog {

    public static class Builder {
        private final Context context;
        private boolean cancelable, canceledOnTouchOutside;
        private ButtonType buttonType = ButtonType.POSITIVE;
        private int themeId;
        private CharSequence message, buttonText;
        private DialogInterface.OnClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setButtonType(ButtonType buttonType) {
            this.buttonType = buttonType;
            return this;
        }

        public Builder setStyle(int themeId) {
            this.themeId = themeId;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessageRes(int messageRes) {
            this.message = context.getString(messageRes);
            return this;
        }

        public Builder setButton(int textRes, DialogInterface.OnClickListener listener) {
            this.buttonText = context.getString(textRes);
            this.listener = listener;
            return this;
        }

        public ButtonNotificationDialog build() {
            ButtonNotificationDialog dialog = new ButtonNotificationDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("dialog_theme_id", themeId != 0 ? themeId : StyleIds.MiDialogTheme_DialogWithHeader_Confirmation);
            bundle.putInt("dialog_animation_id", StyleIds.MiDialogTheme_Animation);
            bundle.putCharSequence("dialog_message", message);
            bundle.putBoolean("dialog_cancelable", cancelable);
            bundle.putBoolean("dialog_cancelable_touch_outside", canceledOnTouchOutside);
            buttonType.writeToBundle(bundle);
            switch (buttonType) {
                case NEGATIVE:
                    bundle.putCharSequence("dialog_negative_button_text", buttonText);
                    dialog.setNegativeListener(listener);
                    break;
                case NEUTRAL:
                    bundle.putCharSequence("dialog_neutral_button_text", buttonText);
                    dialog.setNeutralListener(listener);
                    break;
                default:
                    bundle.putCharSequence("dialog_positive_button_text", buttonText);
                    dialog.setPositiveListener(listener);
                    break;
            }
            dialog.setArguments(bundle);
            return dialog;
        }

        public void show(FragmentManager fragmentManager) {
            ButtonNotificationDialog dialog = build();
            dialog.dismissByTag(fragmentManager);
            dialog.show(fragmentManager, ButtonNotificationDialog.class.getSimpleName());
        }
    }
}

/*
 * Notification dialog with a header band (a tinted icon on a colored strip) above a title and
 * message, assembled through a fluent Builder. Builder.build fills in default theme and animation
 * ids, then create puts the texts, ids and flags into the fragment arguments, which
 * BaseNotificationDialog.onCreate reads back. Listeners and any custom content view are set
 * directly on the instance. When the view is created without a supplied content view, the basic
 * body layout is inflated, filled in and styled from the dialog theme's attributes, and the base
 * class then attaches it above the buttons.
 */
package app.notification.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import app.dialog2.AttrIds;
import app.dialog2.DimenIds;
import app.dialog2.DrawableIds;
import app.dialog2.LayoutIds;
import app.dialog2.StyleIds;
import app.dialog2.ViewIds;
import res.ColorIds;

public class HeaderNotificationDialog extends BaseNotificationDialog {

    public static class Builder {
        Context context;

        int themeId;
        DialogInterface.OnClickListener positiveListener, negativeListener;
        CharSequence positiveText, negativeText;
        CharSequence title;
        CharSequence message;
        View contentView;
        boolean cancelable, cancelableOnTouchOutside;
        int animationId;
        DialogInterface.OnDismissListener dismissListener;
        DialogInterface.OnCancelListener cancelListener;

        public Builder(Context context){
            this.context = context;
        }

        /**
         * Zero means the setter was not called, so the header confirmation theme and the shared
         * animation style are used; any nonzero id from setThemeId is kept as is.
         */
        public HeaderNotificationDialog build(){
            if(themeId == 0) themeId = StyleIds.MiDialogTheme_DialogWithHeader_Confirmation;
            if(animationId == 0) animationId = StyleIds.MiDialogTheme_Animation;

            HeaderNotificationDialog notificationDialog = create(
                    themeId, animationId, positiveListener, positiveText, negativeListener,
                    negativeText, cancelListener, dismissListener, title, message, contentView,
                    cancelable, cancelableOnTouchOutside);

            return notificationDialog;
        }

        public Builder setCancelable(boolean b) {
            cancelable = b;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean b){
            cancelableOnTouchOutside = b;
            return this;
        }

        /**
         * The string is resolved at once through the builder's context, so the arguments receive
         * fixed text.
         */
        public Builder setMessage(int resId) {
            message = context.getString(resId);
            return this;
        }

        /**
         * The button shows only when the listener is non-null; text given with a null listener
         * leaves the button hidden.
         */
        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeListener = listener;
            negativeText = text;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveListener = listener;
            positiveText = text;
            return this;
        }

        public Builder setThemeId(int id){
            themeId = id;
            return this;
        }

        /**
         * Each call builds a new instance from the builder's current values, so one builder can
         * show the dialog more than once. dismissByTag runs before the new fragment is added under
         * "dialog_tag".
         */
        public void show(FragmentManager fm) {
            HeaderNotificationDialog notificationDialog = build();
            notificationDialog.dismissByTag(fm);
            notificationDialog.show(fm, "dialog_tag");
        }
    }

    /**
     * The keys must match those read by BaseNotificationDialog.onCreate. create sets no neutral
     * listener and does not put dialog_is_using_compat, so usingCompat reads false unless saved
     * state supplies it.
     */
    static HeaderNotificationDialog create(
            int themeId,
            int animationId,
            DialogInterface.OnClickListener positiveListener,
            CharSequence positiveText,
            DialogInterface.OnClickListener negativeListener,
            CharSequence negativeText,
            DialogInterface.OnCancelListener cancelListener,
            DialogInterface.OnDismissListener dismissListener,
            CharSequence title,
            CharSequence message,
            View contentView,
            boolean cancelable,
            boolean cancelableOnTouchOutside) {

        HeaderNotificationDialog notificationDialog = new HeaderNotificationDialog();

        Bundle bundle = new Bundle();
        bundle.putInt("dialog_theme_id", themeId);
        bundle.putInt("dialog_animation_id", animationId);
        bundle.putCharSequence("dialog_title", title);
        bundle.putCharSequence("dialog_message", message);
        bundle.putBoolean("dialog_cancelable", cancelable);
        bundle.putBoolean("dialog_cancelable_touch_outside", cancelableOnTouchOutside);


        bundle.putCharSequence("dialog_positive_button_text", positiveText);
        bundle.putCharSequence("dialog_negative_button_text", negativeText);

        // These are object references kept on the instance, not in the arguments, so recreating
        // the fragment from its arguments does not bring them back.
        notificationDialog.setPositiveListener(positiveListener);
        notificationDialog.setNegativeListener(negativeListener);
        notificationDialog.setCancelListener(cancelListener);
        notificationDialog.setDismissListener(dismissListener);
        notificationDialog.setContentView(contentView);

        notificationDialog.setArguments(bundle);

        return notificationDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A caller-supplied contentView skips all of this setup (title, message and styling); the
        // base class then attaches it unchanged.
        if(contentView == null){
            contentView = inflater.inflate(LayoutIds.layout_notification_body_basic, container, false);

            TextView titleTV = contentView.findViewById(ViewIds.text_title);
            TextView messageTV = contentView.findViewById(ViewIds.text_message);
            ImageView headerImage = contentView.findViewById(ViewIds.image_header);
            LinearLayout headerContainer = contentView.findViewById(ViewIds.container_header);
            LinearLayout messageContainer = contentView.findViewById(ViewIds.container_message);

            messageTV.setText(message);

            // The title hides when it is null or equals an empty String; any other text shows it.
            if(title != null && !title.equals("")){
                titleTV.setVisibility(View.VISIBLE);
                titleTV.setText(title);
            }else{
                titleTV.setVisibility(View.GONE);
            }

            /**
             * Get all the attributes of our style based on the style id passed
             * from the Builder object
             */
            TypedValue typedValue = new TypedValue();
            // Each attribute's position in this array is the index passed to the getters below;
            // for example, index 0 is headerMinheight and index 7 is textContentColor. Reordering
            // the array means changing those indices to match.
            int[] attrs = {
                    AttrIds.headerMinheight,
                    AttrIds.headerIcon,
                    AttrIds.headerIconTint,
                    AttrIds.bodyMinheight,
                    AttrIds.secondaryColor,
                    AttrIds.bodyContentPadding,
                    AttrIds.textTitleColor,
                    AttrIds.textContentColor
            };
            // Read through the dialog's context so the values come from the theme given to the
            // Dialog in onCreateDialog. DialogFragment builds the dialog before onCreateView, so
            // getDialog() is available here.
            TypedArray typedStyledAttributes = getDialog().getContext().obtainStyledAttributes(typedValue.data, attrs);

            // Each getter falls back to the given resource when the theme does not define the
            // attribute; for example, a theme without headerIcon shows the check-circle drawable.
            int headerHeight = typedStyledAttributes.getDimensionPixelSize(0, getResources().getDimensionPixelSize(DimenIds.notification_header_minheight));
            int headerIcon = typedStyledAttributes.getResourceId(1, DrawableIds.ic_check_circle_black);
            int headerIconTint = typedStyledAttributes.getColor(2, ContextCompat.getColor(getActivity(), ColorIds.white));

            int minHeight = typedStyledAttributes.getDimensionPixelSize(3, getResources().getDimensionPixelSize(DimenIds.notification_body_minheight));
            int backgroundColor = typedStyledAttributes.getColor(4, ContextCompat.getColor(getActivity(), ColorIds.white));
            int innerPadding = typedStyledAttributes.getDimensionPixelSize(5, getResources().getDimensionPixelSize(DimenIds.notification_body_content_padding));
            int titleColor = typedStyledAttributes.getColor(6, ContextCompat.getColor(getActivity(), ColorIds.grey_900));
            int contentColor = typedStyledAttributes.getColor(7, ContextCompat.getColor(getActivity(), ColorIds.grey_500));

            titleTV.setTextColor(titleColor);
            messageTV.setTextColor(contentColor);

            headerContainer.setMinimumHeight(headerHeight);
            headerImage.setImageResource(headerIcon);
            // SRC_ATOP paints the tint only over the icon's opaque pixels, so the icon keeps its
            // shape.
            headerImage.setColorFilter(headerIconTint, PorterDuff.Mode.SRC_ATOP);

            messageContainer.setMinimumHeight(minHeight);
            messageContainer.setBackground(new ColorDrawable(backgroundColor));
            messageContainer.setPadding(innerPadding, innerPadding, innerPadding, innerPadding);

            // Recycled only after every value above has been read; the TypedArray must not be used
            // after this call.
            typedStyledAttributes.recycle();

            // In compat mode the header band gets a rounded amber drawable, matching the amber
            // positive button the base sets in the same mode.
            if (isUsingCompat()){
                headerContainer.setBackground(ContextCompat.getDrawable(getActivity(), DrawableIds.header_background_rounded_amber));
            }
        }

        // The base inflates the button frame and adds contentView, so contentView must be ready
        // before this call.
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}

/*
 * Notification dialog that shows an animated loading image with a title and message, and at most a
 * neutral button. Builder.build applies default theme and animation ids, and create stores the
 * texts, flags and loading image id in the fragment arguments, with listeners and the content view
 * set on the instance. onCreate reads the image id back after the base class has read the common
 * keys. When no content view was supplied, onCreateView inflates the loading body, styles it from
 * the dialog theme and starts the image load before the base attaches it.
 */
package app.notification.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import app.dialog2.AttrIds;
import app.dialog2.DimenIds;
import app.dialog2.DrawableIds;
import app.dialog2.LayoutIds;
import app.dialog2.StyleIds;
import app.dialog2.ViewIds;
import res.ColorIds;

public class LoadingNotificationDialog extends BaseNotificationDialog {

    /**
     * Drawable resource for the loading animation; 0 means none was chosen, and onCreateView then
     * swaps in the default.
     */
    private int loadingImageId;

    public static class Builder {
        Context context;

        int themeId;
        CharSequence title;
        CharSequence message;
        CharSequence neutralText;
        DialogInterface.OnClickListener neutralListener;
        DialogInterface.OnDismissListener dismissListener;
        DialogInterface.OnCancelListener cancelListener;
        private int loadingImageId;
        boolean cancelable, cancelableOnTouchOutside;
        View contentView;
        int animationId;

        public Builder(Context context){
            this.context = context;
        }

        public LoadingNotificationDialog build(){
            // Zero ids mean unset and select the loading theme and the shared animation style.
            if(themeId == 0) themeId = StyleIds.MiDialogTheme_Loading;
            if(animationId == 0) animationId = StyleIds.MiDialogTheme_Animation;

            // loadingImageId stays 0 unless set on the builder; that 0 passes through the
            // arguments and ends in the default image.
            LoadingNotificationDialog notificationDialog = create(
                    themeId, animationId,
                    neutralListener, neutralText,
                    cancelListener, dismissListener,
                    title, message, contentView, loadingImageId,
                    cancelable, cancelableOnTouchOutside
            );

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

        public Builder setMessage(String text) {
            message = text;
            return this;
        }

        public Builder setThemeId(int id){
            themeId = id;
            return this;
        }
    }

    /**
     * Only a neutral listener is wired, so the base shows the neutral button when a listener is
     * given and otherwise hides the whole button row.
     */
    static LoadingNotificationDialog create(
            int themeId,
            int animationId,
            DialogInterface.OnClickListener neutralListener,
            CharSequence neutralText,
            DialogInterface.OnCancelListener cancelListener,
            DialogInterface.OnDismissListener dismissListener,
            CharSequence title,
            CharSequence message,
            View contentView,
            int loadingImage,
            boolean cancelable,
            boolean cancelableOnTouchOutside) {

        LoadingNotificationDialog notificationDialog = new LoadingNotificationDialog();

        Bundle bundle = new Bundle();
        bundle.putInt("dialog_theme_id", themeId);
        bundle.putInt("dialog_animation_id", animationId);
        bundle.putCharSequence("dialog_title", title);
        bundle.putCharSequence("dialog_message", message);
        bundle.putCharSequence("dialog_neutral_button_text", neutralText);
        bundle.putBoolean("dialog_cancelable", cancelable);
        bundle.putBoolean("dialog_cancelable_touch_outside", cancelableOnTouchOutside);
        // Stored under its own key, which this class's onCreate reads rather than the base class.
        bundle.putInt("dialog_loading_image_id", loadingImage);

        notificationDialog.setCancelListener(cancelListener);
        notificationDialog.setDismissListener(dismissListener);
        notificationDialog.setNeutralListener(neutralListener);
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

        // Same precedence as the base: saved state wins only when it holds this key, the arguments
        // fill it otherwise, and with neither the value stays 0.
        if (savedInstanceState != null && savedInstanceState.containsKey("dialog_loading_image_id")) {
            loadingImageId = savedInstanceState.getInt("dialog_loading_image_id", 0);
        } else {
            Bundle bundle = getArguments();
            if (bundle != null) {
                loadingImageId = bundle.getInt("dialog_loading_image_id", 0);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(contentView == null){
            contentView = inflater.inflate(LayoutIds.layout_notification_body_loading, container, false);
            ImageView progressBar = contentView.findViewById(ViewIds.image_loadingProgressBar);
            TextView titleTV = contentView.findViewById(ViewIds.text_title);
            TextView messageTV = contentView.findViewById(ViewIds.text_message);
            LinearLayout contentContainer = contentView.findViewById(ViewIds.container_content);

            /**
             * Get all the attributes of our style based on the style id passed
             * from the Builder object
             */
            TypedValue typedValue = new TypedValue();
            // Array positions are the getter indices below (0 is textContentColor, 3 is
            // bodyMinheight); keep the two in step.
            int[] attrs = {
                    AttrIds.textContentColor,
                    AttrIds.textTitleColor,
                    AttrIds.bodyContentPadding,
                    AttrIds.bodyMinheight
            };
            TypedArray typedStyledAttributes = getDialog().getContext().obtainStyledAttributes(typedValue.data, attrs);

            // Both text colors default to white when the theme lacks them, unlike the grey text
            // defaults in the header dialog.
            int contentColor = typedStyledAttributes.getColor(0, ContextCompat.getColor(getActivity(), ColorIds.white));
            int titleColor = typedStyledAttributes.getColor(1, ContextCompat.getColor(getActivity(), ColorIds.white));
            int innerPadding = typedStyledAttributes.getDimensionPixelSize(2, getResources().getDimensionPixelSize(DimenIds.notification_body_content_padding));
            int minHeight = typedStyledAttributes.getDimensionPixelSize(3, getResources().getDimensionPixelSize(DimenIds.notification_body_minheight));

            titleTV.setTextColor(titleColor);
            messageTV.setTextColor(contentColor);

            // This container is looked up inside contentView, so it is the body's own container
            // even though the base layout uses the same id name.
            contentContainer.setMinimumHeight(minHeight);
            contentContainer.setPadding(innerPadding, innerPadding, innerPadding, innerPadding);

            // The title is set here and hidden further down when it is null or empty.
            titleTV.setText(title);
            messageTV.setText(message);

            typedStyledAttributes.recycle();

            // The default is written back into the field, so later view creations skip this check.
            if (loadingImageId == 0){
                loadingImageId = DrawableIds.imf_loading;
            }

            // Loaded as a GIF with memory and disk caching off, so each view creation decodes the
            // resource again. Glide.with(getActivity()) ties the request to the activity's
            // lifecycle.
            Glide.with(getActivity())
                    .asGif()
                    .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                    .load(loadingImageId)
                    .into(progressBar);

            if(title == null || title.equals("")){
                titleTV.setVisibility(View.GONE);
            }
        }

        // contentView is ready at this point, and the base adds it above the button row.
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}

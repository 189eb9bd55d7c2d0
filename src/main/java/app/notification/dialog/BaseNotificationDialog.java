/*
 * Dialog fragment that places a body view above a row of up to three buttons, and serves as the
 * base for the header and loading notification dialogs. onCreate restores the theme, animation,
 * texts and cancel flags from saved state or from the fragment arguments. onCreateDialog then
 * builds a borderless, untitled Dialog from those values, and onCreateView wraps contentView in a
 * shared button layout. Listeners and contentView are plain fields set through the setters, so
 * they must be set, or contentView filled in by a subclass, before onCreateView runs. Which
 * buttons appear depends on which listeners are non-null, not on the button texts.
 */
package app.notification.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import app.dialog2.BaseDialogFragment;
import app.dialog2.DrawableIds;
import app.dialog2.LayoutIds;
import app.dialog2.ViewIds;

public class BaseNotificationDialog extends BaseDialogFragment {

    /**
     * onCreate fills these from the keys that the subclasses' create methods write; a missing key
     * leaves null or false.
     */
    CharSequence title, message, positiveText, negativeText, neutralText;
    /**
     * Listeners are kept only on this instance and are read at click time. A null positive or
     * negative listener keeps that button hidden in every layout branch of onCreateView, and so
     * does a null neutral listener.
     */
    DialogInterface.OnClickListener positiveListener, negativeListener, neutralListener;
    boolean cancelableOnTouchOutside, cancelable;
    /**
     * Body view added to the content container; onCreateView uses it without a null check, so it
     * must be set by then.
     */
    View contentView;
    private int themeId, animationId;
    private boolean usingCompat;
    protected Button positiveButton, negativeButton, neutralButton;
    protected LinearLayout spacerLayout;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The Dialog wraps the activity in themeId, and the subclasses later read their styled
        // attributes from this theme through getDialog().getContext().
        Dialog dialog = new Dialog(getActivity(), themeId);
        dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
        // A transparent window background lets the inflated layout's own drawables form the
        // visible shape. requestFeature must be called before any content is added to the window,
        // which is why it happens here, before onCreateView.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Set on the fragment rather than on the Dialog, because DialogFragment copies its own
        // cancelable flag onto the dialog and would overwrite a value set there directly.
        setCancelable(cancelable);

        applyWindowAnimation(dialog, animationId);

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes precedence over the arguments when it holds these keys. Both are read
        // with the same keys, so a missing key gives -1, null or false.
        if (savedInstanceState != null && savedInstanceState.containsKey("dialog_theme_id")) {
            themeId = savedInstanceState.getInt("dialog_theme_id", -1);
            animationId = savedInstanceState.getInt("dialog_animation_id", -1);
            positiveText = savedInstanceState.getString("dialog_positive_button_text", null);
            negativeText = savedInstanceState.getString("dialog_negative_button_text", null);
            neutralText = savedInstanceState.getString("dialog_neutral_button_text", null);
            message = savedInstanceState.getString("dialog_message", null);
            title = savedInstanceState.getString("dialog_title", null);
            cancelable = savedInstanceState.getBoolean("dialog_cancelable", false);
            cancelableOnTouchOutside = savedInstanceState.getBoolean("dialog_cancelable_touch_outside", false);
            usingCompat = savedInstanceState.getBoolean("dialog_is_using_compat", false);
        } else {
            Bundle bundle = getArguments();
            if (bundle != null) {
                themeId = bundle.getInt("dialog_theme_id", -1);
                animationId = bundle.getInt("dialog_animation_id", -1);
                positiveText = bundle.getString("dialog_positive_button_text", null);
                negativeText = bundle.getString("dialog_negative_button_text", null);
                neutralText = bundle.getString("dialog_neutral_button_text", null);
                message = bundle.getString("dialog_message", null);
                title = bundle.getString("dialog_title", null);
                cancelable = bundle.getBoolean("dialog_cancelable", false);
                cancelableOnTouchOutside = bundle.getBoolean("dialog_cancelable_touch_outside", false);
                usingCompat = bundle.getBoolean("dialog_is_using_compat", false);
            }
        }
    }

    /***
     * Changes the size of the buttons to cover the entire dialog if both the positive and negative
     * buttons are set.
     */
    protected void layoutPositiveAndNegative() {
        // Width 0 with equal weights splits the row evenly: positive and negative each take 2.5 of
        // a 5.0 total, half the width each. The spacer is GONE, so it takes no share even though
        // it gets the same params.
        LinearLayout.LayoutParams buttonParam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        buttonParam.weight = 2.5f;
        positiveButton.setVisibility(View.VISIBLE);
        negativeButton.setVisibility(View.VISIBLE);
        positiveButton.setLayoutParams(buttonParam);
        negativeButton.setLayoutParams(buttonParam);
        neutralButton.setVisibility(View.GONE);
        spacerLayout.setLayoutParams(buttonParam);
        spacerLayout.setVisibility(View.GONE);
    }

    /***
     * Changes the size of the buttons to cover the entire dialog if only the negative
     * button is set.
     *
     * @param buttonParam the layout params applied to the negative Button
     */
    protected void layoutNegativeOnly(LinearLayout.LayoutParams buttonParam) {
        positiveButton.setVisibility(View.GONE);
        negativeButton.setVisibility(View.VISIBLE);
        neutralButton.setVisibility(View.GONE);
        spacerLayout.setVisibility(View.GONE);
        negativeButton.setLayoutParams(buttonParam);
    }

    /***
     * Changes the size of the buttons to cover the entire dialog if only the positive
     * button is set.
     *
     * @param buttonParam the layout params applied to the positive Button
     */
    protected void layoutPositiveOnly(LinearLayout.LayoutParams buttonParam) {
        positiveButton.setVisibility(View.VISIBLE);
        negativeButton.setVisibility(View.GONE);
        neutralButton.setVisibility(View.GONE);
        spacerLayout.setVisibility(View.GONE);
        positiveButton.setLayoutParams(buttonParam);
    }

    public boolean isUsingCompat() {
        return usingCompat;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the same layout between each notification. The contents of the body
        // (the top part of the dialog) will be added later.
        View v = inflater.inflate(LayoutIds.layout_dialog_button_placeholder, container, false);
        LinearLayout contentContainer = v.findViewById(ViewIds.container_content);
        LinearLayout confirmButtonContainer = v.findViewById(ViewIds.container_confirmButton);

        // A View can have only one parent, and addView throws if contentView is still attached, as
        // it is when the view is recreated with the same contentView field, so it is detached
        // first.
        if (contentView.getParent() != null) ((ViewGroup) contentView.getParent()).removeView(contentView);
        contentContainer.addView(contentView);

        // Set some variables that are common across all dialogs
        positiveButton = v.findViewById(ViewIds.button_positive);
        negativeButton = (Button) v.findViewById(ViewIds.button_negative);
        neutralButton = (Button) v.findViewById(ViewIds.button_neutral);
        spacerLayout = v.findViewById(ViewIds.view_spacer);
        // Texts may be null, which leaves a button blank; visibility further down depends only on
        // the listeners.
        negativeButton.setText(negativeText);
        positiveButton.setText(positiveText);
        neutralButton.setText(neutralText);
        // Used only by the single-button layouts: as the only visible child with width 0, the
        // button fills the whole row whatever its weight.
        LinearLayout.LayoutParams buttonParam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        buttonParam.weight = 5;

        // Handle the clicks for the button.
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (negativeListener != null) negativeListener.onClick(getDialog(), DialogInterface.BUTTON_NEGATIVE);
            }
        });
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (positiveListener != null) positiveListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
            }
        });

        neutralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (neutralListener != null) neutralListener.onClick(getDialog(), DialogInterface.BUTTON_NEUTRAL);
            }
        });

        // usingCompat is true only when saved state or the arguments carried it; otherwise the
        // layout's default button backgrounds stay.
        if (usingCompat) {
            positiveButton.setBackground(ContextCompat.getDrawable(getActivity(), DrawableIds.notification_button_circle_amber));
            negativeButton.setBackground(ContextCompat.getDrawable(getActivity(), DrawableIds.notification_button_circle_grey));
        }

        // Hide buttons as needed.
        if (neutralListener != null) {
            positiveButton.setVisibility(View.GONE);
            negativeButton.setVisibility(View.GONE);
            neutralButton.setVisibility(View.VISIBLE);
            spacerLayout.setVisibility(View.GONE);
        } else if (negativeListener != null && positiveListener != null) {
            layoutPositiveAndNegative();
        } else if (negativeListener != null) {
            layoutNegativeOnly(buttonParam);
        } else if (positiveListener != null){
            layoutPositiveOnly(buttonParam);
        } else {
            positiveButton.setVisibility(View.GONE);
            negativeButton.setVisibility(View.GONE);
            neutralButton.setVisibility(View.GONE);
            spacerLayout.setVisibility(View.GONE);
            confirmButtonContainer.setVisibility(View.GONE);
        }

        return v;
    }

    /**
     * The window attributes are fetched, changed and written back, because a change to the object
     * from getAttributes takes effect only once it is passed to setAttributes.
     */
    void applyWindowAnimation(Dialog dialog, int animation) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.windowAnimations = animation;
        window.setAttributes(wlp);
    }

    // Set the contents of the dialog, added to the content container above the buttons.
    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    /**
     * These setters only store the reference; call them before the view is created, because
     * onCreateView reads them to choose which buttons appear.
     */
    public void setNegativeListener(DialogInterface.OnClickListener listener) {
        this.negativeListener = listener;
    }

    public void setNeutralListener(DialogInterface.OnClickListener listener) {
        this.neutralListener = listener;
    }

    public void setPositiveListener(DialogInterface.OnClickListener listener) {
        this.positiveListener = listener;
    }
}

/*
 * Binds a layout with a title text, label and description edit fields each in its own LinearLayout
 * container, a background image, and a pair of negative/positive card buttons with their texts.
 * inflate either uses no parent or inflates against a given one, then bind looks up all eleven
 * child views in a fixed order. The binding is built only when every view was found; a missing
 * view stops the lookups and throws with that id's resource name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Uses the same ViewIds constants for the action buttons, their texts and bg_pic as the
 * list-with-toolbar binding, so renaming one of those ids changes the lookups in both bindings.
 */
public final class PopupAddPhotoFieldBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout actionButtonContainer;

    @NonNull
    public final CardView actionButtonNegative;

    @NonNull
    public final CardView actionButtonPositive;

    @NonNull
    public final ImageView bgPic;

    @NonNull
    public final TextView buttonTextNegative;

    @NonNull
    public final TextView buttonTextPositive;

    @NonNull
    public final LinearLayout descContainer;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final LinearLayout labelContainer;

    /**
     * Private, and returned by getRoot as a LinearLayout; bind casts the root to that type only
     * after all eleven lookups succeed, so a root of another type throws ClassCastException at
     * that point.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText textDesc;

    @NonNull
    public final EditText textLabel;

    /**
     * Reachable only from bind, which passes views it has already found. The assignments store
     * them as given and check nothing further.
     */
    private PopupAddPhotoFieldBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout actionButtonContainer, @NonNull CardView actionButtonNegative, @NonNull CardView actionButtonPositive, @NonNull ImageView bgPic, @NonNull TextView buttonTextNegative, @NonNull TextView buttonTextPositive, @NonNull LinearLayout descContainer, @NonNull TextView dialogTitle, @NonNull LinearLayout labelContainer, @NonNull EditText textDesc, @NonNull EditText textLabel) {
        this.rootView = rootView;
        this.actionButtonContainer = actionButtonContainer;
        this.actionButtonNegative = actionButtonNegative;
        this.actionButtonPositive = actionButtonPositive;
        this.bgPic = bgPic;
        this.buttonTextNegative = buttonTextNegative;
        this.buttonTextPositive = buttonTextPositive;
        this.descContainer = descContainer;
        this.dialogTitle = dialogTitle;
        this.labelContainer = labelContainer;
        this.textDesc = textDesc;
        this.textLabel = textLabel;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with a null parent and no attach, so layout params on the layout's root are not
     * applied until the caller adds the root to a container.
     */
    @NonNull
    public static PopupAddPhotoFieldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since it is passed straight to addView.
     */
    @NonNull
    public static PopupAddPhotoFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the layout root, not parent; with true,
        // bind would search and cast the parent instead.
        View root = inflater.inflate(LayoutIds.popup_add_photo_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already-built tree that contains these ids, not only one from inflate. Each
     * lookup runs only after the previous view was found, so at most one missing view is reported
     * per call.
     */
    @NonNull
    public static PopupAddPhotoFieldBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so at the throw it names the first missing view;
        // for example, if text_desc is absent, id equals ViewIds.text_desc and text_label is never
        // looked up.
        int id = ViewIds.action_button_container;
        ConstraintLayout actionButtonContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (actionButtonContainer != null) {
            id = ViewIds.action_button_negative;
            CardView actionButtonNegative = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (actionButtonNegative != null) {
                id = ViewIds.action_button_positive;
                CardView actionButtonPositive = (CardView) ViewBindings.findChildViewById(rootView, id);
                if (actionButtonPositive != null) {
                    id = ViewIds.bg_pic;
                    ImageView bgPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (bgPic != null) {
                        id = ViewIds.button_text_negative;
                        TextView buttonTextNegative = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (buttonTextNegative != null) {
                            id = ViewIds.button_text_positive;
                            TextView buttonTextPositive = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (buttonTextPositive != null) {
                                id = ViewIds.desc_container;
                                LinearLayout descContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (descContainer != null) {
                                    id = ViewIds.dialog_title;
                                    TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (dialogTitle != null) {
                                        id = ViewIds.label_container;
                                        LinearLayout labelContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (labelContainer != null) {
                                            id = ViewIds.text_desc;
                                            EditText textDesc = (EditText) ViewBindings.findChildViewById(rootView, id);
                                            if (textDesc != null) {
                                                id = ViewIds.text_label;
                                                EditText textLabel = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                if (textLabel != null) {
                                                    // Reached only when all eleven lookups returned
                                                    // non-null; the argument order must match the
                                                    // constructor's parameter list.
                                                    return new PopupAddPhotoFieldBinding((LinearLayout) rootView, actionButtonContainer, actionButtonNegative, actionButtonPositive, bgPic, buttonTextNegative, buttonTextPositive, descContainer, dialogTitle, labelContainer, textDesc, textLabel);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException instead if id is not a known
        // resource; otherwise the message carries the full resource name of the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

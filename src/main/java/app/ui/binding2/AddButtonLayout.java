/*
 * Holds typed references to a vertical add-button layout: a LinearLayout root containing an image
 * and a text view. Both inflate overloads build the view tree and hand it to bind, which resolves
 * the two children once and fails fast if either is absent, so callers use the public fields
 * instead of repeated id lookups.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class AddButtonLayout implements ViewBinding {

    private final LinearLayout root;

    public final ImageView buttonImage;

    public final TextView buttonText;

    private AddButtonLayout(LinearLayout root, ImageView buttonImage, TextView buttonText) {
        this.root = root;
        this.buttonImage = buttonImage;
        this.buttonText = buttonText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is left
     * detached.
     */
    public static AddButtonLayout inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AddButtonLayout inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // The parent is passed only to supply layout params, and attaching is done by hand below,
        // so attachToParent true with a null parent throws from addView.
        View root = inflater.inflate(LayoutIds.layout_button_add_vertical_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AddButtonLayout bind(View rootView) {
        // Look up each required child in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            ImageView buttonImage = ViewBindings.findChildViewById(rootView, ViewIds.button_drawable);
            if (buttonImage == null) {
                id = ViewIds.button_drawable;
                break missingId;
            }

            TextView buttonText = ViewBindings.findChildViewById(rootView, ViewIds.button_text);
            if (buttonText == null) {
                id = ViewIds.button_text;
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new AddButtonLayout((LinearLayout) rootView, buttonImage, buttonText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

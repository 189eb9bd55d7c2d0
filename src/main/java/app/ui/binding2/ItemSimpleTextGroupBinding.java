/*
 * Binds a simple row: a LinearLayout root with one image and one text view. The one-argument
 * inflate gives a detached row, while the three-argument form can attach it to a parent. Both
 * forms end in bind, which finds the two children and throws naming the first absent one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSimpleTextGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView textView;

    private ItemSimpleTextGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.image = image;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSimpleTextGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the row has no parent layout parameters and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSimpleTextGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, which keeps the returned view the row root for bind.
        // addView then attaches it, and needs parent to be non-null when the flag is true.
        View root = inflater.inflate(LayoutIds.item_simple_text_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSimpleTextGroupBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so a break can report it.
        int id;
        missingId: {
            id = ViewIds.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ViewIds.textView;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Both children were found. The root must be a LinearLayout for this cast to succeed.
            return new ItemSimpleTextGroupBinding((LinearLayout) rootView, image, textView);
        }
        // If image is missing, textView is never searched and this message names the image
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

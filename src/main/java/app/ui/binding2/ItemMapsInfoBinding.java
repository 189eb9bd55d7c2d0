/*
 * Binds one key and value info row: a ConstraintLayout root holding an icon, an icon card and two
 * text views. inflate builds the row from its layout and passes the root to bind. bind finds the
 * four children in order and throws with the name of the first one absent, so every returned field
 * is non-null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMapsInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final CardView iconContainer;

    @NonNull
    public final TextView key;

    @NonNull
    public final TextView value;

    private ItemMapsInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull CardView iconContainer, @NonNull TextView key, @NonNull TextView value) {
        this.rootView = rootView;
        this.icon = icon;
        this.iconContainer = iconContainer;
        this.key = key;
        this.value = value;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMapsInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is false here so the inflater returns the row itself. A true flag then
        // attaches by hand, and that needs a non-null parent.
        View root = inflater.inflate(LayoutIds.item_maps_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMapsInfoBinding bind(@NonNull View rootView) {
        // Each lookup first stores its id here, which is what the error path reads after a break.
        int id;
        missingId: {
            // Order is icon, icon_container, key, value. For example, if key is missing, id holds
            // ViewIds.key at the break and value is never searched.
            id = ViewIds.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ViewIds.icon_container;
            CardView iconContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (iconContainer == null) {
                break missingId;
            }

            id = ViewIds.key;
            TextView key = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (key == null) {
                break missingId;
            }

            id = ViewIds.value;
            TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // Runs only once all four views are found. The root must be a ConstraintLayout or the
            // cast throws ClassCastException.
            return new ItemMapsInfoBinding((ConstraintLayout) rootView, icon, iconContainer, key,
                    value);
        }
        // Converts the failing id to its resource name, and throws NullPointerException with that
        // name after the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

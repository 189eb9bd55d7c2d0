/*
 * Binds a ConstraintLayout item whose one required child is a MaterialButton with id
 * button_action. inflate resolves the item against the given parent, attaches it only on request,
 * and passes the root to bind. bind throws a NullPointerException with the id's resource name if
 * the button is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class ButtonOptionMenuItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton actionButton;

    private ButtonOptionMenuItemBinding(ConstraintLayout rootView, MaterialButton actionButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ButtonOptionMenuItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        View root = inflater.inflate(cymelio.res.LayoutIds.cymelio_item_button_option_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout; any other root fails with ClassCastException at the
     * constructor call, after the button has been found.
     */
    public static ButtonOptionMenuItemBinding bind(View rootView) {
        int id = cymelio.res.ViewIds.button_action;
        MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ButtonOptionMenuItemBinding((ConstraintLayout) rootView, actionButton);
    }
}

/*
 * Binds a ConstraintLayout item whose one required child is a NumberEditTextFlowFormView with id
 * number_edit_text. inflate creates the item against the given parent, adds it only when
 * attachToParent is true, and returns the result of bind. bind throws a NullPointerException
 * naming the id when that view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.android.ui.common.flowui.form.NumberEditTextFlowFormView;

public final class NumberAssetPropertiesItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final NumberEditTextFlowFormView numberEditText;

    private NumberAssetPropertiesItemBinding(ConstraintLayout rootView,
        NumberEditTextFlowFormView numberEditText) {
        this.rootView = rootView;
        this.numberEditText = numberEditText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater never attaches, so the returned binding wraps the item root. A null parent is
     * accepted only when attachToParent is false, because addView is called on it.
     */
    public static NumberAssetPropertiesItemBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(cymelio.res.LayoutIds.cymelio_item_number_asset_properties, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findChildViewById is generic, so the assignment sets the result type. A view with this id
     * but of another class fails with ClassCastException.
     */
    public static NumberAssetPropertiesItemBinding bind(View rootView) {
        int id = cymelio.res.ViewIds.number_edit_text;
        NumberEditTextFlowFormView numberEditText = ViewBindings.findChildViewById(rootView, id);
        if (numberEditText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new NumberAssetPropertiesItemBinding((ConstraintLayout) rootView,
            numberEditText);
    }
}

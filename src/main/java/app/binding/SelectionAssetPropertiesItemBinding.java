/*
 * Binds a ConstraintLayout item whose only required child is a SingleSelectionFormView with id
 * selection_edit_text. It has the same shape as NumberAssetPropertiesItemBinding, differing in
 * layout, id and view type. inflate resolves the item against the given parent, attaches it only
 * on request, and hands the root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.android.ui.common.flowui.form.SingleSelectionFormView;

public final class SelectionAssetPropertiesItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final SingleSelectionFormView selectionEditText;

    private SelectionAssetPropertiesItemBinding(ConstraintLayout rootView,
        SingleSelectionFormView selectionEditText) {
        this.rootView = rootView;
        this.selectionEditText = selectionEditText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Keeps the inflater's return value as the item root by never letting it attach. A null parent
     * with attachToParent true makes addView throw.
     */
    public static SelectionAssetPropertiesItemBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(cymelio.res.LayoutIds.cymelio_item_selection_asset_properties, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SelectionAssetPropertiesItemBinding bind(View rootView) {
        int id = cymelio.res.ViewIds.selection_edit_text;
        SingleSelectionFormView selectionEditText = ViewBindings.findChildViewById(rootView, id);
        if (selectionEditText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Reached only when the view was found; the root must be a ConstraintLayout or the cast
        // throws ClassCastException.
        return new SelectionAssetPropertiesItemBinding((ConstraintLayout) rootView,
            selectionEditText);
    }
}

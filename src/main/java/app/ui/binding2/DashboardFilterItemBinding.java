/*
 * Binds the item_dashboard_current_filter layout, whose LinearLayout root holds a value container
 * plus title and value texts. inflate builds the view unattached, adds it to the parent only on
 * request, then calls bind. bind checks three child ids in order and returns a binding only when
 * all exist; otherwise it throws naming the first missing one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class DashboardFilterItemBinding implements ViewBinding {
    private final LinearLayout root;

    public final LinearLayout containerValue;

    public final TextView titleText;

    public final TextView valueText;

    private DashboardFilterItemBinding(LinearLayout root, LinearLayout containerValue,
            TextView titleText, TextView valueText) {
        this.root = root;
        this.containerValue = containerValue;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DashboardFilterItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view the item root; a true attachToParent needs a
        // non-null parent for the addView below.
        View view = inflater.inflate(LayoutIds.item_dashboard_current_filter, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DashboardFilterItemBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = ViewIds.container_value;
            LinearLayout containerValue = ViewBindings.findChildViewById(rootView, id);
            if (containerValue == null) {
                break missingId;
            }

            // text_title is also looked up by TableListBinding; the search is limited to this
            // rootView's children, so each binding gets its own layout's view.
            id = ViewIds.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = ViewIds.text_value;
            TextView textValue = ViewBindings.findChildViewById(rootView, id);
            if (textValue == null) {
                break missingId;
            }

            // The root cast runs only after all three lookups succeed; a non-LinearLayout root
            // throws ClassCastException here.
            return new DashboardFilterItemBinding((LinearLayout) rootView, containerValue,
                    textTitle, textValue);
        }
        // If, say, text_value is absent, id still equals that constant and the message ends with
        // its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

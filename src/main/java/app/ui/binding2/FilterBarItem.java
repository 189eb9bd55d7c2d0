/*
 * Binds a filter-bar item layout whose RelativeLayout root holds a check icon, a LinearLayout
 * container and a check text. inflate builds the tree and passes it to bind, which looks up the
 * three children in a fixed order and either returns an instance holding all of them or throws for
 * the first one missing. This class has a single inflate overload, so callers always pass a parent
 * argument and say whether to attach.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class FilterBarItem implements ViewBinding {

    private final RelativeLayout root;

    public final ImageView checkIcon;

    public final LinearLayout buttonContainer;

    public final TextView checkText;

    private FilterBarItem(RelativeLayout root, ImageView checkIcon, LinearLayout buttonContainer,
        TextView checkText) {
        this.root = root;
        this.checkIcon = checkIcon;
        this.buttonContainer = buttonContainer;
        this.checkText = checkText;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static FilterBarItem inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Inflating with attach false still lets the parent supply layout params for the root, and
        // the manual addView attaches it only when asked, which needs a non-null parent in that
        // case.
        View root = inflater.inflate(LayoutIds.layout_filterbar_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FilterBarItem bind(View rootView) {
        // Look up each required child in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            ImageView checkIcon = ViewBindings.findChildViewById(rootView, ViewIds.ic_check);
            if (checkIcon == null) {
                id = ViewIds.ic_check;
                break missingId;
            }

            LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, ViewIds.rl_button);
            if (buttonContainer == null) {
                id = ViewIds.rl_button;
                break missingId;
            }

            TextView checkText = ViewBindings.findChildViewById(rootView, ViewIds.tv_check);
            if (checkText == null) {
                id = ViewIds.tv_check;
                break missingId;
            }

            // Reached only when all three lookups succeed, and the root cast throws
            // ClassCastException if the root isn't a RelativeLayout.
            return new FilterBarItem((RelativeLayout) rootView, checkIcon, buttonContainer, checkText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

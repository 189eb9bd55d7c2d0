/*
 * Binds a widget button layout whose MaterialCardView root contains one TextView under
 * button_text. bind casts the root first, then finds the text, and throws a NullPointerException
 * naming button_text if it is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class WidgetButtonItem implements ViewBinding {

    private final MaterialCardView root;

    /**
     * Same object as root, taken from the cast in bind rather than from an id lookup.
     */
    public final MaterialCardView cardView;

    public final TextView buttonText;

    private WidgetButtonItem(MaterialCardView root, MaterialCardView cardView, TextView buttonText) {
        this.root = root;
        this.cardView = cardView;
        this.buttonText = buttonText;
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }

    public static WidgetButtonItem inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_widget_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With just one lookup, no labeled block is used. The root cast runs before the lookup, so a
     * wrong root type fails with ClassCastException even when button_text is present.
     */
    public static WidgetButtonItem bind(View rootView) {
        MaterialCardView cardView = (MaterialCardView) rootView;

        TextView buttonText = ViewBindings.findChildViewById(rootView, ViewIds.button_text);
        if (buttonText == null) {
            String missingId = rootView.getResources().getResourceName(ViewIds.button_text);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new WidgetButtonItem((MaterialCardView) rootView, cardView, buttonText);
    }
}

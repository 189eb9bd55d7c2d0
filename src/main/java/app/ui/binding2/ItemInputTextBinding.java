/*
 * Binds the views of a serial-number input item under a LinearLayout root: an edit text, a
 * checkbox, a title, a warning text and a RelativeLayout. inflate builds the tree from the layout
 * resource and passes it to bind. bind resolves the five children by id in a fixed order. It
 * either returns a binding holding them or throws a NullPointerException naming the first id that
 * had no match. The binding keeps no state beyond these final references.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.ViewIds;

/**
 * A view binding class for the item `item_input_text.xml` layout file.
 * The view binder provides type-safe references to the subviews.
 */
public final class ItemInputTextBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText editTextSerialNumber;

    /**
     * Bound from the relativeLayout4 id; the field name does not match the id, so a change to
     * either must be made in the lookup in bind.
     */
    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final CheckBox serialNumberEditCheckbox;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView warningTextSerialNumber;

    private ItemInputTextBinding(
            @NonNull LinearLayout rootView,
            @NonNull EditText editTextSerialNumber,
            @NonNull RelativeLayout layout,
            @NonNull CheckBox serialNumberEditCheckbox,
            @NonNull TextView title,
            @NonNull TextView warningTextSerialNumber) {
        this.rootView = rootView;
        this.editTextSerialNumber = editTextSerialNumber;
        this.layout = layout;
        this.serialNumberEditCheckbox = serialNumberEditCheckbox;
        this.title = title;
        this.warningTextSerialNumber = warningTextSerialNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInputTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the item's own root, which bind needs.
        // With attachToParent true, parent must be non-null, because addView is called on it
        // directly.
        View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.item_input_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInputTextBinding bind(@NonNull View rootView) {
        // Tracks the id being searched. The order is edit text, relativeLayout4, checkbox, title,
        // warning text, so when several are absent the earliest in that order is the one reported.
        // For example, a layout missing both title and the warning text reports title.
        int id;
        missingId:
        {
            id = ViewIds.edit_text_serial_number;
            EditText editTextSerialNumber = ViewBindings.findChildViewById(rootView, id);
            if (editTextSerialNumber == null) {
                break missingId;
            }

            id = ViewIds.relativeLayout4;
            RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = ViewIds.serial_number_edit_checkbox;
            CheckBox serialNumberEditCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (serialNumberEditCheckbox == null) {
                break missingId;
            }

            id = ViewIds.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = ViewIds.warning_text_serial_number;
            TextView warningTextSerialNumber = ViewBindings.findChildViewById(rootView, id);
            if (warningTextSerialNumber == null) {
                break missingId;
            }


            // All five views were found. The root must be a LinearLayout, or the cast throws
            // ClassCastException.
            return new ItemInputTextBinding((LinearLayout) rootView, editTextSerialNumber, layout, serialNumberEditCheckbox, title, warningTextSerialNumber);
        }
        // getResourceName gives the name of the missing id in package:type/entry form, and the
        // message appends it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

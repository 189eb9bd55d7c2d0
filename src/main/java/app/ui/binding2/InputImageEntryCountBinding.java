/*
 * Binds a RelativeLayout root holding a checkbox and a MaterialEditText count field, found by the
 * ids checkbox_all and edittext_entry_count. inflate inflates the layout, optionally adds it to a
 * parent, and passes the root to bind, which fails with a message naming the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class InputImageEntryCountBinding implements ViewBinding {
    @NonNull
    public final CheckBox checkboxAll;

    @NonNull
    public final MaterialEditText entryCount;

    /**
     * Exposed only through getRoot, as a RelativeLayout; bind casts the root to that type only
     * after both lookups succeed.
     */
    @NonNull
    private final RelativeLayout rootView;

    private InputImageEntryCountBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkboxAll, @NonNull MaterialEditText entryCount) {
        this.rootView = rootView;
        this.checkboxAll = checkboxAll;
        this.entryCount = entryCount;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static InputImageEntryCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the returned view is the layout root and not
        // parent; addView attaches it only when asked, which requires a non-null parent.
        View root = inflater.inflate(LayoutIds.layout_input_image_entry_count, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputImageEntryCountBinding bind(@NonNull View rootView) {
        int id = ViewIds.checkbox_all;
        CheckBox checkboxAll = (CheckBox) ViewBindings.findChildViewById(rootView, id);
        if (checkboxAll != null) {
            // The resource id is edittext_entry_count while the field is entryCount; this lookup
            // runs only after the checkbox was found.
            id = ViewIds.edittext_entry_count;
            MaterialEditText entryCount = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
            if (entryCount != null) {
                return new InputImageEntryCountBinding((RelativeLayout) rootView, checkboxAll, entryCount);
            }
        }
        // If checkboxAll is missing, the edit field is never looked up and the message names
        // checkbox_all.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

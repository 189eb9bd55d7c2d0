/*
 * Binds a table cell layout whose root is a `FrameLayout` holding a `TextView`. `inflate` builds
 * the layout detached and optionally adds it to the parent, then `bind` looks up the text view by
 * ID and throws, naming the ID, if it is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TableViewCellBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final FrameLayout cellLayout;

    public final TextView cellTv;

    private TableViewCellBinding(FrameLayout rootView, FrameLayout cellLayout, TextView cellTv) {
        this.rootView = rootView;
        this.cellLayout = cellLayout;
        this.cellTv = cellTv;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * This class has no single-argument overload, so callers always supply the parent and the
     * attach flag.
     */
    public static TableViewCellBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.table_view_cell_layout_textview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TableViewCellBinding bind(View rootView) {
        int id;
        missingId: {
            // The root itself serves as `cellLayout`, so `rootView` and `cellLayout` are the same
            // object. A root that is not a `FrameLayout` throws `ClassCastException` here.
            FrameLayout cellLayout = (FrameLayout) rootView;

            id = ViewIds.cell_tv;
            TextView cellTv = ViewBindings.findChildViewById(rootView, id);
            if (cellTv == null) {
                break missingId;
            }

            return new TableViewCellBinding((FrameLayout) rootView, cellLayout, cellTv);
        }
        // This line is reached only when the `cell_tv` lookup fails. `getResourceName` turns the
        // int ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

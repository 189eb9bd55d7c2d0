/*
 * Binds the views of the data source detail layout so callers can use them as typed fields.
 * `inflate` builds the view tree from the layout resource without attaching it, adds it to the
 * parent when asked, then passes it to `bind`. `bind` finds the recycler and title children by ID
 * and wraps them together with the root. If either child is missing, `bind` throws with that ID's
 * resource name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DataSourceDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView dataSourceRecycler;

    public final TextView title;

    private DataSourceDetailBinding(ConstraintLayout rootView, RecyclerView dataSourceRecycler,
        TextView title) {
        this.rootView = rootView;
        this.dataSourceRecycler = dataSourceRecycler;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DataSourceDetailBinding inflate(LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a parent and is never attached.
        return inflate(inflater, null, false);
    }

    public static DataSourceDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Inflating with attach set to false makes `inflate` return the layout root itself rather
        // than the parent. Attaching then happens through `addView`, so `parent` must be non-null
        // when `attachToParent` is true.
        View root = inflater.inflate(LayoutIds.activity_data_source_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DataSourceDetailBinding bind(View rootView) {
        int id;
        // Any failed lookup breaks out of this labeled block with `id` still holding the ID that
        // failed, so the error below names it. The recycler is checked before the title.
        missingId: {
            id = ViewIds.detail_data_source_recycler;
            RecyclerView dataSourceRecycler = ViewBindings.findChildViewById(rootView, id);
            if (dataSourceRecycler == null) {
                break missingId;
            }

            id = ViewIds.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the root to be a `ConstraintLayout`; any other root type throws
            // `ClassCastException`.
            return new DataSourceDetailBinding((ConstraintLayout) rootView, dataSourceRecycler, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps a dashboard insight item whose root is a ConstraintLayout, exposing a header text, a
 * show/hide label and a nested RecyclerView. inflate creates the tree and passes it to bind. bind
 * resolves the three children in order and throws, naming the first one that is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class InsightRecyclerItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView insightShowHideLabel;

    @NonNull
    public final RecyclerView summaryRecycler;

    @NonNull
    public final TextView headerText;

    /**
     * Private; only bind calls it, after each child has been found.
     */
    private InsightRecyclerItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView insightShowHideLabel, @NonNull RecyclerView summaryRecycler,
            @NonNull TextView headerText) {
        this.rootView = rootView;
        this.insightShowHideLabel = insightShowHideLabel;
        this.summaryRecycler = summaryRecycler;
        this.headerText = headerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InsightRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the item's own root as the inflated result, and the parent is
        // used only for layout parameters. Attaching is done by addView below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.item_base_dashboard_insight_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InsightRecyclerItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // id is set before each lookup, so a break carries the missing id out of the block. If
        // only tv_header is absent, the first two lookups pass and the message names
        // ViewIds.tv_header.
        missingId: {
            id = ViewIds.insight_show_hide_label;
            TextView insightShowHideLabel = ViewBindings.findChildViewById(rootView, id);
            if (insightShowHideLabel == null) {
                break missingId;
            }

            id = ViewIds.recycler_view_summary_item;
            RecyclerView summaryRecycler = ViewBindings.findChildViewById(rootView, id);
            if (summaryRecycler == null) {
                break missingId;
            }

            id = ViewIds.tv_header;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            // Casting throws ClassCastException when the root is not a ConstraintLayout, rather
            // than reaching the missing-view message.
            return new InsightRecyclerItemBinding((ConstraintLayout) rootView,
                    insightShowHideLabel, summaryRecycler, headerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

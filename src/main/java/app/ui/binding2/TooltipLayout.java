/*
 * Binds a tooltip layout made of a ConstraintLayout root and one RecyclerView under
 * tooltip_recycler. Both inflate forms end in bind, which returns an instance only if that list
 * exists and otherwise throws a NullPointerException naming the id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class TooltipLayout implements ViewBinding {

    private final ConstraintLayout root;

    public final RecyclerView tooltipRecycler;

    private TooltipLayout(ConstraintLayout root, RecyclerView tooltipRecycler) {
        this.root = root;
        this.tooltipRecycler = tooltipRecycler;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the inflater ignores the root's layout_ attributes, so the container it is
     * later added to gives it default params.
     */
    public static TooltipLayout inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TooltipLayout inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.simple_tooltip_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TooltipLayout bind(View rootView) {
        // Look up the required child; if it is missing, it is reported by its resource name.
        int id;
        missingId: {
            RecyclerView tooltipRecycler = ViewBindings.findChildViewById(rootView, ViewIds.tooltip_recycler);
            if (tooltipRecycler == null) {
                id = ViewIds.tooltip_recycler;
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top view is not a
            // ConstraintLayout.
            return new TooltipLayout((ConstraintLayout) rootView, tooltipRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the views of the item_base_summary_layout layout. That layout holds two
 * RecyclerViews, each inside its own CardView, along with header, sub-header, connector and
 * show/hide label texts. The inflate method builds the tree and hands it to bind, which looks up
 * each required child by id. The binding is built only when every lookup succeeds; otherwise bind
 * throws, naming the first missing id. The root ConstraintLayout serves both as getRoot() and as
 * the contentLayout field.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.R;

/**
 * Fields are final and set only by the private constructor, so a binding never changes which views
 * it refers to.
 */
public final class BaseSummaryBinding implements ViewBinding {

    /**
     * The same object as contentLayout. Both come from the root view passed to bind.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Like every child field, this is guaranteed non-null because bind checks it before
     * construction.
     */
    @NonNull
    public final TextView insightShowHideLabel;

    /**
     * Not a child of the root but the root itself, so no lookup or missing-id check applies to it.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CardView recyclerContainer;

    @NonNull
    public final CardView secondaryRecyclerContainer;

    @NonNull
    public final RecyclerView secondarySummaryRecycler;

    @NonNull
    public final RecyclerView summaryRecycler;

    @NonNull
    public final TextView tvConnector;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final TextView tvSubHeader;

    private BaseSummaryBinding(@NonNull ConstraintLayout rootParam,
            @NonNull TextView insightShowHideLabelParam,
            @NonNull ConstraintLayout contentLayoutParam,
            @NonNull CardView recyclerContainerParam,
            @NonNull CardView secondaryRecyclerContainerParam,
            @NonNull RecyclerView secondarySummaryRecyclerParam,
            @NonNull RecyclerView summaryRecyclerParam, @NonNull TextView tvConnectorParam,
            @NonNull TextView tvHeaderParam, @NonNull TextView tvSubHeaderParam) {
        this.root = rootParam;
        this.insightShowHideLabel = insightShowHideLabelParam;
        this.contentLayout = contentLayoutParam;
        this.recyclerContainer = recyclerContainerParam;
        this.secondaryRecyclerContainer = secondaryRecyclerContainerParam;
        this.secondarySummaryRecycler = secondarySummaryRecyclerParam;
        this.summaryRecycler = summaryRecyclerParam;
        this.tvConnector = tvConnectorParam;
        this.tvHeader = tvHeaderParam;
        this.tvSubHeader = tvSubHeaderParam;
    }

    // Root view of the bound layout.
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The view is inflated detached, then added to parent only when attachToParent is true. In
     * that case parent must not be null, since addView is called on it.
     */
    @NonNull
    public static BaseSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_base_summary_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Validating the freshly inflated tree here surfaces a layout without a required id at
        // inflation time.
        return bind(root);
    }

    /**
     * Looks up the required ids one after another. The first id without a matching child ends the
     * search, and only that id is reported.
     */
    @NonNull
    public static BaseSummaryBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so the code after the block can name whichever
        // lookup failed.
        int id;
        // Leaving the block early reports the id of the view that was not found.
        missingId:

        {
            id = R.id.insight_show_hide_label;
            TextView insightShowHideLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (insightShowHideLabel == null) {
                break missingId;
            }

            // Taken from rootView instead of being looked up, so it adds no missing-id case. If
            // the root is not a ConstraintLayout, this cast throws ClassCastException before any
            // of the remaining lookups run.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.recycler_container;
            CardView recyclerContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerContainer == null) {
                break missingId;
            }

            id = R.id.secondary_recycler_container;
            CardView secondaryRecyclerContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (secondaryRecyclerContainer == null) {
                break missingId;
            }

            id = R.id.secondary_summary_recycler;
            RecyclerView secondarySummaryRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (secondarySummaryRecycler == null) {
                break missingId;
            }

            id = R.id.summary_recycler;
            RecyclerView summaryRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (summaryRecycler == null) {
                break missingId;
            }

            id = R.id.tv_connector;
            TextView tvConnector = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvConnector == null) {
                break missingId;
            }

            id = R.id.tv_header;
            TextView tvHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            id = R.id.tv_sub_header;
            TextView tvSubHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubHeader == null) {
                break missingId;
            }

            // rootView is cast again for the root field, so root and contentLayout end up as two
            // references to the same view.
            return new BaseSummaryBinding((ConstraintLayout) rootView, insightShowHideLabel,
                    contentLayout, recyclerContainer, secondaryRecyclerContainer,
                    secondarySummaryRecycler, summaryRecycler, tvConnector, tvHeader, tvSubHeader);
        }
        // Converts the numeric id left over from the failed lookup into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing loudly here keeps callers from ever holding a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

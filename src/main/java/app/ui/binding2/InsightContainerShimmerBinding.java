/*
 * Wraps an already-inflated shimmer placeholder whose root is a ShimmerFrameLayout, and exposes
 * its card and two placeholder views as final fields. No inflate method is offered, so the caller
 * inflates the layout elsewhere and passes the root to bind. bind looks up each child by id, stops
 * at the first one absent, and throws an error that names it.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InsightContainerShimmerBinding implements ViewBinding {
    @NonNull
    private final ShimmerFrameLayout rootView;

    @NonNull
    public final CardView insightContainer;

    @NonNull
    public final View shimmerNewsTitle;

    @NonNull
    public final View shimmerSubtitle;

    private InsightContainerShimmerBinding(@NonNull ShimmerFrameLayout rootView,
            @NonNull CardView insightContainer, @NonNull View shimmerNewsTitle,
            @NonNull View shimmerSubtitle) {
        this.rootView = rootView;
        this.insightContainer = insightContainer;
        this.shimmerNewsTitle = shimmerNewsTitle;
        this.shimmerSubtitle = shimmerSubtitle;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InsightContainerShimmerBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so when a failed lookup leaves the block, the
        // message below names exactly that view.
        int id;
        missingId: {
            // The card found under insight_container_shimmer is stored in the field
            // insightContainer. Lookups go card, title, subtitle, so a missing card is reported
            // before the other two are searched.
            id = ViewIds.insight_container_shimmer;
            CardView insightContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (insightContainer == null) {
                break missingId;
            }

            id = ViewIds.shimmer_news_title;
            View shimmerNewsTitle = ViewBindings.findChildViewById(rootView, id);
            if (shimmerNewsTitle == null) {
                break missingId;
            }

            id = ViewIds.shimmer_subtitle;
            View shimmerSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (shimmerSubtitle == null) {
                break missingId;
            }

            // The root is cast only after every child is found. A root that is not a
            // ShimmerFrameLayout throws ClassCastException here instead of the missing-view error.
            return new InsightContainerShimmerBinding((ShimmerFrameLayout) rootView,
                    insightContainer, shimmerNewsTitle, shimmerSubtitle);
        }
        // Reached only through a break. getResourceName turns the numeric id into its resource
        // name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps a ShimmerFrameLayout root that holds three CardView children, found by container_shimmer1,
 * container_shimmer2 and container_shimmer3. Only bind is offered here, so the view tree must
 * already exist before a binding can be made; bind checks the cards in order and throws on the
 * first one missing.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.mit.ineom.m.android.ViewIds;

public final class ShimmerCardsBinding4 implements ViewBinding {
    @NonNull
    public final CardView containerShimmer1;

    @NonNull
    public final CardView containerShimmer2;

    @NonNull
    public final CardView containerShimmer3;

    /**
     * Typed as ShimmerFrameLayout; bind casts the root to that type only after all three cards are
     * found, so a root of another type throws ClassCastException at that point.
     */
    @NonNull
    private final ShimmerFrameLayout rootView;

    private ShimmerCardsBinding4(@NonNull ShimmerFrameLayout rootView, @NonNull CardView containerShimmer1, @NonNull CardView containerShimmer2, @NonNull CardView containerShimmer3) {
        this.rootView = rootView;
        this.containerShimmer1 = containerShimmer1;
        this.containerShimmer2 = containerShimmer2;
        this.containerShimmer3 = containerShimmer3;
    }

    @NonNull
    @Override
    public ShimmerFrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Checks the cards in numeric order. If card 2 is missing, card 3 is never looked up and the
     * message names container_shimmer2.
     */
    @NonNull
    public static ShimmerCardsBinding4 bind(@NonNull View rootView) {
        int id = ViewIds.container_shimmer1;
        CardView containerShimmer1 = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (containerShimmer1 != null) {
            id = ViewIds.container_shimmer2;
            CardView containerShimmer2 = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (containerShimmer2 != null) {
                id = ViewIds.container_shimmer3;
                CardView containerShimmer3 = (CardView) ViewBindings.findChildViewById(rootView, id);
                if (containerShimmer3 != null) {
                    return new ShimmerCardsBinding4((ShimmerFrameLayout) rootView, containerShimmer1, containerShimmer2, containerShimmer3);
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of the
        // id held at that moment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

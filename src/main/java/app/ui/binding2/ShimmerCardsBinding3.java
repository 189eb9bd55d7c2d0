/*
 * Binds a layout rooted in a ShimmerFrameLayout that holds two CardViews. Only bind is provided,
 * so callers must already have the view tree. bind finds both cards by id and throws naming the
 * first missing one.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.ViewIds;

/**
 * A view binding class for a layout rooted in a ShimmerFrameLayout.
 * The view binder provides type-safe references to the subviews.
 */
public final class ShimmerCardsBinding3 implements ViewBinding {

    @NonNull
    private final com.facebook.shimmer.ShimmerFrameLayout rootView;

    /**
     * Found by the cardView18 id.
     */
    @NonNull
    public final CardView firstCard;

    /**
     * Found by the cardView19 id.
     */
    @NonNull
    public final CardView secondCard;

    private ShimmerCardsBinding3(
            @NonNull com.facebook.shimmer.ShimmerFrameLayout rootView,
            @NonNull CardView firstCard,
            @NonNull CardView secondCard) {
        this.rootView = rootView;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
    }

    @Override
    @NonNull
    public com.facebook.shimmer.ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerCardsBinding3 bind(@NonNull View rootView) {
        // Set before each lookup. If cardView18 is present and cardView19 is not, id ends as
        // ViewIds.cardView19 and that name is reported.
        int id;
        missingId:
        {
            id = ViewIds.cardView18;
            CardView firstCard = ViewBindings.findChildViewById(rootView, id);
            if (firstCard == null) {
                break missingId;
            }

            id = ViewIds.cardView19;
            CardView secondCard = ViewBindings.findChildViewById(rootView, id);
            if (secondCard == null) {
                break missingId;
            }


            // Both cards were found. The root must be a ShimmerFrameLayout, or the cast throws
            // ClassCastException.
            return new ShimmerCardsBinding3((com.facebook.shimmer.ShimmerFrameLayout) rootView, firstCard, secondCard);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

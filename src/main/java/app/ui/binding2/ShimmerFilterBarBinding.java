/*
 * Binds the child views of a hierarchy whose root is a ShimmerFrameLayout from the Facebook
 * shimmer library. Unlike the other bindings in this package, it has no inflate method, so callers
 * must pass an already inflated view to bind. bind looks up eight ids in order. Three of them
 * (divider1, divider2 and tvDate) are kept as plain View without a cast, and the rest are cast to
 * their concrete types. If any lookup fails, bind throws a NullPointerException naming the first
 * missing id. Otherwise the private constructor stores all the references.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.ViewIds;

public final class ShimmerFilterBarBinding implements ViewBinding {
    /**
     * Returned by getRoot with its concrete ShimmerFrameLayout type. bind casts the passed view to
     * this type.
     */
    @NonNull
    private final ShimmerFrameLayout rootView;

    @NonNull
    public final ConstraintLayout actionBarContainer;

    @NonNull
    public final LinearLayout clusterContainer;

    @NonNull
    public final LinearLayout dateContainer;

    /**
     * Plain View with no cast in bind, so the element with this id may be any view type. The same
     * holds for divider2 and tvDate.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    /**
     * Unlike the other divider fields, this one is a ConstraintLayout Barrier. bind casts to
     * Barrier, so the element with its id must be a Barrier.
     */
    @NonNull
    public final Barrier divider3;

    @NonNull
    public final LinearLayout filterContainer;

    /**
     * Typed as plain View even though a date element might be expected to hold text. Callers get
     * no TextView methods through this field without casting it themselves.
     */
    @NonNull
    public final View tvDate;

    /**
     * Only bind constructs instances, and only after all eight lookups succeed.
     */
    private ShimmerFilterBarBinding(@NonNull ShimmerFrameLayout rootView,
            @NonNull ConstraintLayout actionBarContainer, @NonNull LinearLayout clusterContainer,
            @NonNull LinearLayout dateContainer, @NonNull View divider1, @NonNull View divider2,
            @NonNull Barrier divider3, @NonNull LinearLayout filterContainer,
            @NonNull View tvDate) {
        this.rootView = rootView;
        this.actionBarContainer = actionBarContainer;
        this.clusterContainer = clusterContainer;
        this.dateContainer = dateContainer;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.filterContainer = filterContainer;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerFilterBarBinding bind(@NonNull View view) {
        int id;
        // Each field is found by an id whose name differs from the field name by a trailing 2, for
        // example dateContainer by date_container2 and divider1 by divider12. A lookup by the id
        // without the suffix would not match these views.
        missingId: {
            id = ViewIds.action_bar_container2;
            ConstraintLayout actionBarContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (actionBarContainer != null) {
                id = ViewIds.cluster_container2;
                LinearLayout clusterContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (clusterContainer != null) {
                    id = ViewIds.date_container2;
                    LinearLayout dateContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (dateContainer != null) {
                        // No cast is applied here, so this lookup fails only when the id is
                        // absent, never because of the view's type.
                        id = ViewIds.divider12;
                        View divider1 = ViewBindings.findChildViewById(view, id);
                        if (divider1 != null) {
                            id = ViewIds.divider22;
                            View divider2 = ViewBindings.findChildViewById(view, id);
                            if (divider2 != null) {
                                id = ViewIds.divider32;
                                Barrier divider3 = (Barrier) ViewBindings.findChildViewById(view, id);
                                if (divider3 != null) {
                                    id = ViewIds.filter_container2;
                                    LinearLayout filterContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (filterContainer != null) {
                                        id = ViewIds.tv_date2;
                                        View tvDate = ViewBindings.findChildViewById(view, id);
                                        if (tvDate != null) {
                                            // The passed view must itself be a ShimmerFrameLayout.
                                            // Any other type throws ClassCastException even when
                                            // all eight children were found.
                                            return new ShimmerFilterBarBinding((ShimmerFrameLayout) view, actionBarContainer, clusterContainer, dateContainer, divider1, divider2, divider3, filterContainer, tvDate);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // id still holds the lookup that returned null. For example, if filter_container2 is
        // absent, the message names filter_container2 and tv_date2 is never checked.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

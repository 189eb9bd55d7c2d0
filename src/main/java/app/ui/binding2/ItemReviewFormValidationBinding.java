/*
 * Binds a review-status row under a ConstraintLayout root: one text view for a site maintenance
 * name and one for its review status. inflate creates the tree from the layout resource and calls
 * bind. bind resolves the name view and then the status view by id. It returns a binding only if
 * both exist and otherwise throws with the name of the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.ViewIds;

/**
 * A view binding class for the item `item_review_form_validation.xml` layout file.
 * The view binder provides type-safe references to the subviews.
 */
public final class ItemReviewFormValidationBinding implements ViewBinding {

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final TextView tvSiteMaintenanceName;

    @NonNull
    public final TextView tvSiteMaintenanceReviewStatus;

    private ItemReviewFormValidationBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull TextView tvSiteMaintenanceName,
            @NonNull TextView tvSiteMaintenanceReviewStatus) {
        this.rootView = rootView;
        this.tvSiteMaintenanceName = tvSiteMaintenanceName;
        this.tvSiteMaintenanceReviewStatus = tvSiteMaintenanceReviewStatus;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReviewFormValidationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the row's own root. parent is still used
        // for layout parameters, and it must be non-null when attachToParent is true because
        // addView is called on it.
        View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.item_review_form_validation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReviewFormValidationBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. If the name view exists but the status view does
        // not, id ends as ViewIds.tv_site_maintenance_review_status and that name goes into the
        // message.
        int id;
        missingId:
        {
            id = ViewIds.tv_site_maintenance_name;
            TextView tvSiteMaintenanceName = ViewBindings.findChildViewById(rootView, id);
            if (tvSiteMaintenanceName == null) {
                break missingId;
            }

            id = ViewIds.tv_site_maintenance_review_status;
            TextView tvSiteMaintenanceReviewStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvSiteMaintenanceReviewStatus == null) {
                break missingId;
            }


            // Both text views were found. The root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new ItemReviewFormValidationBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, tvSiteMaintenanceName, tvSiteMaintenanceReviewStatus);
        }
        // Converts the failing id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

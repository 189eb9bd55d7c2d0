/*
 * Gives typed access to the views of the item_acknowledge_alarm layout, so an alarm card can be
 * filled without repeated id lookups. The inflate method builds the view tree from the layout and
 * passes it to bind. The bind method finds each of the eleven required children by id and calls
 * the private constructor only when every one is found. If one is missing, it throws, naming the
 * first id it could not find. The fields are assigned once, so a binding always points at the
 * views that existed when it was created.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.mit.ineom.m.android.R;

/**
 * Each binding wraps exactly one view tree. Creating a second binding for the same tree performs
 * the lookups again but yields references to the same view objects.
 */
public final class AcknowledgeAlarmBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot(), which meets the ViewBinding contract with the
     * narrower CardView return type.
     */
    @NonNull
    private final CardView root;

    /**
     * Every public view field is non-null for a real reason: the constructor is private and is
     * reached only from bind, which checks each view against null before passing it in.
     */
    @NonNull
    public final ConstraintLayout dateContainer;

    @NonNull
    public final ImageView imgClockIndicatorClearance;

    @NonNull
    public final ImageView imgClockIndicatorOccured;

    @NonNull
    public final TextView tvDateClearance;

    @NonNull
    public final TextView tvDateOccured;

    @NonNull
    public final TextView tvInsightName;

    @NonNull
    public final TextView tvItemName;

    @NonNull
    public final TextView tvItemNumber;

    @NonNull
    public final TextView tvLabelClearance;

    @NonNull
    public final TextView tvLabelOccured;

    @NonNull
    public final TextView tvSiteCode;

    /**
     * Arguments are positional, and several share a type. Swapping two TextView arguments would
     * still compile but would bind the wrong views.
     */
    private AcknowledgeAlarmBinding(@NonNull CardView rootParam,
            @NonNull ConstraintLayout dateContainerParam,
            @NonNull ImageView imgClockIndicatorClearanceParam,
            @NonNull ImageView imgClockIndicatorOccuredParam,
            @NonNull TextView tvDateClearanceParam, @NonNull TextView tvDateOccuredParam,
            @NonNull TextView tvInsightNameParam, @NonNull TextView tvItemNameParam,
            @NonNull TextView tvItemNumberParam, @NonNull TextView tvLabelClearanceParam,
            @NonNull TextView tvLabelOccuredParam, @NonNull TextView tvSiteCodeParam) {
        this.root = rootParam;
        this.dateContainer = dateContainerParam;
        this.imgClockIndicatorClearance = imgClockIndicatorClearanceParam;
        this.imgClockIndicatorOccured = imgClockIndicatorOccuredParam;
        this.tvDateClearance = tvDateClearanceParam;
        this.tvDateOccured = tvDateOccuredParam;
        this.tvInsightName = tvInsightNameParam;
        this.tvItemName = tvItemNameParam;
        this.tvItemNumber = tvItemNumberParam;
        this.tvLabelClearance = tvLabelClearanceParam;
        this.tvLabelOccured = tvLabelOccuredParam;
        this.tvSiteCode = tvSiteCodeParam;
    }

    // Root view of the bound layout.
    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    /**
     * Inflates detached and then attaches by hand, so attachment is governed by attachToParent
     * alone. When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static AcknowledgeAlarmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater create layout parameters suited to parent's
        // type without adding the view yet.
        View root = inflater.inflate(R.layout.item_acknowledge_alarm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding the fresh tree right away means a layout that lacks a required id fails here
        // instead of at first use.
        return bind(root);
    }

    /**
     * Checks the required ids in a fixed order and stops at the first one with no matching child.
     * If several views are missing, only the earliest one in this order is reported.
     */
    @NonNull
    public static AcknowledgeAlarmBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the failing id. For example, if
        // date_container is found but img_clock_indicator_clearence is not, id holds the second
        // and the message names it.
        int id;
        // Leaving the block early reports the id of the view that was not found.
        missingId:

        {
            id = R.id.date_container;
            ConstraintLayout dateContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (dateContainer == null) {
                break missingId;
            }

            id = R.id.img_clock_indicator_clearence;
            ImageView imgClockIndicatorClearance = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgClockIndicatorClearance == null) {
                break missingId;
            }

            id = R.id.img_clock_indicator_occured;
            ImageView imgClockIndicatorOccured = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgClockIndicatorOccured == null) {
                break missingId;
            }

            id = R.id.tv_date_clearance;
            TextView tvDateClearance = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDateClearance == null) {
                break missingId;
            }

            id = R.id.tv_date_occured;
            TextView tvDateOccured = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDateOccured == null) {
                break missingId;
            }

            id = R.id.tv_insight_name;
            TextView tvInsightName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInsightName == null) {
                break missingId;
            }

            id = R.id.tv_item_name;
            TextView tvItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvItemName == null) {
                break missingId;
            }

            id = R.id.tv_item_number;
            TextView tvItemNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvItemNumber == null) {
                break missingId;
            }

            id = R.id.tv_label_clearence;
            TextView tvLabelClearance = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLabelClearance == null) {
                break missingId;
            }

            id = R.id.tv_label_occured;
            TextView tvLabelOccured = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLabelOccured == null) {
                break missingId;
            }

            id = R.id.tv_site_cde;
            TextView tvSiteCode = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSiteCode == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded. Casting rootView to CardView throws
            // ClassCastException if the layout root is any other type.
            return new AcknowledgeAlarmBinding((CardView) rootView, dateContainer,
                    imgClockIndicatorClearance, imgClockIndicatorOccured, tvDateClearance,
                    tvDateOccured, tvInsightName, tvItemName, tvItemNumber, tvLabelClearance,
                    tvLabelOccured, tvSiteCode);
        }
        // getResourceName turns the numeric id into its package:type/name form for a readable
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view ends in an exception rather than a null result, so callers never receive
        // a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

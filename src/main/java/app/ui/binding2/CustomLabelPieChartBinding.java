/*
 * Gives typed access to the item_custom_label_pie_chart layout: an indicator view, three TextViews
 * and a ProgressBar under a ConstraintLayout root. The inflate method creates the tree and passes
 * it to bind. The bind method resolves all five children by id and builds the binding only when
 * none is missing; otherwise it throws, naming the first absent id.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.mit.ineom.m.android.R;

/**
 * Fields are final and assigned once, so each binding refers to one fixed set of views.
 */
public final class CustomLabelPieChartBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    /**
     * Typed as a plain View, so any widget with this id in the layout is accepted.
     */
    @NonNull
    public final View labelIndicator;

    @NonNull
    public final TextView labelMainInfo;

    @NonNull
    public final TextView labelName;

    @NonNull
    public final TextView labelSubInfo;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Private, reached only from bind after every argument has been checked for null.
     */
    private CustomLabelPieChartBinding(@NonNull ConstraintLayout rootParam,
            @NonNull View labelIndicatorParam, @NonNull TextView labelMainInfoParam,
            @NonNull TextView labelNameParam, @NonNull TextView labelSubInfoParam,
            @NonNull ProgressBar progressBarParam) {
        this.root = rootParam;
        this.labelIndicator = labelIndicatorParam;
        this.labelMainInfo = labelMainInfoParam;
        this.labelName = labelNameParam;
        this.labelSubInfo = labelSubInfoParam;
        this.progressBar = progressBarParam;
    }

    // Root view of the bound layout.
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates detached and attaches by hand when asked. parent must be non-null whenever
     * attachToParent is true.
     */
    @NonNull
    public static CustomLabelPieChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_custom_label_pie_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in a fixed order, and only the first missing id is reported.
     */
    @NonNull
    public static CustomLabelPieChartBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so it still names the failing view after a break.
        int id;
        // Leaving the block early reports the id of the view that was not found.
        missingId:

        {
            id = R.id.label_indicator;
            // No cast is applied here, unlike the other lookups, so a view of any class with this
            // id passes.
            View labelIndicator = ViewBindings.findChildViewById(rootView, id);
            if (labelIndicator == null) {
                break missingId;
            }

            id = R.id.label_main_info;
            TextView labelMainInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelMainInfo == null) {
                break missingId;
            }

            id = R.id.label_name;
            TextView labelName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelName == null) {
                break missingId;
            }

            id = R.id.label_sub_info;
            TextView labelSubInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelSubInfo == null) {
                break missingId;
            }

            id = R.id.progressBar;
            // The cast throws ClassCastException if the view with this id is not a ProgressBar.
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Reached only when all five children were found. The root must be a ConstraintLayout
            // or the cast throws.
            return new CustomLabelPieChartBinding((ConstraintLayout) rootView, labelIndicator,
                    labelMainInfo, labelName, labelSubInfo, progressBar);
        }
        // Builds a readable message from the failing id instead of reporting the bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

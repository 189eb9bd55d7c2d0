/*
 * Wraps the command-center screen layout, whose root is a ConstraintLayout. It exposes the app
 * bar, toolbar, action buttons, date and timer text, cluster filter panel, three insight
 * RecyclerViews and two sub-layouts that have their own binding types. inflate builds the tree
 * through the LayoutInflater and hands it to bind. bind resolves each required child id in turn
 * and wraps the shimmer bar and empty-state views in their bindings. It then either returns a
 * fully populated instance or throws, naming the first missing id. Callers use getRoot for the
 * whole screen and the public fields to reach children without repeated id lookups.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class CommandCenterBinding implements ViewBinding {
    /**
     * Private root returned by getRoot. The cast in bind requires it to be a ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout actionBarContainer;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final TextView acknowledgeButton;

    @NonNull
    public final ConstraintLayout actionContainer;

    @NonNull
    public final LinearLayout applyFilterButton;

    @NonNull
    public final LinearLayout cancelButton;

    @NonNull
    public final TextView dispatchButton;

    @NonNull
    public final LinearLayout clusterContainer;

    @NonNull
    public final CardView clusterFilterAction;

    @NonNull
    public final LinearLayout clusterFilterList;

    @NonNull
    public final LinearLayout dateContainer;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final Barrier dividerBarrier;

    @NonNull
    public final ExpandableLayout clusterFilterPanel;

    @NonNull
    public final LinearLayout filterContainer;

    @NonNull
    public final RecyclerView insightList;

    @NonNull
    public final RecyclerView insightChecklist;

    @NonNull
    public final TextView insightFlowText;

    @NonNull
    public final RecyclerView insightStatus;

    /**
     * Holds the ShimmerFilterBarBinding built from the shimmer_filter_action view, not the view
     * itself; reach that view and its children through this binding.
     */
    @NonNull
    public final ShimmerFilterBarBinding shimmerFilterAction;

    @NonNull
    public final TextView timerCountdown;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Like shimmerFilterAction, this holds an EmptyStateBinding wrapping the view_empty view
     * rather than the raw view.
     */
    @NonNull
    public final EmptyStateBinding emptyView;

    /**
     * Private, and its parameter order differs from the lookup order in bind: dateText is found
     * near the end but passed early. Match arguments by name when adding or moving a view.
     */
    private CommandCenterBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout actionBarContainer, @NonNull AppBarLayout appBar,
            @NonNull TextView acknowledgeButton, @NonNull ConstraintLayout actionContainer,
            @NonNull LinearLayout applyFilterButton, @NonNull LinearLayout cancelButton,
            @NonNull TextView dispatchButton, @NonNull LinearLayout clusterContainer,
            @NonNull CardView clusterFilterAction, @NonNull LinearLayout clusterFilterList,
            @NonNull LinearLayout dateContainer, @NonNull TextView dateText,
            @NonNull View firstDivider, @NonNull View secondDivider, @NonNull Barrier dividerBarrier,
            @NonNull ExpandableLayout clusterFilterPanel, @NonNull LinearLayout filterContainer,
            @NonNull RecyclerView insightList, @NonNull RecyclerView insightChecklist,
            @NonNull TextView insightFlowText, @NonNull RecyclerView insightStatus,
            @NonNull ShimmerFilterBarBinding shimmerFilterAction, @NonNull TextView timerCountdown,
            @NonNull Toolbar toolbar, @NonNull EmptyStateBinding emptyView) {
        this.rootView = rootView;
        this.actionBarContainer = actionBarContainer;
        this.appBar = appBar;
        this.acknowledgeButton = acknowledgeButton;
        this.actionContainer = actionContainer;
        this.applyFilterButton = applyFilterButton;
        this.cancelButton = cancelButton;
        this.dispatchButton = dispatchButton;
        this.clusterContainer = clusterContainer;
        this.clusterFilterAction = clusterFilterAction;
        this.clusterFilterList = clusterFilterList;
        this.dateContainer = dateContainer;
        this.dateText = dateText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.dividerBarrier = dividerBarrier;
        this.clusterFilterPanel = clusterFilterPanel;
        this.filterContainer = filterContainer;
        this.insightList = insightList;
        this.insightChecklist = insightChecklist;
        this.insightFlowText = insightFlowText;
        this.insightStatus = insightStatus;
        this.shimmerFilterAction = shimmerFilterAction;
        this.timerCountdown = timerCountdown;
        this.toolbar = toolbar;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommandCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent. The root gets no parent layout parameters and is
        // returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommandCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which bind needs; with
        // true, the parent would be returned instead. The explicit addView below does the
        // attaching and requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(LayoutIds.activity_command_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommandCenterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The labeled block is a single exit for failures. id is assigned before every lookup, so
        // when a break runs it still holds the id whose lookup returned null, and only a complete
        // run reaches the return.
        missingId: {
            id = ViewIds.action_bar_container;
            ConstraintLayout actionBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (actionBarContainer == null) {
                break missingId;
            }

            id = ViewIds.appbar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = ViewIds.btn_acknowledge;
            TextView acknowledgeButton = ViewBindings.findChildViewById(rootView, id);
            if (acknowledgeButton == null) {
                break missingId;
            }

            id = ViewIds.btn_action_container;
            ConstraintLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
            if (actionContainer == null) {
                break missingId;
            }

            id = ViewIds.btn_apply_filter;
            LinearLayout applyFilterButton = ViewBindings.findChildViewById(rootView, id);
            if (applyFilterButton == null) {
                break missingId;
            }

            id = ViewIds.btn_cancel;
            LinearLayout cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = ViewIds.btn_dispatch;
            TextView dispatchButton = ViewBindings.findChildViewById(rootView, id);
            if (dispatchButton == null) {
                break missingId;
            }

            id = ViewIds.cluster_container;
            LinearLayout clusterContainer = ViewBindings.findChildViewById(rootView, id);
            if (clusterContainer == null) {
                break missingId;
            }

            id = ViewIds.cluster_filter_action;
            CardView clusterFilterAction = ViewBindings.findChildViewById(rootView, id);
            if (clusterFilterAction == null) {
                break missingId;
            }

            id = ViewIds.cluster_filter_list_container;
            LinearLayout clusterFilterList = ViewBindings.findChildViewById(rootView, id);
            if (clusterFilterList == null) {
                break missingId;
            }

            id = ViewIds.date_container;
            LinearLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
            if (dateContainer == null) {
                break missingId;
            }

            id = ViewIds.divider1;
            View firstDivider = ViewBindings.findChildViewById(rootView, id);
            if (firstDivider == null) {
                break missingId;
            }

            id = ViewIds.divider2;
            View secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }

            id = ViewIds.divider3;
            Barrier dividerBarrier = ViewBindings.findChildViewById(rootView, id);
            if (dividerBarrier == null) {
                break missingId;
            }

            id = ViewIds.expandable_cluster_filter;
            ExpandableLayout clusterFilterPanel = ViewBindings.findChildViewById(rootView, id);
            if (clusterFilterPanel == null) {
                break missingId;
            }

            id = ViewIds.filter_container;
            LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
            if (filterContainer == null) {
                break missingId;
            }

            id = ViewIds.rv_insight;
            RecyclerView insightList = ViewBindings.findChildViewById(rootView, id);
            if (insightList == null) {
                break missingId;
            }

            id = ViewIds.rv_insight_checklist;
            RecyclerView insightChecklist = ViewBindings.findChildViewById(rootView, id);
            if (insightChecklist == null) {
                break missingId;
            }

            id = ViewIds.rv_insight_status;
            RecyclerView insightStatus = ViewBindings.findChildViewById(rootView, id);
            if (insightStatus == null) {
                break missingId;
            }

            id = ViewIds.shimmer_filter_action;
            // Looked up as a plain View because the sub-layout at this id is wrapped by its own
            // binding on the next line.
            View shimmerFilterAction = ViewBindings.findChildViewById(rootView, id);
            if (shimmerFilterAction == null) {
                break missingId;
            }
            // Delegates to ShimmerFilterBarBinding.bind on the found view, so that view's children
            // are resolved against it rather than against this root. The call runs before the
            // remaining lookups, so the timer, toolbar and later views are searched only after it
            // returns.
            ShimmerFilterBarBinding shimmerFilterBinding = ShimmerFilterBarBinding.bind(shimmerFilterAction);

            id = ViewIds.timer_countdown;
            TextView timerCountdown = ViewBindings.findChildViewById(rootView, id);
            if (timerCountdown == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // tv_date is resolved after toolbar even though dateText sits beside dateContainer in
            // the fields. The lookup order matters only for which id is reported when several are
            // missing.
            id = ViewIds.tv_date;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = ViewIds.tv_insight_flow;
            TextView insightFlowText = ViewBindings.findChildViewById(rootView, id);
            if (insightFlowText == null) {
                break missingId;
            }

            id = ViewIds.view_empty;
            View viewEmpty = ViewBindings.findChildViewById(rootView, id);
            if (viewEmpty == null) {
                break missingId;
            }
            // Same pattern as the shimmer bar: the found view_empty view is wrapped in an
            // EmptyStateBinding, and that binding is what the emptyView field stores.
            EmptyStateBinding emptyViewBinding = EmptyStateBinding.bind(viewEmpty);

            // By this point every child reference has been checked non-null. The root cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new CommandCenterBinding((ConstraintLayout) rootView, actionBarContainer, appBar,
                    acknowledgeButton, actionContainer, applyFilterButton, cancelButton,
                    dispatchButton, clusterContainer, clusterFilterAction, clusterFilterList,
                    dateContainer, dateText, firstDivider, secondDivider, dividerBarrier,
                    clusterFilterPanel, filterContainer, insightList, insightChecklist,
                    insightFlowText, insightStatus, shimmerFilterBinding, timerCountdown, toolbar,
                    emptyViewBinding);
        }
        // For example, if btn_cancel is missing, the lookups through btn_apply_filter succeed and
        // id stays at ViewIds.btn_cancel. getResourceName then turns that id into the resource
        // name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

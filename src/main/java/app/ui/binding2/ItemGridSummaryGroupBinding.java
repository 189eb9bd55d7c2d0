/*
 * Binds one grid summary group: a ConstraintLayout root with header texts, an icon container with
 * its initial, a share action, a summary RecyclerView and shimmer placeholders, one of them a
 * nested InsightContainerShimmerBinding. inflate creates it from LayoutIds.item_grid_summary_group
 * and hands it to bind. bind checks eleven children in order, binds the shimmer include, and
 * either returns a holder or throws with the name of the first id that came back null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGridSummaryGroupBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RelativeLayout actionShare;

  @NonNull
  public final CardView appsIconContainer;

  @NonNull
  public final TextView appsIconInitial;

  @NonNull
  public final CardView cardShimmer;

  /**
   * A nested binding built from the dashboard_insight_shimmer view, not the view itself.
   */
  @NonNull
  public final InsightContainerShimmerBinding dashboardInsightShimmer;

  @NonNull
  public final ImageView groupIcon;

  @NonNull
  public final TextView quickInfo;

  @NonNull
  public final RecyclerView summaryRecycler;

  @NonNull
  public final TextView connectorText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView subHeaderText;

  /**
   * Private and unchecked; bind calls it only after all eleven lookups and the nested bind have
   * succeeded.
   */
  private ItemGridSummaryGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout actionShare, @NonNull CardView appsIconContainer,
      @NonNull TextView appsIconInitial, @NonNull CardView cardShimmer,
      @NonNull InsightContainerShimmerBinding dashboardInsightShimmer,
      @NonNull ImageView groupIcon, @NonNull TextView quickInfo,
      @NonNull RecyclerView summaryRecycler, @NonNull TextView connectorText,
      @NonNull TextView headerText, @NonNull TextView subHeaderText) {
    this.rootLayout = rootView;
    this.actionShare = actionShare;
    this.appsIconContainer = appsIconContainer;
    this.appsIconInitial = appsIconInitial;
    this.cardShimmer = cardShimmer;
    this.dashboardInsightShimmer = dashboardInsightShimmer;
    this.groupIcon = groupIcon;
    this.quickInfo = quickInfo;
    this.summaryRecycler = summaryRecycler;
    this.connectorText = connectorText;
    this.headerText = headerText;
    this.subHeaderText = subHeaderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates against parent for its layout params without attaching, then adds the row itself when
   * attachToParent is true; a null parent in that case throws NullPointerException at addView.
   */
  @NonNull
  public static ItemGridSummaryGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_grid_summary_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridSummaryGroupBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // With action_share present and apps_icon_container absent, id is ViewIds.apps_icon_container
    // when the block is left, that name is reported, and the nine later lookups are skipped.
    missingId: {
      id = ViewIds.action_share;
      RelativeLayout actionShare = ViewBindings.findChildViewById(rootView, id);
      if (actionShare == null) {
        break missingId;
      }

      id = ViewIds.apps_icon_container;
      CardView appsIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (appsIconContainer == null) {
        break missingId;
      }

      id = ViewIds.apps_icon_initial;
      TextView appsIconInitial = ViewBindings.findChildViewById(rootView, id);
      if (appsIconInitial == null) {
        break missingId;
      }

      id = ViewIds.card_shimmer;
      CardView cardShimmer = ViewBindings.findChildViewById(rootView, id);
      if (cardShimmer == null) {
        break missingId;
      }

      id = ViewIds.dashboard_insight_shimmer;
      // Fetched as a plain View and handed to InsightContainerShimmerBinding.bind; only the
      // resulting binding is kept.
      View dashboardInsightShimmer = ViewBindings.findChildViewById(rootView, id);
      if (dashboardInsightShimmer == null) {
        break missingId;
      }
      // Runs before group_icon and the later lookups, so anything it raises surfaces before any of
      // those ids could be reported missing.
      InsightContainerShimmerBinding binding_dashboardInsightShimmer = InsightContainerShimmerBinding.bind(dashboardInsightShimmer);

      id = ViewIds.group_icon;
      ImageView groupIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupIcon == null) {
        break missingId;
      }

      id = ViewIds.quick_info;
      TextView quickInfo = ViewBindings.findChildViewById(rootView, id);
      if (quickInfo == null) {
        break missingId;
      }

      id = ViewIds.summary_recycler;
      RecyclerView summaryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (summaryRecycler == null) {
        break missingId;
      }

      id = ViewIds.tv_connector;
      TextView connectorText = ViewBindings.findChildViewById(rootView, id);
      if (connectorText == null) {
        break missingId;
      }

      id = ViewIds.tv_header;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ViewIds.tv_sub_header;
      TextView subHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (subHeaderText == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after all eleven lookups and the nested bind succeed.
      return new ItemGridSummaryGroupBinding((ConstraintLayout) rootView, actionShare,
          appsIconContainer, appsIconInitial, cardShimmer, binding_dashboardInsightShimmer,
          groupIcon, quickInfo, summaryRecycler, connectorText, headerText, subHeaderText);
    }
    // id holds the last lookup tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

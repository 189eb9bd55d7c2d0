/*
 * Gives typed access to the views of the item_base_summary_linear_group layout, rooted at a
 * ConstraintLayout. inflate builds the tree and passes its root to bind, which looks up eleven
 * children in a fixed order. One of them, #dashboard_insight_shimmer, is bound again through
 * InsightContainerShimmerBinding, and the field holds that result. The first id that is not found
 * stops the search and is reported by name in a NullPointerException; otherwise the constructor
 * stores every reference and the object changes nothing afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Binds item_base_summary_linear_group. The field actionShare is the view #action_share.
 * insightShimmer is a nested binding for an included layout, not a single view.
 */
public final class BaseSummaryGroupBinding implements ViewBinding {
  /**
   * The {@code androidx.constraintlayout.widget.ConstraintLayout} of this binding.
   */
  private final ConstraintLayout rootView;

  /**
   * The {@code android.widget.RelativeLayout} #action_share.
   */
  public final RelativeLayout actionShare;

  /**
   * The {@code androidx.cardview.widget.CardView} #apps_icon_container.
   */
  public final CardView appsIconContainer;

  /**
   * The {@code android.widget.TextView} #apps_icon_initial.
   */
  public final TextView appsIconInitial;

  /**
   * The {@code androidx.cardview.widget.CardView} #card_shimmer.
   */
  public final CardView cardShimmer;

  /**
   * The {@code InsightContainerShimmerBinding} of #dashboard_insight_shimmer.
   */
  public final InsightContainerShimmerBinding insightShimmer;

  /**
   * The {@code android.widget.ImageView} #group_icon.
   */
  public final ImageView groupIcon;

  /**
   * The {@code android.widget.TextView} #quick_info.
   */
  public final TextView quickInfo;

  /**
   * The {@code androidx.recyclerview.widget.RecyclerView} #summary_recycler.
   */
  public final RecyclerView summaryRecycler;

  /**
   * The {@code android.widget.TextView} #tv_connector.
   */
  public final TextView tvConnector;

  /**
   * The {@code android.widget.TextView} #tv_header.
   */
  public final TextView tvHeader;

  /**
   * The {@code android.widget.TextView} #tv_sub_header.
   */
  public final TextView tvSubHeader;

  /**
   * Called only from bind after every lookup has succeeded, so each view argument refers to a view
   * that exists in the layout.
   */
  private BaseSummaryGroupBinding(ConstraintLayout rootView, RelativeLayout actionShare,
      CardView appsIconContainer, TextView appsIconInitial, CardView cardShimmer,
      InsightContainerShimmerBinding insightShimmer, ImageView groupIcon, TextView quickInfo,
      RecyclerView summaryRecycler, TextView tvConnector, TextView tvHeader, TextView tvSubHeader) {
    this.rootView = rootView;
    this.actionShare = actionShare;
    this.appsIconContainer = appsIconContainer;
    this.appsIconInitial = appsIconInitial;
    this.cardShimmer = cardShimmer;
    this.insightShimmer = insightShimmer;
    this.groupIcon = groupIcon;
    this.quickInfo = quickInfo;
    this.summaryRecycler = summaryRecycler;
    this.tvConnector = tvConnector;
    this.tvHeader = tvHeader;
    this.tvSubHeader = tvSubHeader;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  public static @NonNull BaseSummaryGroupBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break skips the return and lands on the throw after the block; the block itself always
    // ends in a return. If #group_icon were absent, the five earlier lookups and the nested bind
    // would pass, id would hold the group_icon id, and the message would name it.
    missingId: {
      id = ViewIds.action_share;
      // The generic lookup casts to the local's declared type, so a view of another class under
      // this id fails with ClassCastException rather than returning null.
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
      // The view is found as a plain View, and the null check runs before the nested bind, so a
      // missing include is reported under this id with the usual message.
      View insightShimmer = ViewBindings.findChildViewById(rootView, id);
      if (insightShimmer == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind passes straight out of this method, without the
      // message built below, because it does not go through the break.
      InsightContainerShimmerBinding binding_insightShimmer = InsightContainerShimmerBinding.bind(insightShimmer);

      id = ViewIds.group_icon;
      ImageView groupIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupIcon == null) {
        break missingId;
      }

      id = ViewIds.quick_info;
      // In this layout #quick_info is a TextView; DashboardBarChartCardBinding reads the same id
      // constant as a CardView, so the type depends on which layout is bound.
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
      TextView tvConnector = ViewBindings.findChildViewById(rootView, id);
      if (tvConnector == null) {
        break missingId;
      }

      id = ViewIds.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = ViewIds.tv_sub_header;
      TextView tvSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout, even
      // when every child was found.
      return new BaseSummaryGroupBinding((ConstraintLayout) rootView, actionShare,
          appsIconContainer, appsIconInitial, cardShimmer, binding_insightShimmer, groupIcon,
          quickInfo, summaryRecycler, tvConnector, tvHeader, tvSubHeader);
    }
    // getResourceName gives the id's full package:type/entry name, so the message says which view
    // is missing, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static @NonNull BaseSummaryGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, not parent, which bind
    // needs as its starting view; parent still provides layout parameters.
    View root = inflater.inflate(LayoutIds.item_base_summary_linear_group, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, and bind then runs on the same root either way.
      parent.addView(root);
    }
    return bind(root);
  }
}

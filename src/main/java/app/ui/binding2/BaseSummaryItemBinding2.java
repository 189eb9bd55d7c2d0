/*
 * Holds typed references to the views of the item_base_summary_layout_no_card layout, so callers
 * can reach them without repeated lookups. inflate builds the view tree from that layout and
 * passes its root to bind. bind resolves each required child by ID, wraps the
 * dashboard_insight_shimmer child in its own InsightContainerShimmerBinding, and builds the
 * instance through the private constructor. Every field is final, so the references stay fixed for
 * the life of the binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.ViewIds;

public final class BaseSummaryItemBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView summaryCard;

  @NonNull
  public final InsightContainerShimmerBinding insightShimmer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView summaryRecycler;

  @NonNull
  public final TextView connectorText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView subHeaderText;

  private BaseSummaryItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull CardView summaryCard, @NonNull InsightContainerShimmerBinding insightShimmer,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView summaryRecycler,
      @NonNull TextView connectorText, @NonNull TextView headerText, @NonNull TextView subHeaderText) {
    this.rootView = rootView;
    this.summaryCard = summaryCard;
    this.insightShimmer = insightShimmer;
    this.contentLayout = contentLayout;
    this.summaryRecycler = summaryRecycler;
    this.connectorText = connectorText;
    this.headerText = headerText;
    this.subHeaderText = subHeaderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseSummaryItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout parameters from
    // parent without attaching the view. Attaching is done explicitly below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.item_base_summary_layout_no_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseSummaryItemBinding2 bind(@NonNull View rootView) {
    // Each lookup assigns id first. When a check breaks out of the labelled block, id still holds
    // the first missing view in this order, and the code after the block names it.
    int id;
    missingId: {
      id = ViewIds.card_shimmer;
      CardView summaryCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (summaryCard == null) {
        break missingId;
      }

      id = ViewIds.dashboard_insight_shimmer;
      View insightShimmer = ViewBindings.findChildViewById(rootView, id);
      if (insightShimmer == null) {
        break missingId;
      }
      // The shimmer child is passed to InsightContainerShimmerBinding.bind as that binding's own
      // root, so its inner views are resolved relative to it.
      InsightContainerShimmerBinding binding_insightShimmer = InsightContainerShimmerBinding.bind(insightShimmer);

      // No lookup happens here: the root itself is the content layout. A root of another class
      // fails with ClassCastException rather than the missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.summary_recycler;
      RecyclerView summaryRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (summaryRecycler == null) {
        break missingId;
      }

      id = ViewIds.tv_connector;
      TextView connectorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (connectorText == null) {
        break missingId;
      }

      id = ViewIds.tv_header;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ViewIds.tv_sub_header;
      TextView subHeaderText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subHeaderText == null) {
        break missingId;
      }

      return new BaseSummaryItemBinding2((ConstraintLayout) rootView, summaryCard, binding_insightShimmer,
          contentLayout, summaryRecycler, connectorText, headerText, subHeaderText);
    }
    // This is reached only through a break. For example, if tv_connector is absent, id equals
    // ViewIds.tv_connector and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

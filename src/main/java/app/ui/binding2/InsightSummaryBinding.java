/*
 * Binds three child views of an already inflated summary section. There is no inflate method, so
 * callers must pass a view whose hierarchy already contains these ids. bind checks each id in
 * order and throws naming the first one not found; otherwise it casts the root to ConstraintLayout
 * and builds the binding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.ViewIds;

public final class InsightSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView insightShowHideLabel;

  @NonNull
  public final RecyclerView recyclerViewSummaryItem;

  @NonNull
  public final TextView tvHeader;

  private InsightSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView insightShowHideLabel, @NonNull RecyclerView recyclerViewSummaryItem,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.insightShowHideLabel = insightShowHideLabel;
    this.recyclerViewSummaryItem = recyclerViewSummaryItem;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only factory. The view must be a ViewGroup, because findChildViewById searches
   * only a ViewGroup's descendants and otherwise yields null, which fails at once on
   * insight_show_hide_label.
   */
  @NonNull
  public static InsightSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.insight_show_hide_label;
      TextView insightShowHideLabel = ViewBindings.findChildViewById(rootView, id);
      if (insightShowHideLabel == null) {
        break missingId;
      }

      id = ViewIds.recycler_view_summary_item;
      RecyclerView recyclerViewSummaryItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSummaryItem == null) {
        break missingId;
      }

      id = ViewIds.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new InsightSummaryBinding((ConstraintLayout) rootView, insightShowHideLabel,
          recyclerViewSummaryItem, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

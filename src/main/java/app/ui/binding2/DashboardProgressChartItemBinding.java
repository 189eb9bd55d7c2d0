/*
 * Wraps the item_dashboard_progress_chart layout, whose root is a MaterialCardView, in typed
 * references to a background image, title and subtitle texts, a main info text and a ProgressView.
 * inflate builds the tree and hands it to bind. bind finds each required child by ID and stops
 * with a NullPointerException naming the first ID not found. The root itself also serves as the
 * container field, so no lookup is needed for it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.progress.progressview.ProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.ViewIds;

public final class DashboardProgressChartItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView abstractBackground;

  @NonNull
  public final TextView dashboardItemSubtitle;

  @NonNull
  public final TextView dashboardItemTitle;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final TextView mainInfo;

  @NonNull
  public final ProgressView progressBarSemiCircle;

  private DashboardProgressChartItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView abstractBackground, @NonNull TextView dashboardItemSubtitle,
      @NonNull TextView dashboardItemTitle, @NonNull MaterialCardView container,
      @NonNull TextView mainInfo, @NonNull ProgressView progressBarSemiCircle) {
    this.rootView = rootView;
    this.abstractBackground = abstractBackground;
    this.dashboardItemSubtitle = dashboardItemSubtitle;
    this.dashboardItemTitle = dashboardItemTitle;
    this.container = container;
    this.mainInfo = mainInfo;
    this.progressBarSemiCircle = progressBarSemiCircle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardProgressChartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. The explicit addView below attaches the view
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.item_dashboard_progress_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardProgressChartItemBinding bind(@NonNull View rootView) {
    // id always holds the ID most recently looked up, so the code after the labelled block can
    // report which one was missing.
    int id;
    missingId: {
      id = ViewIds.abstract_background;
      ImageView abstractBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (abstractBackground == null) {
        break missingId;
      }

      id = ViewIds.dashboard_item_subtitle;
      TextView dashboardItemSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemSubtitle == null) {
        break missingId;
      }

      id = ViewIds.dashboard_item_title;
      TextView dashboardItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemTitle == null) {
        break missingId;
      }

      // This step does no lookup. A root that is not a MaterialCardView throws ClassCastException
      // here, before main_info is even checked.
      MaterialCardView container = (MaterialCardView) rootView;

      id = ViewIds.main_info;
      TextView mainInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainInfo == null) {
        break missingId;
      }

      id = ViewIds.progress_bar_semi_circle;
      ProgressView progressBarSemiCircle = (ProgressView) ViewBindings.findChildViewById(rootView, id);
      if (progressBarSemiCircle == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and container end up referring to
      // one view.
      return new DashboardProgressChartItemBinding((MaterialCardView) rootView, abstractBackground,
          dashboardItemSubtitle, dashboardItemTitle, container, mainInfo, progressBarSemiCircle);
    }
    // For example, if main_info is absent, the block is left with id equal to ViewIds.main_info,
    // and that resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_dashboard_progress_chart_card layout, a CardView root with a background image, a
 * title and subtitle, a main info text and a semicircle ProgressView. bind looks up five children
 * in a fixed order, uses the root itself as cardContainer, and either builds the object or throws
 * naming the first missing id. inflate builds the tree and binds its root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.progress.progressview.ProgressView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Only bind creates instances, so each public field holds a view that was present in the layout
 * when it was bound.
 */
public final class DashboardProgressChartCardBinding implements ViewBinding {
  /**
   * The {@code androidx.cardview.widget.CardView} of this binding.
   */
  private final CardView rootView;

  /**
   * The {@code android.widget.ImageView} #abstract_background.
   */
  public final ImageView abstractBackground;

  /**
   * The {@code android.widget.TextView} #dashboard_item_subtitle.
   */
  public final TextView dashboardItemSubtitle;

  /**
   * The {@code android.widget.TextView} #dashboard_item_title.
   */
  public final TextView dashboardItemTitle;

  /**
   * The root {@code androidx.cardview.widget.CardView} itself.
   */
  public final CardView cardContainer;

  /**
   * The {@code android.widget.TextView} #main_info.
   */
  public final TextView mainInfo;

  /**
   * The {@code com.progress.progressview.ProgressView} #progress_bar_semi_circle.
   */
  public final ProgressView progressBarSemiCircle;

  /**
   * rootView and cardContainer are given the same CardView, so either one reaches the card.
   */
  private DashboardProgressChartCardBinding(CardView rootView, ImageView abstractBackground,
      TextView dashboardItemSubtitle, TextView dashboardItemTitle, CardView cardContainer,
      TextView mainInfo, ProgressView progressBarSemiCircle) {
    this.rootView = rootView;
    this.abstractBackground = abstractBackground;
    this.dashboardItemSubtitle = dashboardItemSubtitle;
    this.dashboardItemTitle = dashboardItemTitle;
    this.cardContainer = cardContainer;
    this.mainInfo = mainInfo;
    this.progressBarSemiCircle = progressBarSemiCircle;
  }

  @Override
  public @NonNull CardView getRoot() {
    return rootView;
  }

  public static @NonNull DashboardProgressChartCardBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break skips the return and reaches the throw, and the block otherwise always returns. If
    // #main_info were absent, the three earlier lookups and the root cast would pass, id would
    // stay at the main_info id, and the message would name it.
    missingId: {
      id = ViewIds.abstract_background;
      ImageView abstractBackground = ViewBindings.findChildViewById(rootView, id);
      if (abstractBackground == null) {
        break missingId;
      }

      id = ViewIds.dashboard_item_subtitle;
      TextView dashboardItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemSubtitle == null) {
        break missingId;
      }

      id = ViewIds.dashboard_item_title;
      TextView dashboardItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemTitle == null) {
        break missingId;
      }

      // This cast is not preceded by an id change; it throws ClassCastException if the root is not
      // a CardView, before #main_info is searched.
      CardView cardContainer = (CardView) rootView;

      id = ViewIds.main_info;
      TextView mainInfo = ViewBindings.findChildViewById(rootView, id);
      if (mainInfo == null) {
        break missingId;
      }

      id = ViewIds.progress_bar_semi_circle;
      // The generic lookup casts to ProgressView, so a view of another class under this id fails
      // with ClassCastException rather than returning null.
      ProgressView progressBarSemiCircle = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSemiCircle == null) {
        break missingId;
      }

      return new DashboardProgressChartCardBinding((CardView) rootView, abstractBackground,
          dashboardItemSubtitle, dashboardItemTitle, cardContainer, mainInfo,
          progressBarSemiCircle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static @NonNull DashboardProgressChartCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the card root itself instead of parent, which bind
    // needs; parent still supplies layout parameters.
    View root = inflater.inflate(LayoutIds.item_dashboard_progress_chart_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

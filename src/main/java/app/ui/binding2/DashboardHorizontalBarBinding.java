/*
 * Maps one inflated tree, from the layout LayoutIds.item_dashboard_horizontal_bar, onto typed
 * fields. inflate creates the tree and passes it to bind, which finds four children by id. bind
 * fills container from the root itself, so container and getRoot return the same ConstraintLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class DashboardHorizontalBarBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView abstractBackground;

  public final RecyclerView barChartRecycler;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a lookup.
   */
  public final ConstraintLayout container;

  public final TextView summarySubtitle;

  public final TextView summaryTitle;

  private DashboardHorizontalBarBinding(ConstraintLayout rootView,
      ImageView abstractBackground,
      RecyclerView barChartRecycler, ConstraintLayout container,
      TextView summarySubtitle, TextView summaryTitle) {
    this.rootView = rootView;
    this.abstractBackground = abstractBackground;
    this.barChartRecycler = barChartRecycler;
    this.container = container;
    this.summarySubtitle = summarySubtitle;
    this.summaryTitle = summaryTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DashboardHorizontalBarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_dashboard_horizontal_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Four children are looked up; container is taken from the root, so a root of the wrong type
   * fails with ClassCastException midway, before the last two lookups run.
   */
  public static DashboardHorizontalBarBinding bind(View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = ViewIds.abstract_background;
      ImageView abstractBackground = ViewBindings.findChildViewById(rootView, id);
      if (abstractBackground == null) {
        break missingId;
      }

      id = ViewIds.bar_chart_recycler;
      RecyclerView barChartRecycler = ViewBindings.findChildViewById(rootView, id);
      if (barChartRecycler == null) {
        break missingId;
      }

      // findChildViewById skips the root, so a view that is the root can only be taken by this
      // cast.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.summary_subtitle;
      TextView summarySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (summarySubtitle == null) {
        break missingId;
      }

      id = ViewIds.summary_title;
      TextView summaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (summaryTitle == null) {
        break missingId;
      }

      // Only reached with all four lookups non-null; rootView and container are passed as the same
      // object.
      return new DashboardHorizontalBarBinding((ConstraintLayout) rootView, abstractBackground,
          barChartRecycler, container, summarySubtitle, summaryTitle);
    }
    // id holds the failed lookup; for example, a missing summary_title leaves
    // ViewIds.summary_title here, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_number_summary layout: bind looks up two divider views and two TextViews under a
 * ConstraintLayout root and wraps them, or throws a NullPointerException naming the first id it
 * cannot find. inflate builds the layout and hands it to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NumberSummaryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so its lookup has no cast and any widget class under end_divider is
   * accepted.
   */
  public final View endDivider;

  public final View frontDivider;

  public final TextView mainInfo;

  public final TextView subInfo;

  private NumberSummaryBinding(ConstraintLayout rootView, View endDivider,
      View frontDivider, TextView mainInfo, TextView subInfo) {
    this.rootView = rootView;
    this.endDivider = endDivider;
    this.frontDivider = frontDivider;
    this.mainInfo = mainInfo;
    this.subInfo = subInfo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The checks run in a fixed order and stop at the first null, so when several ids are missing
   * only the earliest in this sequence is reported.
   */
  public static NumberSummaryBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.end_divider;
      View endDivider = ViewBindings.findChildViewById(rootView, id);
      if (endDivider == null) {
        break missingId;
      }

      id = ViewIds.front_divider;
      View frontDivider = ViewBindings.findChildViewById(rootView, id);
      if (frontDivider == null) {
        break missingId;
      }

      id = ViewIds.main_info;
      // A view found under main_info that is not a TextView fails this cast with
      // ClassCastException instead of the missing-view message.
      TextView mainInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainInfo == null) {
        break missingId;
      }

      id = ViewIds.sub_info;
      TextView subInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subInfo == null) {
        break missingId;
      }

      // The root cast runs only after every child was found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new NumberSummaryBinding((ConstraintLayout) rootView, endDivider, frontDivider,
          mainInfo, subInfo);
    }
    // Reached only when a required child view is absent; id holds the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static NumberSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching, so bind always
    // receives the inflated root and attachment happens at most once below.
    View root = inflater.inflate(LayoutIds.item_number_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

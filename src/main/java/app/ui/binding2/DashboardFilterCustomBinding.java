/*
 * Binds the custom dashboard filter row: an auto-complete field, the root ConstraintLayout and a
 * label. inflate creates the row from LayoutIds.item_dashboard_filter_custom and passes it to
 * bind. bind resolves both children, then reuses the root as container. It throws on the first
 * child that is missing.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class DashboardFilterCustomBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as MaterialAutoCompleteTextView, so callers reach that widget's API without a cast of
   * their own.
   */
  public final MaterialAutoCompleteTextView actionShowFilter;

  public final ConstraintLayout container;

  public final TextView customFilterLabel;

  private DashboardFilterCustomBinding(ConstraintLayout rootView,
      MaterialAutoCompleteTextView actionShowFilter, ConstraintLayout container,
      TextView customFilterLabel) {
    this.rootView = rootView;
    this.actionShowFilter = actionShowFilter;
    this.container = container;
    this.customFilterLabel = customFilterLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DashboardFilterCustomBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_dashboard_filter_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DashboardFilterCustomBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.action_show_filter;
      // The cast fails with ClassCastException if the layout declares this ID on a plain text view
      // instead.
      MaterialAutoCompleteTextView actionShowFilter = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionShowFilter == null) {
        break missingId;
      }

      // container aliases the root and is taken between the two lookups; the cast throws before
      // customFilterLabel is searched if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.custom_filter_label;
      TextView customFilterLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (customFilterLabel == null) {
        break missingId;
      }

      return new DashboardFilterCustomBinding((ConstraintLayout) rootView, actionShowFilter,
          container, customFilterLabel);
    }
    // If actionShowFilter is present but the label is not, id holds ViewIds.custom_filter_label
    // here, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

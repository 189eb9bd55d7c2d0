/*
 * Binds one dashboard table row: a divider, the root ConstraintLayout and a RecyclerView for the
 * row's cells. inflate creates the row from LayoutIds.item_dashboard_table_row. bind resolves the
 * divider and the recycler, aliases the root as container, and throws naming the first child it
 * cannot find.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class DashboardTableRowBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A plain View, so bind applies no cast and any view type under this ID is accepted.
   */
  public final View lineDivider;

  public final ConstraintLayout container;

  public final RecyclerView tableDataRecycler;

  private DashboardTableRowBinding(ConstraintLayout rootView, View lineDivider,
      ConstraintLayout container, RecyclerView tableDataRecycler) {
    this.rootView = rootView;
    this.lineDivider = lineDivider;
    this.container = container;
    this.tableDataRecycler = tableDataRecycler;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DashboardTableRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_dashboard_table_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DashboardTableRowBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      // The same object as rootView; the cast throws if the row root is not a ConstraintLayout,
      // which happens before the recycler lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.table_data_recycler;
      // Only the reference is captured here; this binding sets no adapter or layout manager on the
      // RecyclerView.
      RecyclerView tableDataRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (tableDataRecycler == null) {
        break missingId;
      }

      return new DashboardTableRowBinding((ConstraintLayout) rootView, lineDivider, container,
          tableDataRecycler);
    }
    // id holds whichever of ViewIds.line_divider or ViewIds.table_data_recycler failed last, and
    // that ID becomes the resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

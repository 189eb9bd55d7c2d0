/*
 * Binds a dashboard checklist filter row: a ConstraintLayout root holding a TextView label and a
 * RecyclerView. inflate builds it from LayoutIds.item_dashboard_filter_checklist and hands it to
 * bind, which looks up both children and returns a holder or throws with the missing id's name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDashboardFilterChecklistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView filterLabel;

  /**
   * Only the reference is bound; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView filterValues;

  private ItemDashboardFilterChecklistBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView filterLabel, @NonNull RecyclerView filterValues) {
    this.rootLayout = rootView;
    this.filterLabel = filterLabel;
    this.filterValues = filterValues;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call throws
   * NullPointerException.
   */
  @NonNull
  public static ItemDashboardFilterChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_dashboard_filter_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardFilterChecklistBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // If checklist_filter_label is absent, the values lookup never runs and the message names the
    // label id.
    missingId: {
      id = ViewIds.checklist_filter_label;
      TextView filterLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterLabel == null) {
        break missingId;
      }

      id = ViewIds.checklist_filter_values;
      RecyclerView filterValues = ViewBindings.findChildViewById(rootView, id);
      if (filterValues == null) {
        break missingId;
      }

      return new ItemDashboardFilterChecklistBinding((ConstraintLayout) rootView, filterLabel,
          filterValues);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

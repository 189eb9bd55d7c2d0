/*
 * Wraps the item_grid_summary layout, a ConstraintLayout root with three children reached through
 * fields. inflate inflates the layout and delegates to bind, which looks the children up in a
 * fixed order and either builds the binding or throws a NullPointerException naming the first id
 * it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class ItemGridSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitle;

  /**
   * Only the RecyclerView itself is exposed; nothing in this class sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView summaryRecycler;

  @NonNull
  public final TextView title;

  private ItemGridSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView subtitle,
      @NonNull RecyclerView summaryRecycler, @NonNull TextView title) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.summaryRecycler = summaryRecycler;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root; if attachToParent
    // is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(LayoutIds.item_grid_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridSummaryBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Example: if summary_recycler is missing, subtitle is found first, the second lookup breaks,
    // and id still holds summary_recycler for the message below.
    missingId: {
      id = ViewIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.summary_recycler;
      RecyclerView summaryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (summaryRecycler == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException when the layout root has
      // another class.
      return new ItemGridSummaryBinding((ConstraintLayout) rootView, subtitle, summaryRecycler,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

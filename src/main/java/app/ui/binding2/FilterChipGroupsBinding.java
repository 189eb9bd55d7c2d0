/*
 * Binds the item_filter_chip_groups layout: a ConstraintLayout with a title, an ExtendedChipGroup
 * and a show-all card. bind requires all three children and otherwise throws with the missing id's
 * resource name. inflate creates the tree and feeds it to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.ui.ExtendedChipGroup;

public final class FilterChipGroupsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own ExtendedChipGroup, so the chip_group view in this layout must be that
   * class or the lookup's cast fails.
   */
  @NonNull
  public final ExtendedChipGroup chipGroup;

  @NonNull
  public final CardView showAll;

  @NonNull
  public final TextView title;

  private FilterChipGroupsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedChipGroup chipGroup, @NonNull CardView showAll, @NonNull TextView title) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.showAll = showAll;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterChipGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root because attachToRoot is false, and the parent is used only
    // for layout params until the optional addView.
    View root = inflater.inflate(LayoutIds.item_filter_chip_groups, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterChipGroupsBinding bind(@NonNull View rootView) {
    // Each child lookup records its id first, so a missing view is reported by resource name.
    int id;
    missingId: {
      id = ViewIds.chip_group;
      ExtendedChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = ViewIds.show_all;
      CardView showAll = ViewBindings.findChildViewById(rootView, id);
      if (showAll == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast only here, after all three lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException only when every child exists.
      return new FilterChipGroupsBinding((ConstraintLayout) rootView, chipGroup, showAll, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

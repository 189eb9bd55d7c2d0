/*
 * Binds the fragment_bottom_sheet_route_scope layout, a ConstraintLayout root with two chip
 * groups, each in its own container, plus one chip. bind looks the five children up in a fixed
 * order, throws a NullPointerException naming the first missing id, and otherwise passes them to
 * the private constructor. inflate only adds the step of creating the root from the layout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class FragmentBottomSheetRouteScopeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the chipGroup_sub_scope id, which bind checks first, ahead of the scope group.
   */
  @NonNull
  public final ChipGroup subScopeChipGroup;

  /**
   * Filled from the chip_scope_1 id; this chip is a required view, so the layout must declare it
   * at build time.
   */
  @NonNull
  public final Chip chipScope1;

  @NonNull
  public final ChipGroup scopeChipGroup;

  @NonNull
  public final ConstraintLayout scopeContainer;

  @NonNull
  public final ConstraintLayout subScopeContainer;

  private FragmentBottomSheetRouteScopeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup subScopeChipGroup, @NonNull Chip chipScope1,
      @NonNull ChipGroup scopeChipGroup, @NonNull ConstraintLayout scopeContainer,
      @NonNull ConstraintLayout subScopeContainer) {
    this.rootView = rootView;
    this.subScopeChipGroup = subScopeChipGroup;
    this.chipScope1 = chipScope1;
    this.scopeChipGroup = scopeChipGroup;
    this.scopeContainer = scopeContainer;
    this.subScopeContainer = subScopeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetRouteScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false and attached afterwards by hand, so bind gets the layout's own root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_bottom_sheet_route_scope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding every id below among its descendants.
   */
  @NonNull
  public static FragmentBottomSheetRouteScopeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order decides which id is reported. For example, if both chip groups are missing,
    // id is ViewIds.chipGroup_sub_scope at the break, because that id is checked first, and
    // chipgroup_scope is never searched.
    missingId: {
      id = ViewIds.chipGroup_sub_scope;
      ChipGroup subScopeChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (subScopeChipGroup == null) {
        break missingId;
      }

      id = ViewIds.chip_scope_1;
      Chip chipScope1 = ViewBindings.findChildViewById(rootView, id);
      if (chipScope1 == null) {
        break missingId;
      }

      id = ViewIds.chipgroup_scope;
      ChipGroup scopeChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (scopeChipGroup == null) {
        break missingId;
      }

      id = ViewIds.scope_container;
      ConstraintLayout scopeContainer = ViewBindings.findChildViewById(rootView, id);
      if (scopeContainer == null) {
        break missingId;
      }

      id = ViewIds.sub_scope_container;
      ConstraintLayout subScopeContainer = ViewBindings.findChildViewById(rootView, id);
      if (subScopeContainer == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root of the wrong type throws
      // ClassCastException here.
      return new FragmentBottomSheetRouteScopeBinding((ConstraintLayout) rootView,
          subScopeChipGroup, chipScope1, scopeChipGroup, scopeContainer, subScopeContainer);
    }
    // The thrown message carries the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

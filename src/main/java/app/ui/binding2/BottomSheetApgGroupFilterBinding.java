/*
 * Wraps the chip-group filter bottom sheet layout and exposes its ConstraintLayout root and its
 * one ExtendedChipGroup child. The inflate overloads build the view tree and pass its root to
 * bind. Callers that already hold an inflated view can call bind directly, and bind throws an
 * exception naming the child ID it could not find.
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

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.ui.ExtendedChipGroup;

public final class BottomSheetApgGroupFilterBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ExtendedChipGroup chipGroup;

  private BottomSheetApgGroupFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedChipGroup chipGroup) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetApgGroupFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetApgGroupFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return this layout's own root instead of
    // the parent, which bind needs. The parent still supplies layout parameters, and attaching is
    // done separately below.
    View root = inflater.inflate(LayoutIds.bottom_sheet_apg_group_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetApgGroupFilterBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the ID being
    // searched, and the code after the block turns that ID into a resource name for the error.
    missingId: {
      id = ViewIds.chip_group;
      ExtendedChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      return new BottomSheetApgGroupFilterBinding((ConstraintLayout) rootView, chipGroup);
    }
    // This line is reached only through the break, so a successful lookup never gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

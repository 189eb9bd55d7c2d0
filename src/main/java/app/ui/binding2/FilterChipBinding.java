/*
 * Binds the filter item layout, a LinearLayoutCompat root holding one Chip with id chip. inflate
 * creates the layout, and bind finds the chip or fails with a NullPointerException naming that id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class FilterChipBinding implements ViewBinding {
  private final @NonNull LinearLayoutCompat rootView;

  public final @NonNull Chip chip;

  /**
   * This is the same object as rootView; bind gets it by casting the root, not by a lookup.
   */
  public final @NonNull LinearLayoutCompat container;

  private FilterChipBinding(@NonNull LinearLayoutCompat rootView, @NonNull Chip chip,
      @NonNull LinearLayoutCompat container) {
    this.rootView = rootView;
    this.chip = chip;
    this.container = container;
  }

  @Override
  public @NonNull LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static @NonNull FilterChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added by hand, so parent must not be null in that case.
    View root = inflater.inflate(LayoutIds.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull FilterChipBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = ViewIds.chip;
      Chip chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      // This runs only after the chip has been found, so a root of the wrong type is reported as
      // ClassCastException rather than as a missing id.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      return new FilterChipBinding((LinearLayoutCompat) rootView, chip, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the chip counter item, whose root is itself a CustomChipView. The root therefore serves as
 * both the root and the chip field, and bind needs no child lookups. inflate inflates the layout,
 * optionally attaches it to the parent, and calls bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ui.common.CustomChipView;

public final class ChipCounterBinding implements ViewBinding {
  private final CustomChipView root;

  @NonNull
  public final CustomChipView chip;

  private ChipCounterBinding(@NonNull CustomChipView root, @NonNull CustomChipView chip) {
    this.root = root;
    this.chip = chip;
  }

  @Override
  @NonNull
  public CustomChipView getRoot() {
    return root;
  }

  @NonNull
  public static ChipCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_chip_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipCounterBinding bind(@NonNull View rootView) {
    // An explicit check, so a null view fails with the message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the chip itself, so chip and root are one object. A root of another type throws
    // ClassCastException.
    CustomChipView chip = (CustomChipView) rootView;

    return new ChipCounterBinding((CustomChipView) rootView, chip);
  }
}

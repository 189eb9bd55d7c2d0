/*
 * Binds the single ChipGroup of a horizontal chips layout whose views are inflated directly into a
 * required parent; that parent then serves as the binding root. bind throws, naming the chip group
 * id, if the group is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.ChipGroup;

import app.res3.LayoutIds;
import app.res3.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutHorizontalScrollviewChipsBinding implements ViewBinding {
  private final View rootView;

  public final ChipGroup chipGroup;

  private LayoutHorizontalScrollviewChipsBinding(View rootView,
      ChipGroup chipGroup) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutHorizontalScrollviewChipsBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this call adds the layout's views to parent itself. That is why bind
    // receives parent and why getRoot later returns it.
    inflater.inflate(LayoutIds.layout_horizontal_scrollview_chips, parent);
    return bind(parent);
  }

  public static LayoutHorizontalScrollviewChipsBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      return new LayoutHorizontalScrollviewChipsBinding(rootView, chipGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

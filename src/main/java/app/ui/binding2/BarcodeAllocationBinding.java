/*
 * Wraps an inflated allocation layout whose root is a LinearLayout holding one ListView, and gives
 * typed access to both. Callers either inflate the layout through the factory, which then binds
 * it, or bind a view they already have. bind looks the list up once and throws at once if it is
 * absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class BarcodeAllocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView allocationList;

  private BarcodeAllocationBinding(@NonNull LinearLayout rootView,
      @NonNull ListView allocationList) {
    this.rootView = rootView;
    this.allocationList = allocationList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeAllocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so it returns the inflated root rather than
    // the parent; when attachment is asked for, it is done by hand on the next line.
    View root = inflater.inflate(LayoutIds.my_task_custom_dialog_barcode_allocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeAllocationBinding bind(@NonNull View rootView) {
    int id = ViewIds.barcode_allocation_list;
    ListView allocationList = (ListView) ViewBindings.findChildViewById(rootView, id);
    if (allocationList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new BarcodeAllocationBinding((LinearLayout) rootView, allocationList);
  }
}

/*
 * Gives typed access to a dialog layout whose root is a LinearLayout holding one required
 * ListView. inflate builds the view tree and passes its root to bind, which looks up the list and
 * either returns a binding or throws an exception that names the absent view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class BarcodeAllocationBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView allocationList;

  private BarcodeAllocationBinding2(@NonNull LinearLayout rootView,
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
  public static BarcodeAllocationBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off returns the inflated root rather than the parent, so bind
    // receives the layout's own root. The parent still supplies layout parameters before the
    // optional addView.
    View root = inflater.inflate(LayoutIds.my_task_custom_dialog_barcode_allocation_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeAllocationBinding2 bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = ViewIds.barcode_allocation_list;
      ListView allocationList = ViewBindings.findChildViewById(rootView, id);
      if (allocationList == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new BarcodeAllocationBinding2((LinearLayout) rootView, allocationList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_physical_group_selection_dialog layout to a ConstraintLayout root and six
 * children: four LinearLayout containers, a search EditText and a RecyclerView. inflate creates
 * the tree and hands the root to bind. bind resolves the children by id in a fixed order and
 * throws on the first missing one, so a returned binding has every field set.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhysicalGroupSelectionDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Filled from ViewIds.activity_physical_check_child_serial_scan, an id whose name does not match
   * this field.
   */
  public final LinearLayout childSerialScanContainer;

  /**
   * Filled from ViewIds.linearLayout26.
   */
  public final LinearLayout contentContainer;

  public final LinearLayout loadingContainer;

  public final LinearLayout newGroupContainer;

  public final RecyclerView recyclerView;

  public final EditText searchEdit;

  /**
   * Parameters follow bind's lookup order, not the field declaration order: contentContainer comes
   * after searchEdit. Four are LinearLayout, so a misplaced argument compiles and binds the wrong
   * container without any error.
   */
  private PhysicalGroupSelectionDialogBinding(ConstraintLayout rootView,
      LinearLayout childSerialScanContainer, LinearLayout loadingContainer,
      LinearLayout newGroupContainer, EditText searchEdit,
      LinearLayout contentContainer, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.childSerialScanContainer = childSerialScanContainer;
    this.loadingContainer = loadingContainer;
    this.newGroupContainer = newGroupContainer;
    this.searchEdit = searchEdit;
    this.contentContainer = contentContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PhysicalGroupSelectionDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PhysicalGroupSelectionDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens only when attachToParent is true,
    // and then a non-null parent is required.
    View root = inflater.inflate(LayoutIds.layout_physical_group_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PhysicalGroupSelectionDialogBinding bind(View rootView) {
    // On a missing child view, break out and report the id that failed.
    int id;
    missingId: {
      id = ViewIds.activity_physical_check_child_serial_scan;
      LinearLayout childSerialScanContainer = ViewBindings.findChildViewById(rootView, id);
      if (childSerialScanContainer == null) {
        break missingId;
      }

      id = ViewIds.container_loading;
      LinearLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = ViewIds.container_new_group;
      LinearLayout newGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (newGroupContainer == null) {
        break missingId;
      }

      id = ViewIds.edittext_search;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = ViewIds.linearLayout26;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The id is ViewIds.recyclerview in lowercase, a separate constant from the
      // ViewIds.recyclerView used by NotificationSettingBinding.
      id = ViewIds.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new PhysicalGroupSelectionDialogBinding((ConstraintLayout) rootView,
          childSerialScanContainer, loadingContainer, newGroupContainer, searchEdit,
          contentContainer, recyclerView);
    }
    // Reached only through a break, with id naming the first child not found in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

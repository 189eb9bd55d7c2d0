/*
 * Binds a selection dialog layout whose root LinearLayout holds three LinearLayout containers, a
 * search EditText and a RecyclerView. inflate delegates to inflateAttached with no parent.
 * inflateAttached inflates detached, adds the root to a given parent when asked and passes it to
 * bind. bind finds the five children in a fixed order and throws naming the first id it cannot
 * find, so a returned binding has every field set.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

// Class: PhysicalGroupSelectionDialogBinding2

public final class PhysicalGroupSelectionDialogBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Found under activity_physical_check_child_serial_scan. Likewise, searchEdit uses
   * edittext_search and recyclerView uses recyclerview, so field names do not always match their
   * ids.
   */
  @NonNull
  public final LinearLayout childSerialScan;

  @NonNull
  public final LinearLayout containerLoading;

  @NonNull
  public final LinearLayout containerNewGroup;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final RecyclerView recyclerView;

  private PhysicalGroupSelectionDialogBinding2(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout childSerialScan, @NonNull LinearLayout containerLoading,
      @NonNull LinearLayout containerNewGroup, @NonNull EditText searchEdit,
      @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.childSerialScan = childSerialScan;
    this.containerLoading = containerLoading;
    this.containerNewGroup = containerNewGroup;
    this.searchEdit = searchEdit;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PhysicalGroupSelectionDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false flag, the root is neither given parent layout params nor
    // attached.
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static PhysicalGroupSelectionDialogBinding2 inflateAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the dialog's root LinearLayout, which bind
    // casts, and not the parent.
    View view = inflater.inflate(LayoutIds.layout_physical_group_selection_dialog_ne, parent, false);
    // A true flag requires a non-null parent; with the null parent from inflate this branch is
    // never taken.
    if(attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PhysicalGroupSelectionDialogBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Containers are checked before the search field and list. If container_loading and
      // recyclerview are both absent, container_loading is the one reported.
      id = ViewIds.activity_physical_check_child_serial_scan;
      LinearLayout childSerialScan = ViewBindings.findChildViewById(rootView, id);
      if (childSerialScan == null) {
        break missingId;
      }

      id = ViewIds.container_loading;
      LinearLayout containerLoading = ViewBindings.findChildViewById(rootView, id);
      if (containerLoading == null) {
        break missingId;
      }

      id = ViewIds.container_new_group;
      LinearLayout containerNewGroup = ViewBindings.findChildViewById(rootView, id);
      if (containerNewGroup == null) {
        break missingId;
      }

      id = ViewIds.edittext_search;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = ViewIds.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException after every child
      // was found.
      return new PhysicalGroupSelectionDialogBinding2((LinearLayout) rootView, childSerialScan,
          containerLoading, containerNewGroup, searchEdit, recyclerView);
    }
    // id holds the first of the five ids whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

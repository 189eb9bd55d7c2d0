/*
 * Holds direct references to the root RelativeLayout of the dialog_dashboard_filter layout and to
 * its title, button and filter RecyclerView. inflate builds the view tree and hands it to bind.
 * bind checks each required child in order and fails with the resource name of the first one that
 * is missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class DashboardFilterDialogBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, since bind casts the root once and stores it under both names.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final Button filterButton;

  @NonNull
  public final RecyclerView filterRecycler;

  private DashboardFilterDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull TextView dialogTitle,
      @NonNull Button filterButton, @NonNull RecyclerView filterRecycler) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.dialogTitle = dialogTitle;
    this.filterButton = filterButton;
    this.filterRecycler = filterRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while still returning the inflated root, which bind needs.
    View root = inflater.inflate(LayoutIds.dialog_dashboard_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardFilterDialogBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a failed lookup can name it.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a RelativeLayout fails with ClassCastException
      // before any child lookup.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = ViewIds.dialog_title;
      // A view that has this id but another type fails the cast with ClassCastException rather
      // than reaching the null check.
      TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = ViewIds.filter_button;
      Button filterButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = ViewIds.filter_content_recycler;
      RecyclerView filterRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (filterRecycler == null) {
        break missingId;
      }

      return new DashboardFilterDialogBinding((RelativeLayout) rootView, rootLayout, dialogTitle,
          filterButton, filterRecycler);
    }
    // Example: if filter_button is absent, id still holds ViewIds.filter_button here, so the
    // message ends in that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

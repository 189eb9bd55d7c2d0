/*
 * Holds typed references to the four children of a dialog layout rooted in a CoordinatorLayout: a
 * list, a caption text and two containers. inflate creates the layout and passes its root to bind,
 * which looks up each child in order, throws on the first missing one, and otherwise builds the
 * binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class MoveCellDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Filled from the view whose id is antenna_recycler; the field name does not follow the id here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView dialogCaption;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final ConstraintLayout mainContainer;

  private MoveCellDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView dialogCaption,
      @NonNull LinearLayout headerContainer, @NonNull ConstraintLayout mainContainer) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.dialogCaption = dialogCaption;
    this.headerContainer = headerContainer;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoveCellDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoveCellDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.dialog_move_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoveCellDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out with id holding the missing view's id; the error code after
    // the block reads it.
    missingId: {
      // Checked first, so if it and dialog_caption are both absent, the exception names only
      // antenna_recycler.
      id = ViewIds.antenna_recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.dialog_caption;
      TextView dialogCaption = ViewBindings.findChildViewById(rootView, id);
      if (dialogCaption == null) {
        break missingId;
      }

      id = ViewIds.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = ViewIds.main_container;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      return new MoveCellDialogBinding((CoordinatorLayout) rootView, recyclerView, dialogCaption,
          headerContainer, mainContainer);
    }
    // Turns the id into its package-qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

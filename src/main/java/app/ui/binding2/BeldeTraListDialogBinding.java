/*
 * Binds the dialog_force_movement_list layout, giving typed access to its selection RecyclerView,
 * its title and two text views. The three-argument inflate builds the tree and hands its root to
 * bind. Bind looks up the four children by ID and throws if any is absent, so a returned binding
 * always holds four non-null views plus the ConstraintLayout root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BeldeTraListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView selectionRecycler;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textOtherAction;

  @NonNull
  public final TextView title;

  private BeldeTraListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView selectionRecycler, @NonNull TextView textCancel,
      @NonNull TextView textOtherAction, @NonNull TextView title) {
    this.rootView = rootView;
    this.selectionRecycler = selectionRecycler;
    this.textCancel = textCancel;
    this.textOtherAction = textOtherAction;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this overload exists, so callers wanting an unattached view pass null and false
   * explicitly.
   */
  @NonNull
  public static BeldeTraListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_force_movement_list, parent, false);
    // A true attachToParent with a null parent makes addView throw; inflation itself never
    // attaches because false is passed above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeldeTraListDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Lookups run in field order, so when several children are missing only the first one,
    // starting with selection_recycler, is named in the exception.
    missingId: {
      id = ViewIds.selection_recycler;
      RecyclerView selectionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (selectionRecycler == null) {
        break missingId;
      }

      id = ViewIds.text_cancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = ViewIds.text_other_action;
      TextView textOtherAction = ViewBindings.findChildViewById(rootView, id);
      if (textOtherAction == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view exception.
      return new BeldeTraListDialogBinding((ConstraintLayout) rootView, selectionRecycler,
          textCancel, textOtherAction, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_current_filter layout to typed view fields. inflate builds the view tree and
 * hands it to bind, which looks up the title, the recycler view and the divider under the root and
 * stores them with the root LinearLayout. bind can also be called on a view inflated elsewhere.
 * Either path returns a binding with every field set, or throws before any binding exists.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CurrentFilterDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up through ViewIds.view, so the field name and the id name differ.
   */
  @NonNull
  public final View divider;

  /**
   * Private, so instances come only from bind, after each view has been found non-null.
   */
  private CurrentFilterDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogTitle,
      @NonNull RecyclerView recyclerView, @NonNull View divider) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.recyclerView = recyclerView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrentFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, while attaching
    // is left to the next step. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(LayoutIds.dialog_current_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrentFilterDialogBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block to report its resource name.
    int id;
    // id always holds the id tried last, so after a break it names the first missing view in
    // lookup order: title, then recycler, then divider.
    missingId: {
      id = ViewIds.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new CurrentFilterDialogBinding((LinearLayout) rootView, dialogTitle, recyclerView,
          divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

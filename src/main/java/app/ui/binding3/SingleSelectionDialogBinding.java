/*
 * Binds a dialog layout that holds a single list: a RecyclerView under a FrameLayout root. inflate
 * builds the view tree from the layout resource and passes it to bind. bind fetches the list by id
 * and throws if it is absent. bind can also wrap a tree that was inflated elsewhere, provided its
 * root is a FrameLayout.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ResourceIds;

public final class SingleSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerFilterItemList;

  private SingleSelectionDialogBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerFilterItemList) {
    this.rootView = rootView;
    this.recyclerFilterItemList = recyclerFilterItemList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still passes parent, so the root gets layout params
    // fitted to it. The root is then added by hand only when attachToParent is true, and in that
    // case parent must not be null or addView throws.
    View root = inflater.inflate(LayoutIds.dialog_single_selection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleSelectionDialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = ResourceIds.recycler_filterItemList;
      RecyclerView recyclerFilterItemList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilterItemList == null) {
        break missingId;
      }

      return new SingleSelectionDialogBinding((FrameLayout) rootView, recyclerFilterItemList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

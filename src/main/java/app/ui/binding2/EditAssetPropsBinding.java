/*
 * Wraps an asset-properties layout that has one required child, a RecyclerView, and gives typed
 * access to it and to the ConstraintLayout root. Both inflate overloads build the tree and pass it
 * to bind, which checks that child and then constructs the instance.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditAssetPropsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dynamicPropsRecycler;

  private EditAssetPropsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dynamicPropsRecycler) {
    this.rootView = rootView;
    this.dynamicPropsRecycler = dynamicPropsRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditAssetPropsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditAssetPropsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and only added to parent afterwards, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_edit_asset_props, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditAssetPropsBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block; the id is checked, and if absent,
    // reported right here.
    int id = ViewIds.dynamic_props_recycler;
    RecyclerView dynamicPropsRecycler = ViewBindings.findChildViewById(rootView, id);
    if (dynamicPropsRecycler == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new EditAssetPropsBinding((ConstraintLayout) rootView, dynamicPropsRecycler);
  }
}

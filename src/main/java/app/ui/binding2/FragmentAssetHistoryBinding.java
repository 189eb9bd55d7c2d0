/*
 * Binds an asset history screen whose LinearLayout root holds a single RecyclerView. Only the
 * three-argument inflate is offered, so callers pass a parent (or null) and an attach flag. bind
 * requires the list view and throws with its resource name if it is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class FragmentAssetHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAssetHistory;

  private FragmentAssetHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAssetHistory) {
    this.rootView = rootView;
    this.rvAssetHistory = rvAssetHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssetHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here. If attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(LayoutIds.fragment_asset_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    missingId: {
      // The id is spelled rv_assetHistory, mixing underscore and camel case, while the field is
      // rvAssetHistory.
      id = ViewIds.rv_assetHistory;
      RecyclerView rvAssetHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvAssetHistory == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentAssetHistoryBinding((LinearLayout) rootView, rvAssetHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the layout_dialog_asset_validation_tracker layout and exposes its root
 * LinearLayout and the asset RecyclerView as fields. Both inflate overloads end in bind, which
 * resolves the child by id once, so callers never have to look it up again.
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

public final class AssetValidationTrackerBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView assetList;

  /**
   * Private, so every instance comes from bind, which has already checked that assetList exists.
   */
  private AssetValidationTrackerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView assetList) {
    this.rootView = rootView;
    this.assetList = assetList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetValidationTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetValidationTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root itself rather than parent.
    // Attaching is done by hand below, and it needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_dialog_asset_validation_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetValidationTrackerBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a failed lookup can name it.
    int id;
    missingId: {
      id = ViewIds.recyclerview_asset_list;
      RecyclerView assetList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (assetList == null) {
        break missingId;
      }

      return new AssetValidationTrackerBinding((LinearLayout) rootView, assetList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

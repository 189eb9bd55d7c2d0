/*
 * Binds the small grid photo item: a ConstraintLayout root with an anomaly info RelativeLayout, an
 * icon and an image. inflate creates the tree and passes it to bind. bind resolves the three
 * children in order and throws, naming the resource, at the first one absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

@SuppressWarnings("all")
public final class GridPhotoSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout anomalyInfo;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  private GridPhotoSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout anomalyInfo, @NonNull ImageView icon, @NonNull ImageView image) {
    this.rootView = rootView;
    this.anomalyInfo = anomalyInfo;
    this.icon = icon;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridPhotoSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the item root; parent still supplies
    // layout parameters, and addView attaches only when asked.
    View root = inflater.inflate(LayoutIds.item_grid_photo_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridPhotoSmallBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup and read after the block, so the error names the first
    // missing view. If anomaly_info is present but icon is not, image is never searched.
    missingId: {
      id = ViewIds.anomaly_info;
      RelativeLayout anomalyInfo = ViewBindings.findChildViewById(rootView, id);
      if (anomalyInfo == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new GridPhotoSmallBinding((ConstraintLayout) rootView, anomalyInfo, icon, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

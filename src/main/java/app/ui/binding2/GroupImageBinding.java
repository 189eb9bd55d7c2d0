/*
 * Wraps the group image layout, whose single required child is a zoomable image view. inflate
 * builds a detached root and passes it to bind, which throws a NullPointerException naming
 * image_view if that child is missing.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jsibbold.zoomage.ZoomageView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class GroupImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ZoomageView imageView;

  private GroupImageBinding(@NonNull ConstraintLayout root, @NonNull ZoomageView imageView) {
    this.root = root;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Only this three-argument inflate exists; a null parent is allowed unless attachToParent is
   * true.
   */
  @NonNull
  public static GroupImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_group_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.image_view;
      ZoomageView imageView = (ZoomageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a root that is not a ConstraintLayout but has the
      // child throws ClassCastException here.
      return new GroupImageBinding((ConstraintLayout) rootView, imageView);
    }
    // Only reached with id equal to image_view, the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

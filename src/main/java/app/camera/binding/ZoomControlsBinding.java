/*
 * Wraps the zoom selector, a LinearLayout holding three text buttons for 1x, 2x and 4x. It is
 * built only by bind, as FragmentCameraBinding does for its includeZoom view.
 */
package app.camera.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.camera5.IdIds;

/**
 * Generated class from viewBinding, do not modify.
 */
public final class ZoomControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnZoom1x;

  @NonNull
  public final TextView btnZoom2x;

  @NonNull
  public final TextView btnZoom4x;

  private ZoomControlsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnZoom1x,
      @NonNull TextView btnZoom2x, @NonNull TextView btnZoom4x) {
    this.rootView = rootView;
    this.btnZoom1x = btnZoom1x;
    this.btnZoom2x = btnZoom2x;
    this.btnZoom4x = btnZoom4x;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoomControlsBinding bind(@NonNull View rootView) {
    int id;
    // The three buttons are looked up in order. If one is absent, the break leaves its ID in id,
    // and the code after the block throws a NullPointerException with that ID's resource name.
    missingId: {
      id = IdIds.btn_zoom_1x;
      TextView btnZoom1x = ViewBindings.findChildViewById(rootView, id);
      if (btnZoom1x == null) {
        break missingId;
      }

      id = IdIds.btn_zoom_2x;
      TextView btnZoom2x = ViewBindings.findChildViewById(rootView, id);
      if (btnZoom2x == null) {
        break missingId;
      }

      id = IdIds.btn_zoom_4x;
      TextView btnZoom4x = ViewBindings.findChildViewById(rootView, id);
      if (btnZoom4x == null) {
        break missingId;
      }

      // rootView must itself be the LinearLayout root, or this cast fails.
      return new ZoomControlsBinding((LinearLayout) rootView, btnZoom1x, btnZoom2x, btnZoom4x);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

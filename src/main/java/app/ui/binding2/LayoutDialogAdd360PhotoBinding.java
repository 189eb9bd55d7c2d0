/*
 * Binds a dialog layout offering three choices, each held as a LinearLayout: browse_local,
 * take_picture and update_camera. inflate creates the tree and delegates to bind. bind requires
 * all three children and returns a binding whose root is the LinearLayout that was passed in. If
 * any child is missing, bind throws and returns nothing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutDialogAdd360PhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout browseLocal;

  @NonNull
  public final LinearLayout takePicture;

  @NonNull
  public final LinearLayout updateCamera;

  private LayoutDialogAdd360PhotoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout browseLocal, @NonNull LinearLayout takePicture,
      @NonNull LinearLayout updateCamera) {
    this.rootView = rootView;
    this.browseLocal = browseLocal;
    this.takePicture = takePicture;
    this.updateCamera = updateCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogAdd360PhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.layout_dialog_add_360_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogAdd360PhotoBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves the first missing ID, in the order
    // browse_local, take_picture, update_camera, ready for the exception message.
    missingId: {
      id = ViewIds.browse_local;
      LinearLayout browseLocal = ViewBindings.findChildViewById(rootView, id);
      if (browseLocal == null) {
        break missingId;
      }

      id = ViewIds.take_picture;
      LinearLayout takePicture = ViewBindings.findChildViewById(rootView, id);
      if (takePicture == null) {
        break missingId;
      }

      id = ViewIds.update_camera;
      LinearLayout updateCamera = ViewBindings.findChildViewById(rootView, id);
      if (updateCamera == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups have succeeded.
      return new LayoutDialogAdd360PhotoBinding((LinearLayout) rootView, browseLocal, takePicture,
          updateCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_photo_warning_container layout: a ConstraintLayout root holding a FrameLayout
 * and a warning container with its text. bind resolves the three children in order and throws on
 * the first absent one. inflate builds the tree and binds it, and a shorter form uses no parent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class PhotoWarningBinding implements ViewBinding {
  /**
   * The {@code androidx.constraintlayout.widget.ConstraintLayout} of this binding.
   */
  private final ConstraintLayout rootView;

  /**
   * The {@code android.widget.FrameLayout} #camera2_fragment.
   */
  public final FrameLayout cameraFragment;

  /**
   * The {@code android.widget.LinearLayout} #warning_container.
   */
  public final LinearLayout warningContainer;

  /**
   * The {@code android.widget.TextView} #warning_text.
   */
  public final TextView warningText;

  private PhotoWarningBinding(ConstraintLayout rootView, FrameLayout cameraFragment,
      LinearLayout warningContainer, TextView warningText) {
    this.rootView = rootView;
    this.cameraFragment = cameraFragment;
    this.warningContainer = warningContainer;
    this.warningText = warningText;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  public static @NonNull PhotoWarningBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break skips the return and goes to the throw. Because the id is camera2_fragment, a
    // missing frame is reported under that name, not as cameraFragment.
    missingId: {
      id = ViewIds.camera2_fragment;
      FrameLayout cameraFragment = ViewBindings.findChildViewById(rootView, id);
      if (cameraFragment == null) {
        break missingId;
      }

      id = ViewIds.warning_container;
      LinearLayout warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }

      id = ViewIds.warning_text;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // three children were found.
      return new PhotoWarningBinding((ConstraintLayout) rootView, cameraFragment, warningContainer,
          warningText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static @NonNull PhotoWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout parameters from a container, and false keeps the
    // addView branch from running.
    return inflate(inflater, null, false);
  }

  public static @NonNull PhotoWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent,
    // which is what bind expects.
    View root = inflater.inflate(LayoutIds.fragment_photo_warning_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Binds a layout rooted at a SwipeRefreshLayout to five required views: a floating action button,
 * an ImageView, a RelativeLayout and two text views. inflate builds the tree and hands it to bind.
 * bind checks each id in turn and throws for the first one absent; otherwise it returns an
 * instance holding all five references.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class RegistrationLandingBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FloatingActionButton fabAdd;

  /**
   * illustrationImage (id illustration_image, an ImageView) and imageIllustration (id
   * image_illustration, a RelativeLayout) are separate views with similar names. Mixing them up
   * gives the wrong type.
   */
  @NonNull
  public final ImageView illustrationImage;

  @NonNull
  public final RelativeLayout imageIllustration;

  @NonNull
  public final TextView textCaption;

  @NonNull
  public final TextView textTitle;

  /**
   * Private; bind is the only caller, after every lookup has found its view.
   */
  private RegistrationLandingBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FloatingActionButton fabAdd, @NonNull ImageView illustrationImage,
      @NonNull RelativeLayout imageIllustration, @NonNull TextView textCaption,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.fabAdd = fabAdd;
    this.illustrationImage = illustrationImage;
    this.imageIllustration = imageIllustration;
    this.textCaption = textCaption;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the SwipeRefreshLayout root itself, which bind
    // casts. When attaching is asked for, addView does it afterwards.
    View root = inflater.inflate(LayoutIds.fragment_registration_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationLandingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // If only text_title is absent, the four earlier lookups succeed, id ends as text_title, and
    // the exception names it.
    missingId: {
      id = ViewIds.fab_add;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = ViewIds.illustration_image;
      ImageView illustrationImage = ViewBindings.findChildViewById(rootView, id);
      if (illustrationImage == null) {
        break missingId;
      }

      id = ViewIds.image_illustration;
      RelativeLayout imageIllustration = ViewBindings.findChildViewById(rootView, id);
      if (imageIllustration == null) {
        break missingId;
      }

      id = ViewIds.text_caption;
      TextView textCaption = ViewBindings.findChildViewById(rootView, id);
      if (textCaption == null) {
        break missingId;
      }

      id = ViewIds.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast needs a SwipeRefreshLayout root; any other root type throws ClassCastException
      // here.
      return new RegistrationLandingBinding((SwipeRefreshLayout) rootView, fabAdd, illustrationImage,
          imageIllustration, textCaption, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the 360-image viewer layout. inflate creates the view tree, and bind looks up eleven
 * required children by id and keeps them in final fields for direct access. The lookups run in a
 * fixed order inside a labelled block. The first missing view breaks out of that block, and a
 * NullPointerException reports that id's resource name, so a binding is only ever built with every
 * child present. getRoot returns the ConstraintLayout the tree was bound from.
 */
package app.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class Image360ViewerBinding implements ViewBinding {
  /**
   * The view passed to bind, held as the binding's root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerAdditionalInfo;

  @NonNull
  public final CardView containerImageInfo;

  @NonNull
  public final GLSurfaceView containerPanorama;

  @NonNull
  public final CardView containerWarning;

  @NonNull
  public final ImageView imageInfo;

  @NonNull
  public final ImageView imageLittlePlanet;

  @NonNull
  public final ImageView imageLittleWidePane;

  @NonNull
  public final ImageView imageSphere;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView textImageName;

  @NonNull
  public final TextView textWarning;

  /**
   * Private: instances come only from bind, after every child has been found.
   */
  private Image360ViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerAdditionalInfo, @NonNull CardView containerImageInfo,
      @NonNull GLSurfaceView containerPanorama, @NonNull CardView containerWarning,
      @NonNull ImageView imageInfo, @NonNull ImageView imageLittlePlanet,
      @NonNull ImageView imageLittleWidePane, @NonNull ImageView imageSphere,
      @NonNull ProgressBar progressbar, @NonNull TextView textImageName,
      @NonNull TextView textWarning) {
    this.rootView = rootView;
    this.containerAdditionalInfo = containerAdditionalInfo;
    this.containerImageInfo = containerImageInfo;
    this.containerPanorama = containerPanorama;
    this.containerWarning = containerWarning;
    this.imageInfo = imageInfo;
    this.imageLittlePlanet = imageLittlePlanet;
    this.imageLittleWidePane = imageLittleWidePane;
    this.imageSphere = imageSphere;
    this.progressbar = progressbar;
    this.textImageName = textImageName;
    this.textWarning = textWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind was given, now typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static Image360ViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not generated from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Image360ViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies layout params. When
    // attaching is asked for, it is done by hand, so bind still receives the layout's own root. A
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(LayoutIds.activity_image_360_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Image360ViewerBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so after a break id holds the first missing view's id.
    int id;
    missingId: {
      id = ViewIds.container_additional_info;
      // findChildViewById searches the views below rootView, excluding rootView itself.
      LinearLayout containerAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerAdditionalInfo == null) {
        break missingId;
      }

      id = ViewIds.container_image_info;
      CardView containerImageInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerImageInfo == null) {
        break missingId;
      }

      id = ViewIds.container_panorama;
      GLSurfaceView containerPanorama = ViewBindings.findChildViewById(rootView, id);
      if (containerPanorama == null) {
        break missingId;
      }

      id = ViewIds.container_warning;
      CardView containerWarning = ViewBindings.findChildViewById(rootView, id);
      if (containerWarning == null) {
        break missingId;
      }

      id = ViewIds.image_info;
      ImageView imageInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageInfo == null) {
        break missingId;
      }

      id = ViewIds.image_little_planet;
      ImageView imageLittlePlanet = ViewBindings.findChildViewById(rootView, id);
      if (imageLittlePlanet == null) {
        break missingId;
      }

      id = ViewIds.image_little_wide_pane;
      ImageView imageLittleWidePane = ViewBindings.findChildViewById(rootView, id);
      if (imageLittleWidePane == null) {
        break missingId;
      }

      id = ViewIds.image_sphere;
      ImageView imageSphere = ViewBindings.findChildViewById(rootView, id);
      if (imageSphere == null) {
        break missingId;
      }

      id = ViewIds.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = ViewIds.text_image_name;
      TextView textImageName = ViewBindings.findChildViewById(rootView, id);
      if (textImageName == null) {
        break missingId;
      }

      id = ViewIds.text_warning;
      TextView textWarning = ViewBindings.findChildViewById(rootView, id);
      if (textWarning == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast requires rootView to be a
      // ConstraintLayout, or a ClassCastException is thrown.
      return new Image360ViewerBinding((ConstraintLayout) rootView, containerAdditionalInfo,
          containerImageInfo, containerPanorama, containerWarning, imageInfo, imageLittlePlanet,
          imageLittleWidePane, imageSphere, progressbar, textImageName, textWarning);
    }
    // For example, if image_sphere is missing, the seven earlier lookups pass and id holds
    // image_sphere's id. The message then names it in package:type/entry form, and later views are
    // not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

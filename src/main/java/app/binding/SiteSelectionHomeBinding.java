/*
 * Binds the site selection home layout: a button, an illustration, a guide text and four Guideline
 * helpers, all under a ConstraintLayout root. Both inflate overloads build the tree and pass the
 * root to bind. bind looks up each child by id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. contentLayout is not looked up; it is the root itself, so it
 * and getRoot return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import cymelio.res.LayoutIds;
import cymelio.res.ViewIds;

public final class SiteSelectionHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton chooseLocationButton;

  /**
   * The same object as the root, obtained by cast rather than by id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Guidelines are stored like the other views so their positions can be read or changed from
   * code.
   */
  @NonNull
  public final Guideline iconLeftGuideline;

  @NonNull
  public final Guideline iconRightGuideline;

  @NonNull
  public final Guideline textLeftGuideline;

  @NonNull
  public final Guideline textRightGuideline;

  @NonNull
  public final ImageView illustrationImage;

  @NonNull
  public final TextView locationGuideText;

  private SiteSelectionHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton chooseLocationButton, @NonNull ConstraintLayout contentLayout,
      @NonNull Guideline iconLeftGuideline, @NonNull Guideline iconRightGuideline,
      @NonNull Guideline textLeftGuideline, @NonNull Guideline textRightGuideline,
      @NonNull ImageView illustrationImage, @NonNull TextView locationGuideText) {
    this.rootView = rootView;
    this.chooseLocationButton = chooseLocationButton;
    this.contentLayout = contentLayout;
    this.iconLeftGuideline = iconLeftGuideline;
    this.iconRightGuideline = iconRightGuideline;
    this.textLeftGuideline = textLeftGuideline;
    this.textRightGuideline = textRightGuideline;
    this.illustrationImage = illustrationImage;
    this.locationGuideText = locationGuideText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiteSelectionHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SiteSelectionHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.cymelio_fragment_asset_hierarchy_site_selection_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiteSelectionHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The button comes first, so its absence is reported ahead of any guideline or other child.
      id = ViewIds.button_choose_location;
      MaterialButton chooseLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseLocationButton == null) {
        break missingId;
      }

      // The cast runs only after the button is found, so a missing button is reported before a
      // wrong root type would raise ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // A Guideline is a view inside the ConstraintLayout, so it is found by id like any other
      // child. Each of the four has its own id and its own null check.
      id = ViewIds.guideline_icon_left;
      Guideline iconLeftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (iconLeftGuideline == null) {
        break missingId;
      }

      id = ViewIds.guideline_icon_right;
      Guideline iconRightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (iconRightGuideline == null) {
        break missingId;
      }

      id = ViewIds.guideline_text_left;
      Guideline textLeftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (textLeftGuideline == null) {
        break missingId;
      }

      id = ViewIds.guideline_text_right;
      Guideline textRightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (textRightGuideline == null) {
        break missingId;
      }

      id = ViewIds.image_illustration;
      ImageView illustrationImage = ViewBindings.findChildViewById(rootView, id);
      if (illustrationImage == null) {
        break missingId;
      }

      // Last lookup. Its absence is reported only when every earlier id was found.
      id = ViewIds.text_location_guide;
      TextView locationGuideText = ViewBindings.findChildViewById(rootView, id);
      if (locationGuideText == null) {
        break missingId;
      }

      // rootView and contentLayout are passed as the same instance.
      return new SiteSelectionHomeBinding((ConstraintLayout) rootView, chooseLocationButton,
          contentLayout, iconLeftGuideline, iconRightGuideline, textLeftGuideline,
          textRightGuideline, illustrationImage, locationGuideText);
    }
    // The message names the first missing id in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

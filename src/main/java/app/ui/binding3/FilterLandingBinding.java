/*
 * Binds an already inflated layout whose root is a ConstraintLayout, looking up five required
 * child views by resource id and holding them as public final fields for direct use. The only way
 * to get an instance is the static bind method, which either returns a fully populated binding or
 * throws, so no partly filled binding can exist. getRoot hands back the same root view that bind
 * received.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.res2.ResourceIds;

public final class FilterLandingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton landingButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView illustration;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private FilterLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton landingButton, @NonNull Guideline guideline,
      @NonNull AppCompatImageView illustration, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.landingButton = landingButton;
    this.guideline = guideline;
    this.illustration = illustration;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each step sets id before searching, so a break leaves id naming the view that failed. The
   * steps run in the order below, and only the first missing view is reported. findChildViewById
   * searches inside the root's children and never matches the root itself.
   */
  @NonNull
  public static FilterLandingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.button_filter_landing_page;
      MaterialButton landingButton = ViewBindings.findChildViewById(rootView, id);
      if (landingButton == null) {
        break missingId;
      }

      id = ResourceIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ResourceIds.image_illustration;
      AppCompatImageView illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      id = ResourceIds.text_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ResourceIds.text_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after all five children are found, so a root that is not a
      // ConstraintLayout gives ClassCastException rather than the missing-view message.
      return new FilterLandingBinding((ConstraintLayout) rootView, landingButton, guideline,
          illustration, subtitle, title);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

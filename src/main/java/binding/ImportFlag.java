/*
 * Binds a CoordinatorLayout root holding an icon, its card container, a divider and a title to
 * typed fields. inflate builds the layout detached and attaches it only when asked, then calls
 * bind. bind fills the fields in order and throws with the name of the first missing child.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.res3.LayoutIds;
import app.res3.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImportFlag implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final CardView iconContainerCard;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView titleText;

  private ImportFlag(@NonNull CoordinatorLayout rootView, @NonNull AppCompatImageView iconImage,
      @NonNull CardView iconContainerCard, @NonNull View dividerLine,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.iconContainerCard = iconContainerCard;
    this.dividerLine = dividerLine;
    this.coordinatorLayout = coordinatorLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportFlag inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false keeps the root unattached while using parent for its layout parameters,
    // so attachToParent alone decides whether addView runs.
    View root = inflater.inflate(LayoutIds.item_tooltip_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportFlag bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = ViewIds.icon;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.icon_container;
      CardView iconContainerCard = ViewBindings.findChildViewById(rootView, id);
      if (iconContainerCard == null) {
        break missingId;
      }

      // The divider is typed as a plain View, so any view with this ID is accepted.
      id = ViewIds.line_divider;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so no null check is needed. rootView and
      // coordinatorLayout end up holding the same object. If the root is not a CoordinatorLayout,
      // this cast throws ClassCastException before the title is checked, so a missing title is not
      // reported in that case.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = ViewIds.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast again here for the private field; this cast cannot fail once the cast
      // above has succeeded.
      return new ImportFlag((CoordinatorLayout) rootView, iconImage, iconContainerCard, dividerLine,
          coordinatorLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a status-review item layout with a ConstraintLayout root: a count badge,
 * two icons and a text view. inflate creates the tree and passes it to bind. bind resolves the
 * five children in a fixed order and returns a complete binding, or throws an exception naming the
 * first ID it could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class WelvoLixStatusReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout countContainer;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final TextView text;

  private WelvoLixStatusReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout countContainer, @NonNull TextView countText, @NonNull ImageView icon,
      @NonNull ImageView iconArrow, @NonNull TextView text) {
    this.rootView = rootView;
    this.countContainer = countContainer;
    this.countText = countText;
    this.icon = icon;
    this.iconArrow = iconArrow;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelvoLixStatusReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The class name does not match the layout it inflates, so search by this layout ID when
    // changing the layout. The parent supplies layout parameters only, and must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_res_mgmt_form_status_review_main_page_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelvoLixStatusReviewBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // Checks stop at the first null. If count_text and icon_arrow are both missing, the error
    // names count_text.
    missingId: {
      id = ViewIds.count_container;
      FrameLayout countContainer = ViewBindings.findChildViewById(rootView, id);
      if (countContainer == null) {
        break missingId;
      }

      id = ViewIds.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.icon_arrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = ViewIds.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // icon and iconArrow are both ImageViews, and countText and text are both TextViews. Keeping
      // the constructor's argument order matters, because a swap compiles but binds the wrong
      // view. The root must be a ConstraintLayout, or the cast throws.
      return new WelvoLixStatusReviewBinding((ConstraintLayout) rootView, countContainer, countText,
          icon, iconArrow, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

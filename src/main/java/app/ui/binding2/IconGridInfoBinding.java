/*
 * Binds a grid item, whose root is a ConstraintLayout holding an icon inside a LinearLayout and a
 * title and main info text inside a MaterialCardView. inflate inflates the layout, optionally adds
 * it to a parent, and calls bind. bind looks up the five children in order and throws with the
 * resource name of the first one that is missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class IconGridInfoBinding implements ViewBinding {
  private final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout iconContainer;

  @NonNull
  public final TextView mainInfo;

  /**
   * Typed as MaterialCardView, so the view with id text_info_container must be of that type, or
   * the cast in bind fails.
   */
  @NonNull
  public final MaterialCardView textInfoContainer;

  @NonNull
  public final TextView title;

  private IconGridInfoBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon,
      @NonNull LinearLayout iconContainer, @NonNull TextView mainInfo,
      @NonNull MaterialCardView textInfoContainer, @NonNull TextView title) {
    this.root = root;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.mainInfo = mainInfo;
    this.textInfoContainer = textInfoContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IconGridInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and attachToParent true requires a non-null
    // parent for the addView below.
    View root = inflater.inflate(LayoutIds.item_icon_grid_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconGridInfoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id keeps the last id tried. If icon_container and title are both missing, the error names
    // icon_container, the earlier of the two.
    missingId: {
      id = ViewIds.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.icon_container;
      LinearLayout iconContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = ViewIds.main_info;
      TextView mainInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainInfo == null) {
        break missingId;
      }

      id = ViewIds.text_info_container;
      MaterialCardView textInfoContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (textInfoContainer == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child lookup has succeeded.
      return new IconGridInfoBinding((ConstraintLayout) rootView, icon, iconContainer, mainInfo,
          textInfoContainer, title);
    }
    // Reached only by a break, so id identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one option menu row whose ConstraintLayout root holds an icon inside a CardView plus title
 * and subtitle texts. inflate builds the row and passes it to bind. bind looks up the four
 * children by ID, reuses the root as container, and throws naming the first missing ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OptionMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CardView iconContainer;

  /**
   * Same object as rootView: bind takes both from the root view, so it is the row itself rather
   * than a nested layout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private OptionMenuItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull CardView iconContainer, @NonNull ConstraintLayout container,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.container = container;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the row root, then adds it to parent only on
    // request. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_option_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionMenuItemBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a break leaves it naming the missing view. icon is checked
    // first, then icon_container, subtitle and title.
    int id;
    missingId: {
      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.icon_container;
      CardView iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      // Taken by a cast, not by lookup, because findChildViewById searches below the root and
      // would never find the root itself. A non-ConstraintLayout root throws ClassCastException
      // here, after icon and icon_container were checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed twice, as rootView and as
      // container.
      return new OptionMenuItemBinding((ConstraintLayout) rootView, icon, iconContainer, container,
          subtitle, title);
    }
    // Builds the message from the full resource name of the absent ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

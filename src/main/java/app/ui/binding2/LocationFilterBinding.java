/*
 * Binds a filter item layout. inflate builds the root; bind finds five children by id and reuses
 * the root itself as content. The first absent id aborts with an exception naming it. Otherwise
 * the root, cast to ConstraintLayout, and all children go to the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class LocationFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView directionIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CardView iconContainer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Parameter order differs from field order, with content between iconContainer and subtitle.
   * directionIcon and icon share a type, as do subtitle and title, so a swap here or in bind would
   * compile unnoticed.
   */
  private LocationFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView directionIcon, @NonNull ImageView icon, @NonNull CardView iconContainer,
      @NonNull ConstraintLayout content, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.directionIcon = directionIcon;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent. Inflating with false keeps the returned
    // view the item root for bind.
    View root = inflater.inflate(LayoutIds.item_location_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.direction_icon;
      ImageView directionIcon = ViewBindings.findChildViewById(rootView, id);
      if (directionIcon == null) {
        break missingId;
      }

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

      // content is the root cast, not a lookup, because findChildViewById never matches the root.
      // The cast runs before subtitle and title are checked, so a root that is not a
      // ConstraintLayout fails with ClassCastException even if those views are missing. It leaves
      // id unchanged, so a later failure still reports the subtitle or title id.
      ConstraintLayout content = (ConstraintLayout) rootView;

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

      return new LocationFilterBinding((ConstraintLayout) rootView, directionIcon, icon,
          iconContainer, content, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the alert tooltip layout: a ConstraintLayout root with an icon inside a CardView, an extra
 * image, a title and a subtitle. Callers inflate, with or without a parent, and receive the
 * binding from bind. bind resolves the children in a fixed order and stops at the first absent
 * one. The root view is held privately and returned by getRoot, while the children are public
 * final fields set once.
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

public final class TooltipBinding implements ViewBinding {
  private final @NonNull ConstraintLayout root;

  public final @NonNull ImageView icon;

  public final @NonNull CardView iconContainer;

  public final @NonNull ImageView imageView31;

  public final @NonNull TextView subtitle;

  public final @NonNull TextView title;

  private TooltipBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon,
      @NonNull CardView iconContainer, @NonNull ImageView imageView31, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.root = root;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.imageView31 = imageView31;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return root;
  }

  public static @NonNull TooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout parameters and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  public static @NonNull TooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_alert_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull TooltipBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.icon;
      // findChildViewById skips rootView itself and searches its descendants; the result type is
      // inferred from this declaration, so a view of another class under this id raises
      // ClassCastException.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.icon_container;
      CardView iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = ViewIds.imageView31;
      ImageView imageView31 = ViewBindings.findChildViewById(rootView, id);
      if (imageView31 == null) {
        break missingId;
      }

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

      return new TooltipBinding((ConstraintLayout) rootView, icon, iconContainer, imageView31,
          subtitle, title);
    }
    // Only reached through a break, with id holding the lookup that failed; getResourceName yields
    // the package:type/entry form, for example ending in id/subtitle when only the subtitle is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

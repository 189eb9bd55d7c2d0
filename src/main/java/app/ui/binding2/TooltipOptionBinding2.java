/*
 * Gives typed access to a tooltip option row whose root is a CoordinatorLayout, with an icon, its
 * card container, a divider and a title. inflate creates the tree and passes it to bind. bind
 * looks up the children in a fixed order and returns a complete binding, or throws an exception
 * naming the first ID it could not find.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class TooltipOptionBinding2 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CardView iconContainer;

  @NonNull
  public final View lineDivider;

  /**
   * The same object as rootView, exposed publicly. It is not looked up by ID, so it can never be
   * the missing view.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final TextView title;

  private TooltipOptionBinding2(@NonNull CoordinatorLayout rootView, @NonNull ImageView icon,
      @NonNull CardView iconContainer, @NonNull View lineDivider, @NonNull CoordinatorLayout root,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.lineDivider = lineDivider;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipOptionBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; parent must be non-null when attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(LayoutIds.item_tooltip_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipOptionBinding2 bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // The lookups stop at the first null. If icon_container and title are both missing, the error
    // names icon_container.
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

      id = ViewIds.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      // This cast runs before the title lookup. A root that is not a CoordinatorLayout therefore
      // throws ClassCastException even when title is also missing, and the missing-title error is
      // never reached.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TooltipOptionBinding2((CoordinatorLayout) rootView, icon, iconContainer, lineDivider,
          root, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
